/*
 * Wraps the "com.belnofen.icallscreen" SharedPreferences file with typed getters and setters. The
 * constructor creates one Editor that is reused; every setter writes through it and calls commit,
 * which saves synchronously on the calling thread. Pref_Manager opens the same file, so both
 * classes see the same keys.
 */
package com.belnofen.icallscreen.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    Context _context;
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    int PRIVATE_MODE = 0;

    public Boolean getBoolean(String key, boolean val) {
        return Boolean.valueOf(pref.getBoolean(key, val));
    }

    public int getInt(String key) {
        return pref.getInt(key, 0);
    }

    /**
     * Returns "" when the key is absent; the two-argument overload returns the caller's default
     * instead.
     */
    public String getString(String key) {
        if (pref.contains(key)) {
            return pref.getString(key, null);
        }
        return "";
    }

    /**
     * A missing key reads as false here; the overload that takes a default returns a boxed
     * Boolean.
     */
    public boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    public int getInt(String key, int val) {
        return pref.getInt(key, val);
    }

    public String getString(String key, String StrVal) {
        return pref.getString(key, StrVal);
    }

    public PrefManager(Context context) {
        this._context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.belnofen.icallscreen", Context.MODE_PRIVATE);
        this.pref = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }

    /**
     * Falls back to a fixed id when no channel id has been stored.
     */
    public String getDefaultFakeChannelID() {
        return this.pref.getString("fake_channel_id", "fake_channel_id_1111");
    }

    public float getFloat(String key, float val) {
        return this.pref.getFloat(key, val);
    }

    public long getLong(String key) {
        return this.pref.getLong(key, 0L);
    }

    public void putFloat(String key, float val) {
        this.editor.putFloat(key, val);
        this.editor.commit();
    }

    /**
     * Commits only when the key exists, so removing an absent key does no disk write.
     */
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

    public void setLong(String key, long value) {
        this.editor.putLong(key, value);
        this.editor.commit();
    }

    public void setString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }
}
