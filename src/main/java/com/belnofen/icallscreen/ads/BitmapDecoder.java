/*
 * Decodes ImageData bytes into a bitmap through the BytesDecoder, marked with the given density
 * and using RGB_565 unless high quality is set. With a flag on, a bounds-only first decode
 * measures the image so that a power-of-two sample size keeps the pixel count within a budget.
 */
package com.belnofen.icallscreen.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.ads.internal.client.zzbe;

public final class BitmapDecoder implements Transform {
    public final BytesDecoder decoder;
    public final double density;
    public final boolean highQuality;

    public BitmapDecoder(BytesDecoder decoder, double density, boolean highQuality) {
        this.decoder = decoder;
        this.density = density;
        this.highQuality = highQuality;
    }


    @Override
    public final Object apply(Object obj) {
        byte[] bytes = ((ImageData) obj).bytes;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Density 160 is the Android baseline, so a factor of 2.0 gives 320.
        options.inDensity = (int) (this.density * 160.0d);
        if (!this.highQuality) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        AdFlag boundsFlag = AdFlags.decodeBoundsEnabled;
        if ((Boolean) zzbe.zzc().getValue(boundsFlag)) {
            options.inJustDecodeBounds = true;
            BytesDecoder source = this.decoder;
            source.decode(bytes, options);
            // Reset so the final decode yields pixels rather than only dimensions.
            options.inJustDecodeBounds = false;
            int i = options.outWidth * options.outHeight;
            if (i > 0) {
                AdFlag budgetFlag = AdFlags.decodePixelBudget;
                int intValue = (Integer) zzbe.zzc().getValue(budgetFlag);
                // Subtracting one stops exact multiples from rounding up a step. For example,
                // 12,000,000 pixels over a 1,000,000 budget gives 11, so shift is 2, the sample
                // size is 4 and 750,000 pixels remain.
                i--;
                // halve the size per step until the pixel count fits the budget
                int shift = (33 - Integer.numberOfLeadingZeros(i / intValue)) / 2;
                options.inSampleSize = 1 << shift;
            }
        }
        return this.decoder.decode(bytes, options);
    }
}
