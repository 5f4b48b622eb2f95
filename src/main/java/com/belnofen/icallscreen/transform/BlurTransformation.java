/*
 * Glide calls transform to turn a loaded bitmap into a small blurred copy. It shrinks the picture
 * onto a pooled bitmap, blurs that bitmap's pixels in place with boxBlur, and returns the small
 * bitmap. equals, hashCode and updateDiskCacheKey all derive from radius, so Glide treats
 * instances with the same radius as one transformation in its caches.
 */
package com.belnofen.icallscreen.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image for the blurred wallpaper previews. The picture is
 * drawn at a quarter of its size and box-blurred there with the given radius (in those smaller
 * pixels), so small radii (1, 3) still give a visible blur.
 */
public class BlurTransformation extends BitmapTransformation {
    private static final int SAMPLING = 4;
    public final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division is floored at 1, so a tiny source still gives a one-pixel bitmap; a
        // 1080 by 1920 image becomes 270 by 480.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas lets the full-size bitmap be drawn at the origin and land shrunk, and
        // the filter flag smooths the downscale.
        canvas.scale(1f / SAMPLING, 1f / SAMPLING);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // A radius of 0 or below still blurs, with a radius of 1.
        boxBlur(pixels, width, height, Math.max(1, radius));
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Blurs rows, then columns, averaging each pixel with its neighbours within r. */
    static void boxBlur(int[] pixels, int w, int h, int r) {
        int[] out = new int[pixels.length];
        for (int pass = 0; pass < 2; pass++) {
            boolean rows = pass == 0;
            int lines = rows ? h : w, len = rows ? w : h;
            for (int line = 0; line < lines; line++) {
                for (int i = 0; i < len; i++) {
                    int a = 0, red = 0, g = 0, b = 0, n = 0;
                    // The window is clipped at the edges, and n counts only the pixels inside it;
                    // with r 1, the first pixel averages itself and one neighbour, so n is 2.
                    for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                        int p = pixels[rows ? line * w + k : k * w + line];
                        a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                    }
                    out[rows ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            // Copying back lets the column pass read the row-blurred pixels, and leaves the final
            // result in pixels for the caller.
            System.arraycopy(out, 0, pixels, 0, pixels.length);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("BlurTransformation" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("BlurTransformation" + radius).getBytes(Charset.forName("UTF-8")));
    }
}
