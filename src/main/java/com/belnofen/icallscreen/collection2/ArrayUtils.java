/*
 * Shared empty arrays and an int binary search that ArrayMap runs over its sorted hash array.
 */
package com.belnofen.icallscreen.collection2;

public abstract class ArrayUtils {
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static final int[] EMPTY_INTS = new int[0];

    public static final int binarySearch(int size, int value, int[] array) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            int mid = lo + hi >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }

                hi = mid - 1;
            }
        }

        // When the value is absent, this returns the negated insertion point: searching 6 in
        // [2,5,9] ends with lo 2, giving -3.
        return ~lo;
    }
}
