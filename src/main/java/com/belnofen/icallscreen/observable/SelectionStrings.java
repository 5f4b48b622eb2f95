package com.belnofen.icallscreen.observable;

/**
 * String building helper shared by query code.
 */
public final class SelectionStrings {

    /**
     * Appends the number to the prefix, so (5, "_id = ") gives "_id = 5".
     */
    public static String appendNumber(int number, String prefix) {
        return prefix + number;
    }
}
