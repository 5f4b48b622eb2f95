/*
 * Crops an image off the main thread and hands the outcome back to a CropImageView. A constructor
 * picks the source, either a content Uri or an in-memory Bitmap. doInBackground crops that source
 * with ImageCropUtils and resizes it. It then either returns the bitmap or compresses it into
 * saveUri and returns that Uri, turning any exception into an error outcome. onPostExecute runs
 * afterwards on the main thread and passes the result to the view's activity, or recycles a bitmap
 * nobody will receive. The view is held weakly, so it may be gone by then.
 */
package com.belnofen.icallscreen.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.OutputStream;
import java.lang.ref.WeakReference;

public final class BitmapCropTask extends AsyncTask<Void, Void, CropOutcome> {
    public final int compressQuality;
    public final Context context;
    public final float[] cropPoints;
    public final int cropWidth;
    public final Bitmap bitmap;
    public final int cropHeight;
    public final Uri sourceUri;
    public final Bitmap.CompressFormat compressFormat;
    public final int resizeOptions;
    public final int rotation;
    /**
     * Only the Uri path reads sampleX and sampleY; the Bitmap constructor sets both to 0.
     */
    public final int sampleY;
    public final int sampleX;
    public final int reqWidth;
    public final int reqHeight;
    public final boolean flipHorizontally;
    public final boolean flipVertically;
    public final boolean fixedAspect;
    /**
     * When null, the resized bitmap itself is returned; otherwise it is written here and only the
     * Uri comes back.
     */
    public final Uri saveUri;

    /**
     * Weak so a running task does not keep the view from being collected; onPostExecute checks for
     * null before using it.
     */
    public final WeakReference<CropImageView> viewRef;

    @Override
    public final CropOutcome doInBackground(Void... voids) {
        // Stays null if the task is already cancelled, so null is returned and onPostExecute does
        // nothing; the catch replaces it with an error outcome.
        Object outputStream = null;
        try {
            if (!isCancelled()) {
                CroppedBitmap croppedBitmapThing;
                // sourceUri takes precedence; the Bitmap constructor always nulls it, so each task
                // follows exactly one branch.
                if (sourceUri != null) {
                    croppedBitmapThing = ImageCropUtils.cropFromUri(
                            context,
                            sourceUri,
                            cropPoints,
                            rotation,
                            sampleX,
                            sampleY,
                            flipHorizontally,
                            cropWidth,
                            cropHeight,
                            reqWidth,
                            reqHeight,
                            flipVertically,
                            fixedAspect
                    );
                } else {
                    if (bitmap != null) {
                        croppedBitmapThing = ImageCropUtils.cropFromBitmap(bitmap, cropPoints, rotation, flipHorizontally, cropWidth, cropHeight, flipVertically, fixedAspect);
                    } else {

                        // No source at all gives an empty outcome with sample size 1, which
                        // onPostExecute still delivers.
                        return new CropOutcome((Bitmap) null, 1);
                    }
                }
                // Resizing runs on both the return and the save path, before saveUri is checked.
                Bitmap resizedBitmap = ImageCropUtils.resizeBitmap(croppedBitmapThing.bitmap, reqWidth, reqHeight, resizeOptions);
                if (saveUri == null) {
                    return new CropOutcome(resizedBitmap, croppedBitmapThing.sampleSize);
                }
                OutputStream stream = null;
                // The stream is closed in finally even if compress throws; that exception then
                // reaches the outer catch and becomes an error outcome.
                try {
                    stream = context.getContentResolver().openOutputStream(saveUri);
                    resizedBitmap.compress(compressFormat, compressQuality, stream);
                } finally {
                    ImageCropUtils.closeSafely(stream);
                }
                // Recycled because only the Uri is returned and the encoded image now lives at
                // saveUri.
                resizedBitmap.recycle();
                Uri uri = saveUri;
                int sampleSize = croppedBitmapThing.sampleSize;

                // Example: if the crop reports sampleSize 2 and saveUri is set, the result is
                // CropOutcome(saveUri, 2).
                return new CropOutcome(uri, sampleSize);
            }
        } catch (Exception e) {
            outputStream = new CropOutcome(e);
        }
        return (CropOutcome) outputStream;
    }

    @Override
    public final void onPostExecute(CropOutcome cropOutcome) {
        // A null outcome means doInBackground saw the task cancelled before doing any work.
        if (cropOutcome != null) {
            // Delivery needs the task not cancelled and the view still alive; otherwise control
            // falls through to the recycle below.
            if (!isCancelled()) {
                CropImageView cropImageView = (CropImageView) this.viewRef.get();
                if (cropImageView != null) {

                    cropImageView.c0 = null;
                    cropImageView.c();
                    // Reporting happens only when cropImageView.O is non-null; the outcome's uri,
                    // error and sampleSize then go to CropImageActivity.x.
                    if (cropImageView.O != null) {
                        Exception exception = cropOutcome.error;
                        int sampleSize = cropOutcome.sampleSize;
                        cropImageView.getCropPoints();
                        cropImageView.getCropRect();
                        cropImageView.getWholeImageRect();
                        cropImageView.getRotatedDegrees();

                        Uri uri = cropOutcome.uri;
                        CropImageActivity cropImageActivity = (CropImageActivity) cropImageView.O;
                        cropImageActivity.x(uri, exception, sampleSize);
                    }
                    // The early return means a delivered outcome's bitmap is not recycled here.
                    return;
                }
            }
            // Reached when cancelled or the view was collected: no one will use the bitmap, so its
            // memory is freed now.
            if (cropOutcome.bitmap != null) {
                cropOutcome.bitmap.recycle();
            }
        }
    }

    /**
     * Uri-source constructor: width and height become sampleX and sampleY, aspectX and aspectY
     * become cropWidth and cropHeight, and bitmap is null so doInBackground decodes from the Uri.
     */
    public BitmapCropTask(CropImageView cropImageView, Uri uri, float[] points, int i,
                   int width, int height, boolean flipH,
                   int aspectX, int aspectY, int requestedWidth,
                   int requestedHeight, boolean flipV, boolean fixAspect, int sizeOptions,
                   Uri outputUri, Bitmap.CompressFormat compressFormat, int quality) {
        this.viewRef = new WeakReference(cropImageView);
        this.context = cropImageView.getContext();
        this.sourceUri = uri;
        this.bitmap = null;
        this.cropPoints = points;
        this.rotation = i;
        this.sampleX = width;
        this.sampleY = height;
        this.flipHorizontally = flipH;
        this.cropWidth = aspectX;
        this.cropHeight = aspectY;
        this.reqWidth = requestedWidth;
        this.reqHeight = requestedHeight;
        this.flipVertically = flipV;
        this.fixedAspect = fixAspect;
        this.resizeOptions = sizeOptions;
        this.saveUri = outputUri;
        this.compressFormat = compressFormat;
        this.compressQuality = quality;
    }

    /**
     * Bitmap-source constructor: sourceUri is null and sampleX and sampleY are 0, which routes
     * doInBackground to cropFromBitmap.
     */
    public BitmapCropTask(CropImageView cropImageView, Bitmap bitmap, float[] points, int i, boolean flipH, int aspectX, int aspectY, int requestedWidth, int requestedHeight, boolean flipV, boolean fixAspect, int sizeOptions, Uri uri, Bitmap.CompressFormat compressFormat, int quality) {
        this.viewRef = new WeakReference(cropImageView);
        this.context = cropImageView.getContext();
        this.bitmap = bitmap;
        this.cropPoints = points;
        this.sourceUri = null;
        this.rotation = i;
        this.flipHorizontally = flipH;
        this.cropWidth = aspectX;
        this.cropHeight = aspectY;
        this.reqWidth = requestedWidth;
        this.reqHeight = requestedHeight;
        this.flipVertically = flipV;
        this.fixedAspect = fixAspect;
        this.resizeOptions = sizeOptions;
        this.saveUri = uri;
        this.compressFormat = compressFormat;
        this.compressQuality = quality;
        this.sampleX = 0;
        this.sampleY = 0;
    }
}
