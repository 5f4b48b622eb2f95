package com.belnofen.icallscreen.imaging;

import android.graphics.Bitmap;

/**
 * Hands a picked gallery image from one screen to the next (pick -> crop -> preview -> apply)
 * without putting the bitmap in an intent.
 */
public final class BitmapHolder {
    public static Bitmap bitmap;
}
