package com.belnofen.icallscreen.telecom;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resolves a colour resource against the context's theme.
 */
public final class ColorResolver {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
