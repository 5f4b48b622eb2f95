/*
 * Punycode helpers. digitToChar maps 0–25 to 'a'–'z' and 26–35 to '0'–'9', so 26 gives 48, which
 * is '0'. adaptBias scales delta, for example delta 1000 with one point on the first pass:
 * 1000/700=1, then 1+1=2, then 72/40 gives 1.
 */
package com.belnofen.icallscreen.punycode;

import okio.ByteString;

public abstract class PunycodeUtils {

    public static final ByteString ACE_PREFIX = ByteString.encodeUtf8("xn--");

    public static int digitToChar(int digit) {
        if (digit < 26) {
            return digit + 97;
        } if (digit < 36) {
            return digit + 22;
        }
        throw new IllegalStateException(("unexpected digit: " + digit).toString());
    }

    public static int adaptBias(int delta, int numPoints, boolean first) {
        delta = first ? delta / 700 : delta / 2;
        int scaled = delta + (delta / numPoints);
        int k = 0;
        while (scaled > 455) {
            scaled /= 35;
            k += 36;
        }
        return ((scaled * 36) / (scaled + 38)) + k;
    }
}
