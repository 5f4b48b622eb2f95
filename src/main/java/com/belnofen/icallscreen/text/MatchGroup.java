/*
 * Immutable pair of a matched string and the index range it covers, with value-based equality.
 */
package com.belnofen.icallscreen.text;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;

public final class MatchGroup {
    public final String value;
    public final IntProgression range;

    public MatchGroup(String value, IntProgression intProgression) {
        this.value = value;
        this.range = intProgression;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchGroup)) {
            return false;
        }
        MatchGroup matchGroup = (MatchGroup) obj;
        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null fields.
        return Intrinsics.areEqual(this.value, matchGroup.value) && Intrinsics.areEqual(this.range, matchGroup.range);
    }

    @Override
    public final int hashCode() {
        // Multiplies the value hash by 31 and adds the range hash; unlike equals, this
        // dereferences both fields, so neither may be null here.
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
