/*
 * Static string helpers that mirror Kotlin's standard extensions for Java callers: prefix and
 * suffix tests with optional case folding, a blankness check and a replace-all. The
 * case-insensitive startsWith and endsWith variants route through regionMatches, which picks
 * String.regionMatches with or without the ignoreCase flag. Each method first rejects a null
 * receiver through Intrinsics.checkNotNullParameter.
 */
package com.belnofen.icallscreen.text;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.text.CharsKt;

import java.util.Collection;
import java.util.Iterator;

public abstract class StringsKt {
    public static boolean endsWith(String str, String suffix, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (!ignoreCase) {
            return str.endsWith(suffix);
        }
        // Compares the last suffix.length() characters; if suffix is longer than str, the offset
        // goes negative and String.regionMatches returns false.
        return regionMatches(str.length() - suffix.length(), 0, suffix.length(), str, suffix, true);
    }

    /**
     * Empty str counts as blank. Otherwise true only when every character passes
     * CharsKt.isWhitespace.
     */
    public static final boolean isBlank(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (str.length() != 0) {
            // Walks indices 0 to length-1 in steps of 1 and returns false at the first
            // non-whitespace character; e.g. "  " is blank, " a" is not.
            IntProgression intProgressionBase = new IntProgression(0, str.length() - 1, 1);
            boolean isCollection = intProgressionBase instanceof Collection;
            if (!isCollection || !((Collection) intProgressionBase).isEmpty()) {
                Iterator it = intProgressionBase.iterator();
                while (it.hasNext()) {
                    if (!CharsKt.isWhitespace(str.charAt(((IntProgressionIterator) it).nextInt()))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return true;
    }

    public static boolean regionMatches(int thisOffset, int otherOffset, int length, String str, String other, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        if (!ignoreCase) {
            return str.regionMatches(thisOffset, other, otherOffset, length);
        }
        return str.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    /**
     * Replaces every non-overlapping occurrence of oldValue, scanning left to right; e.g. "a-b-c"
     * with "-" to "+" appends "a+", then "b+", then the tail "c", giving "a+b+c".
     */
    public static String replace(String str, String oldValue, String newValue) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        int indexOf = kotlin.text.StringsKt.indexOf(str, oldValue, 0, false);
        if (indexOf < 0) {
            // With no match the original instance comes back and no builder is created.
            return str;
        }
        int length = oldValue.length();
        // an empty search string still has to advance by one character
        int searchStep = length >= 1 ? length : 1;
        // Sized for a single replacement; the builder grows when there are more.
        int capacity = (str.length() - length) + newValue.length();
        if (capacity < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(capacity);
        int lastEnd = 0;
        do {
            sb = sb.append(str, lastEnd, indexOf).append(newValue);
            lastEnd = indexOf + length;
            // With an empty oldValue a match can sit at str.length(), so the loop stops there
            // instead of searching past the end.
            if (indexOf >= str.length()) {
                break;
            }
            indexOf = kotlin.text.StringsKt.indexOf(str, oldValue, indexOf + searchStep, false);
        } while (indexOf > 0);
        // Copies the text after the last match.
        str = sb.append(str, lastEnd, str.length()).toString();
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        return str;
    }

    public static boolean startsWith(String str, int startIndex, String prefix, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (!ignoreCase) {
            return str.startsWith(prefix, startIndex);
        }
        return regionMatches(startIndex, 0, prefix.length(), str, prefix, ignoreCase);
    }

    public static boolean startsWith(String str, String prefix, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        if (!ignoreCase) {
            return str.startsWith(prefix);
        }
        return regionMatches(0, 0, prefix.length(), str, prefix, ignoreCase);
    }
}
