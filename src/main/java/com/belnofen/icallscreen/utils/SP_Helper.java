/*
 * Static accessors for the "ColorCallScreen2021" preferences file, plus shared key names for
 * theme, color, image and keypad settings. Each method opens the file from the given context on
 * every call and saves with apply, so writes reach memory at once and disk later. Besides plain
 * values, it stores a CategoryListDTO list as one Gson JSON string and a list of strings joined
 * with a fixed separator.
 */
package com.belnofen.icallscreen.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnofen.icallscreen.model.CategoryListDTO;

import java.util.ArrayList;
import java.util.Arrays;

public class SP_Helper {
    /**
     * These key names are public and not final, so reassigning one changes the key for every
     * caller.
     */
    public static String BACKGROUND_BLUR = "background_blur";
    public static String BITMAP_IMAGE = "bitmap_image";
    public static String COLOR = "color";
    public static String COLOR_SELECT = "color_select";
    public static String CONSOLE = "iconstyle";
    public static String GALLARY_IMAGE = "gallary_image";
    public static String IDIOM = "idiom";
    public static String IMAGER = "imageurl";
    public static String IS_GALLERY = "is_gallery";
    public static String IS_KEYPAD_BACKGROUND_BLUR = "keypad_background_blur";
    public static String KEYPAD_BITMAP_IMAGE = "keypad_bitmap_image";
    public static final String MESSAGE_PREF_KEY = "message";
    public static String POSITION = "position";
    public static final String PREFERENCE = "ColorCallScreen2021";
    public static final String RESPONSE_PREF_KEY = "";
    public static String SINGLE_THEME_VIDEO = "single_theme_video";
    public static String SYSTEM_THEME = "systemTheme";
    public static String TEXT_COLOR = "textcolor";
    public static String THEME_IMAGE = "theme_image";
    public static String THEME_IMAGE_boolean = "theme_image_boolean";
    public static String THEME_VIDEO = "theme_video";
    public static String list = "keypadiconList";

    public static boolean getbooleanValueFromSharedprefrence(Context context, String str, boolean z) {
        return context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).getBoolean(str, z);
    }

    public static void putValueInSharedpreference(Context context, String str, String str2) {
        SharedPreferences.Editor edit = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).edit();
        edit.putString(str, str2);
        edit.apply();
    }

    public static void putbooleanValueInSharedpreference(Context context, String str, boolean z) {
        SharedPreferences.Editor edit = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).edit();
        edit.putBoolean(str, z);
        edit.apply();
    }

    public static String getValueFromSharedprefrence(Context context, String str, String str2) {
        return context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).getString(str, str2);
    }

    public static int getIntValueFromSharedprefrence(Context context, String str, int i) {
        return context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).getInt(str, i);
    }

    public static void putIntValueInSharedpreference(Context context, String str, int i) {
        SharedPreferences.Editor edit = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).edit();
        edit.putInt(str, i);
        edit.apply();
    }

    /**
     * Serializes the whole list to one JSON string under the key, replacing any earlier value.
     */
    public static void saveArrayList(Context context, ArrayList<CategoryListDTO> arrayList, String str) {
        SharedPreferences.Editor edit = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).edit();
        edit.putString(str, new Gson().toJson(arrayList));
        edit.apply();
    }

    /**
     * When the key is missing, getString returns null and Gson returns null for null input, so
     * callers get null rather than an empty list; stored JSON that does not match the list shape
     * makes Gson throw.
     */
    public static ArrayList<CategoryListDTO> getArrayList(Context context, String str) {
        return (ArrayList) new Gson().fromJson(context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).getString(str, null), new TypeToken<ArrayList<CategoryListDTO>>() {
        }.getType());
    }

    public static final ArrayList<String> getListString(Context context, String str) {
        // Splits on the same separator that putListString joins with: saving ["a", "b"] stores a,
        // separator, b, which reads back as a two-item list. A missing key reads as "", which
        // TextUtils.split turns into an empty array, giving an empty list.
        String[] parts = TextUtils.split(context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).getString(str, ""), "‚‗‚");
        // Returns a new modifiable ArrayList, so callers may add or remove items.
        return new ArrayList<>(Arrays.asList(Arrays.copyOf(parts, parts.length)));
    }

    /**
     * An item that itself contains the separator comes back as several items when read.
     */
    public static final void putListString(Context context, String str, ArrayList<String> arrayList) {
        SharedPreferences.Editor edit = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).edit();
        edit.putString(str, TextUtils.join("‚‗‚", arrayList.toArray(new String[0])));
        edit.apply();
    }
}
