/*
 * Name-based key: two keys with equal names are equal and hash alike, and toString returns the
 * name. A null name passes equals but makes hashCode throw NullPointerException.
 */
package com.belnofen.icallscreen.settings2;

import kotlin.jvm.internal.Intrinsics;

public final class AttributeKey {

    public final String name;

    public AttributeKey(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof AttributeKey && Intrinsics.areEqual(this.name, ((AttributeKey) o).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
