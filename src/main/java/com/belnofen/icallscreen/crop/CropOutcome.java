/*
 * Carries what a BitmapCropTask produced: a cropped bitmap, the Uri it was saved to, or the
 * exception that stopped it, each with a sample size.
 */
package com.belnofen.icallscreen.crop;

import android.graphics.Bitmap;
import android.net.Uri;

public final class CropOutcome {
    public final Bitmap bitmap;
    public final Exception error;
    public final int sampleSize;
    public final Uri uri;

    public CropOutcome(Uri uri, int i) {
        this.bitmap = null;
        this.uri = uri;
        this.error = null;
        this.sampleSize = i;
    }

    public CropOutcome(Bitmap bitmap, int i) {
        this.bitmap = bitmap;
        this.uri = null;
        this.error = null;
        this.sampleSize = i;
    }

    /**
     * Error outcomes always report sample size 1.
     */
    public CropOutcome(Exception exc) {
        this.bitmap = null;
        this.uri = null;
        this.error = exc;
        this.sampleSize = 1;
    }
}
