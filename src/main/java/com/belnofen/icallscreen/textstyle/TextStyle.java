/*
 * Mutable set of text display settings with public fields. Every field keeps the Java default of
 * zero, null or false unless assigned, and allCaps is set to false explicitly. Nothing in this
 * class applies the values to a view.
 */
package com.belnofen.icallscreen.textstyle;

import android.graphics.Typeface;

public final class TextStyle {
    public int textSize;
    public int textColor;
    public boolean allCaps = false;
    public int style;
    public int minLines;
    public int maxLines;
    public int gravity;
    public int paddingStart;
    public int paddingTop;
    public int paddingEnd;
    public int paddingBottom;
    public int marginStart;
    public int marginEnd;
    public int backgroundColor;
    public Typeface typeface;
    public int selectedTextColor;
    public int selectedTextSize;
    public int iconSize;
    public int iconPadding;
    public int cornerRadius;
}
