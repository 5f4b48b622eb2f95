package com.belnofen.icallscreen.text;

/**
 * String and path building shared across the app. Every method only concatenates its arguments in
 * order, adding no separator of its own: a folder path must already end with "/" where one is
 * wanted, for example ("dir/", "0.jpg") gives "dir/0.jpg".
 */
public final class PathUtils {

    /** Appends a and b to the builder and returns the whole text. */
    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** Returns a + b + c. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Returns a + b. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** Returns a new builder that starts with the text, for further appends. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder().append(text);
    }
}
