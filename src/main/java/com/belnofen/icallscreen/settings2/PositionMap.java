/*
 * Lookup table built once at class load and sized to EnumOrdinals.values(8). It writes indices 0
 * through 7, so a shorter array makes class initialization fail.
 */
package com.belnofen.icallscreen.settings2;

import com.belnofen.icallscreen.enums.EnumOrdinals;

public abstract class PositionMap {

    public static final int[] indexMap;

    static {
        int[] mapping = new int[EnumOrdinals.values(8).length];
        mapping[0] = 1;
        mapping[1] = 2;
        mapping[6] = 3;
        mapping[2] = 4;
        mapping[3] = 5;
        mapping[4] = 6;
        mapping[5] = 7;
        mapping[7] = 8;
        indexMap = mapping;
    }
}
