/*
 * Static padding helpers for the rounded-rectangle drawable. Vertical padding is 1.5 times the
 * shadow and horizontal padding is the shadow as is; the corner flag adds (1 − cos 45°)·radius,
 * about 0.293·radius, to both.
 */
package com.belnofen.icallscreen.drawable;

import android.graphics.drawable.Drawable;

public abstract class RoundRectDrawableUtils extends Drawable {
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45));

    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (1.5f * maxShadowSize + (1 - COS_45_DEGREES) * cornerRadius);
        } else {
            return 1.5f * maxShadowSize;
        }
    }

    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45_DEGREES) * cornerRadius);
        } else {
            return maxShadowSize;
        }
    }
}
