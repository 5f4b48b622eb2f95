/*
 * Walks one column of a MapCollections by position, from index 0 up to a size captured at
 * construction, reading each entry through colGetEntry. remove deletes the last returned position
 * and steps back. The element that shifts into that slot is therefore returned next.
 */
package com.belnofen.icallscreen.collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapCollectionsIterator implements Iterator {
    public boolean canRemove;
    /**
     * Offset passed to colGetEntry: 0 for keys or set elements, 1 for map values.
     */
    public final int column;
    public int index;
    public final MapCollections owner;
    /**
     * Size snapshot, lowered by remove so hasNext stays in step with the shrinking container.
     */
    public int remaining;


    public MapCollectionsIterator(MapCollections mapCollections, int column) {
        this.owner = mapCollections;
        this.canRemove = false;
        this.column = column;
        this.remaining = mapCollections.colSize();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.remaining;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object colGetEntry = this.owner.colGetEntry(this.index, this.column);
            this.index++;
            this.canRemove = true;
            return colGetEntry;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        // Only one remove is allowed per call to next.
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        int removeIndex = this.index - 1;
        this.index = removeIndex;
        this.remaining--;
        this.canRemove = false;
        this.owner.colRemoveAt(removeIndex);
    }
}
