package com.belnofen.icallscreen.helpers;

import android.content.res.ColorStateList;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

/**
 * Tints an input field's underline (its background) with one colour.
 */
public final class TintHelper {

    public static void setTint(EditText editText, int color) {
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color));
    }
}
