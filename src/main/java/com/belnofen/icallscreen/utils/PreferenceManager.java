/*
 * Gives process-wide access to the "SimpleContacts" preferences file. The instance methods read
 * and write the static mShare, so Companion.init or Companion.getInstance must run before any of
 * them; otherwise mShare is null and they throw. Writes use apply, which updates memory at once
 * and saves in the background. setInteger is the exception and commits synchronously.
 */
package com.belnofen.icallscreen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnofen.icallscreen.TrueCallApplication;

public final class PreferenceManager {
    private static final String PREF_NAME = "SimpleContacts";
    /**
     * Shared singleton, set by init or created lazily by getInstance.
     */
    public static PreferenceManager mManager;
    public static SharedPreferences mShare;
    public static final Companion Companion = new Companion(null);
    public static String doNotDisturb = "DoNotDisturb";

    public final boolean getBoolean(String key) {
        return mShare.getBoolean(key, false);
    }

    /**
     * Same lookup as getBoolean, but a missing key reads as true.
     */
    public final boolean getBoolean_(String key) {
        return mShare.getBoolean(key, true);
    }

    /**
     * The context argument is not used; a missing key reads as true.
     */
    public final boolean getGroupSubsequent(Context context) {
        return mShare.getBoolean("group_subsequent_calls", true);
    }

    public final Integer getInteger(String key, int defaultValue) {
        return Integer.valueOf(mShare.getInt(key, defaultValue));
    }

    public final Long getLong(String key) {
        return Long.valueOf(mShare.getLong(key, 0L));
    }

    public final String getString(String key) {
        return mShare.getString(key, "");
    }

    public final void putBoolean(String key, boolean value) {
        mShare.edit().putBoolean(key, value).apply();
    }

    public final void putInt(String key, int value) {
        mShare.edit().putInt(key, value).apply();
    }

    public final void putString(String key, String value) {
        mShare.edit().putString(key, value).apply();
    }

    public final void removeValue(String key) {
        mShare.edit().remove(key).apply();
    }

    public void setInteger(String key, Integer integer) {
        SharedPreferences sharedPrefs = mShare;
        sharedPrefs.edit().putInt(key, integer).commit();
    }

    public static final class Companion {
        private Companion(Object marker) {
        }

        /**
         * Ignores the context argument and always opens the file through
         * TrueCallApplication.instance, so that instance must already be set. An existing manager
         * is reused, but mShare is reassigned on every call.
         */
        public final PreferenceManager getInstance(Context context) {
            PreferenceManager preferenceManager = PreferenceManager.mManager;
            if (preferenceManager != null) {
                PreferenceManager.mShare = TrueCallApplication.instance.getApplicationContext().getApplicationContext().getSharedPreferences("SimpleContacts", 0);
                return preferenceManager;
            } else {
                PreferenceManager.mManager = new PreferenceManager();
                PreferenceManager.mShare = TrueCallApplication.instance.getApplicationContext().getApplicationContext().getSharedPreferences("SimpleContacts", 0);
                return PreferenceManager.mManager;
            }
        }

        /**
         * Unlike getInstance, this always replaces the singleton and opens the file through the
         * passed context's application context.
         */
        public final void init(Context context) {
            PreferenceManager.mManager = new PreferenceManager();
            SharedPreferences sharedPrefs = context.getApplicationContext().getSharedPreferences("SimpleContacts", 0);
            PreferenceManager.mShare = sharedPrefs;
        }
    }
}
