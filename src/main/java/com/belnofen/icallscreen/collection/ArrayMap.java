/*
 * Adds the java.util.Map interface on top of SimpleArrayMap and reuses its hash array, slot array
 * and count. The three collection views come from one MapCollections in mode 0. It is created on
 * the first view request and cached, so repeated calls return the same view objects, which work
 * directly on this map.
 */
package com.belnofen.icallscreen.collection;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap extends SimpleArrayMap implements Map {
    public MapCollections mCollections;

    public ArrayMap() {
    }

    /**
     * Starts the parent at zero capacity and then sets up the arrays here. Zero shares the empty
     * constants, and any other size goes through allocArrays; count is reset either way.
     */
    public ArrayMap(int initialCapacity) {

        super(0);
        if (initialCapacity == 0) {
            this.hashes = ContainerHelpers.EMPTY_INTS;
            this.array = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            allocArrays(initialCapacity);
        }
        this.count = 0;
    }

    public ArrayMap(SimpleArrayMap simpleArrayMap) {
        super(simpleArrayMap);
    }

    @Override
    public final Set entrySet() {
        if (this.mCollections == null) {
            this.mCollections = new MapCollections(0, this);
        }
        MapCollections mapCollections = this.mCollections;
        if (mapCollections.entrySetView == null) {
            mapCollections.entrySetView = new MapSetView(mapCollections, 0);
        }
        return mapCollections.entrySetView;
    }

    @Override
    public final Set keySet() {
        if (this.mCollections == null) {
            this.mCollections = new MapCollections(0, this);
        }
        MapCollections mapCollections = this.mCollections;
        if (mapCollections.keySetView == null) {
            mapCollections.keySetView = new MapSetView(mapCollections, 1);
        }
        return mapCollections.keySetView;
    }

    @Override
    public final void putAll(Map map) {
        // Reserves room for every incoming entry before the loop of puts starts. Keys that are
        // already present still count toward that reservation.
        int size = map.size();
        ensureCapacity(this.count + size);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        if (this.mCollections == null) {
            this.mCollections = new MapCollections(0, this);
        }
        MapCollections mapCollections = this.mCollections;
        if (mapCollections.valuesCollection == null) {
            mapCollections.valuesCollection = new ValuesCollection(mapCollections);
        }
        return mapCollections.valuesCollection;
    }
}
