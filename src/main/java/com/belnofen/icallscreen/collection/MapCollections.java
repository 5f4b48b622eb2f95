/*
 * Gives the collection views one set of col* operations that work on either an ArrayMap or an
 * ArraySet. Each operation switches on mode and casts collection to the matching type.
 * MapCollectionsIterator reads, counts and removes entries only through these calls. The owning
 * container creates this object lazily and caches the view fields here, so each view is built once
 * per container.
 */
package com.belnofen.icallscreen.collection;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.Set;

// Shared helper behind the collection views; mode 0 wraps an ArrayMap, any other mode an ArraySet.
public final class MapCollections<K, V> {
    /**
     * Set lazily by ArrayMap.values and reused afterwards.
     */
    public ValuesCollection valuesCollection;

    /**
     * Set by ArrayMap.keySet and by ArraySet.iterator; for a set, this is the view the iterator
     * comes from.
     */
    public MapSetView keySetView;

    public MapSetView entrySetView;
    public final Object collection;
    public final int mode;

    public MapCollections(int mode, Object obj) {
        this.mode = mode;
        this.collection = obj;
    }

    /**
     * Compares a Set with any object by size and then by containsAll. A NullPointerException or
     * ClassCastException from the check yields false.
     */
    public static boolean setEquals(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set other = (Set) obj;
            try {
                return set.size() == other.size() && set.containsAll(other);
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    /**
     * Only mode 0 has a map; set mode throws.
     */
    public final Map getMap() {
        switch (this.mode) {
            case 0:
                return (ArrayMap) this.collection;
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    public final Object colGetEntry(int index, int offset) {
        switch (this.mode) {
            case 0:
                // The map keeps keys and values interleaved, so offset 0 reads a key and offset 1
                // reads its value. For example, index 3 with offset 1 reads slot 7. A set ignores
                // offset.
                return ((ArrayMap) this.collection).array[(index << 1) + offset];
            default:
                return ((ArraySet) this.collection).array[index];
        }
    }

    public final void colClear() {
        switch (this.mode) {
            case 0:
                ((ArrayMap) this.collection).clear();
                return;
            default:
                ((ArraySet) this.collection).clear();
                return;
        }
    }

    public final int colIndexOf(Object obj) {
        switch (this.mode) {
            case 0:
                return ((ArrayMap) this.collection).indexOf(obj);
            default:
                return ((ArraySet) this.collection).indexOf(obj);
        }
    }

    public final void colPut(Object key, Object value) {
        switch (this.mode) {
            case 0:
                ((ArrayMap) this.collection).put(key, value);
                return;
            default:
                ((ArraySet) this.collection).add(key);
                return;
        }
    }

    public final void colRemoveAt(int index) {
        switch (this.mode) {
            case 0:
                ((ArrayMap) this.collection).removeAt(index);
                return;
            default:
                ((ArraySet) this.collection).removeAt(index);
                return;
        }
    }

    public final int colIndexOfKey(Object obj) {
        switch (this.mode) {
            case 0:
                return ((ArrayMap) this.collection).indexOfKey(obj);
            default:
                // For a set the element itself is the key, so this gives the same result as
                // colIndexOf.
                return ((ArraySet) this.collection).indexOf(obj);
        }
    }

    /**
     * Replacing a value only makes sense for a map; set mode throws.
     */
    public final Object colSetValueAt(int index, Object obj) {
        switch (this.mode) {
            case 0:
                return ((ArrayMap) this.collection).setValueAt(index, obj);
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    /**
     * Fills target with the key or value column selected by offset. It allocates a larger array of
     * the same component type when needed and nulls the slot after the last entry when target is
     * bigger.
     */
    public final Object[] colToArray(int offset, Object[] target) {
        int colSize = colSize();
        if (target.length < colSize) {
            target = (Object[]) Array.newInstance(target.getClass().getComponentType(), colSize);
        }
        for (int i = 0; i < colSize; i++) {
            target[i] = colGetEntry(i, offset);
        }
        if (target.length > colSize) {
            target[colSize] = null;
        }
        return target;
    }

    /**
     * Reads the container's count directly, so it reflects the size at the moment of the call.
     */
    public final int colSize() {
        switch (this.mode) {
            case 0:
                return ((ArrayMap) this.collection).count;
            default:
                return ((ArraySet) this.collection).count;
        }
    }
}
