/*
 * Second wrapper over the same "com.belnofen.icallscreen" preferences file as PrefManager, with
 * fewer typed accessors; each setter commits synchronously through the single Editor made in the
 * constructor.
 */
package com.belnofen.icallscreen.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref_Manager {
    Context _context;
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    int PRIVATE_MODE = 0;

    /**
     * A missing key reads as true here, unlike PrefManager.getBoolean(key), which returns false,
     * so an unset key gives opposite answers depending on which class reads it.
     */
    public boolean getBoolean(String key) {
        return this.pref.getBoolean(key, true);
    }

    public int getInt(String key) {
        return this.pref.getInt(key, 0);
    }

    /**
     * Returns "" when the key is absent rather than null.
     */
    public String getString(String key) {
        if (this.pref.contains(key)) {
            return this.pref.getString(key, null);
        }
        return "";
    }

    public Pref_Manager(Context context) {
        this._context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.belnofen.icallscreen", Context.MODE_PRIVATE);
        this.pref = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }

    public void remove(String key) {
        if (this.pref.contains(key)) {
            this.editor.remove(key);
            this.editor.commit();
        }
    }

    public void setBoolean(String key, Boolean value) {
        this.editor.putBoolean(key, value.booleanValue());
        this.editor.commit();
    }

    public void setInt(String key, int value) {
        this.editor.putInt(key, value);
        this.editor.commit();
    }

    public void setString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }
}
