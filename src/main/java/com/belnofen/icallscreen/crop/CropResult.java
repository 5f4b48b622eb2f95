/*
 * Immutable crop result holding a Uri, bitmap, sample size and rotation, or a Uri paired with the
 * exception that replaced them.
 */
package com.belnofen.icallscreen.crop;

import android.graphics.Bitmap;
import android.net.Uri;

public final class CropResult {
    public final Bitmap bitmap;
    public final Exception error;
    public final int rotation;
    public final int sampleSize;
    public final Uri uri;

    public CropResult(Uri uri, Bitmap bitmap, int i, int rotation) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.sampleSize = i;
        this.rotation = rotation;
        this.error = null;
    }

    /**
     * The failure form keeps the Uri but sets sampleSize and rotation to 0.
     */
    public CropResult(Uri uri, Exception exc) {
        this.uri = uri;
        this.bitmap = null;
        this.sampleSize = 0;
        this.rotation = 0;
        this.error = exc;
    }
}
