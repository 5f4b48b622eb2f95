package com.belnofen.icallscreen.utils;

/**
 * Time helpers for the music picker's song list.
 */
public class SongUtil {

    /**
     * Whole seconds in a duration given in milliseconds; 5999 ms gives 5.
     */
    public static long getSeconds(long millis) {
        return millis / 1000;
    }
}
