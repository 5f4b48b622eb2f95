/*
 * Holds one shared RewardLogListener and reads two chars from index as first times 128 plus
 * second, so chars 1 and 2 give 130.
 */
package com.belnofen.icallscreen.punycode;

import com.belnofen.icallscreen.codec.RewardLogListener;

public abstract class PunycodeHelper {

    public static final RewardLogListener codec = new RewardLogListener(10);

    public static final int readCodeUnitPair(int index, String str) {
        return (str.charAt(index) << 7) + str.charAt(index + 1);
    }
}
