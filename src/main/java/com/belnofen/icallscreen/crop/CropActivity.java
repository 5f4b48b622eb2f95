/*
 * Takes the image held in BitmapHolder, cuts out its centre at the screen's width-to-height ratio,
 * writes that to a jpg in the app's folder, and opens a preview screen. The layout is built in
 * code, and the Crop button drives the whole path through cropAndContinue. That method calls
 * cropToRatio and stores the result back into BitmapHolder before writing the file, so the next
 * screen gets both the file path and the cropped bitmap. Which preview opens, and which folder is
 * used, depends on the IS_GALLERY preference.
 */
package com.belnofen.icallscreen.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.CallscreenImagePreviewActivity;
import com.belnofen.icallscreen.activity.KeypadWallpaperPreviewActivity;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.imaging.BitmapHolder;
import com.belnofen.icallscreen.utils.SP_Helper;
import com.belnofen.icallscreen.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the gallery image in BitmapHolder.bitmap to the screen's shape (the centre part) and saves
 * it as a jpg. A pick made from the keypad screen (IS_GALLERY true) goes on to the keypad
 * wallpaper preview, any other to the call-screen image preview; the cropped bitmap replaces the
 * one in BitmapHolder.
 */
public class CropActivity extends BaseActivity {
    public ImageView cropImageView;
    public String imageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageName = getIntent().getStringExtra("image_name");
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xff000000);
        cropImageView = new ImageView(this);
        // CENTER_CROP shows only the middle of the image, roughly the part cropToRatio will keep.
        cropImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cropImageView.setImageBitmap(BitmapHolder.bitmap);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; the bar is pinned over the bottom of the
        // image.
        root.addView(cropImageView, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout bar = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finish());
        Button done = new Button(this);
        done.setText("Crop");
        done.setOnClickListener(v -> cropAndContinue());
        // A width of 0 with a weight of 1 for each button splits the bar into two equal halves.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(done, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);
    }

    /** The centre of the bitmap with the screen's width:height ratio. */
    public static Bitmap cropToRatio(Bitmap source, int ratioWidth, int ratioHeight) {
        int width = source.getWidth(), height = source.getHeight();
        // Starts from the full width and derives the height; the long cast keeps width *
        // ratioHeight from overflowing int. Example: a 1000x1000 source with a 1080x2340 screen
        // gives cropHeight 1000*2340/1080 = 2166.
        int cropWidth = width, cropHeight = (int) ((long) width * ratioHeight / ratioWidth);
        // 2166 is taller than the 1000 source, so height becomes the limit and cropWidth =
        // 1000*1080/2340 = 461.
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * ratioWidth / ratioHeight);
        }
        // Centres the window: the left offset is (1000-461)/2 = 269 and the top is 0. Math.max(1,
        // ...) keeps both sizes above zero, because createBitmap rejects a zero size.
        return Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
    }

    public void cropAndContinue() {
        if (BitmapHolder.bitmap == null) {
            finish();
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Math.max(1, ...) guards the divisions in cropToRatio against a zero dimension.
        Bitmap cropped = cropToRatio(BitmapHolder.bitmap, Math.max(1, metrics.widthPixels), Math.max(1, metrics.heightPixels));
        // The holder is replaced before the file is written, so it keeps the cropped bitmap even
        // if saving fails.
        BitmapHolder.bitmap = cropped;
        boolean fromKeypad = SP_Helper.getbooleanValueFromSharedprefrence(this, SP_Helper.IS_GALLERY, false);
        String folder = Utils.createFolderInAppPackage(this, fromKeypad ? "Default Background" : "Theme Background");
        // The timestamp in the name keeps a new crop from overwriting an earlier one.
        File file = new File(folder, "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // The activity stays open on failure, so the user can press Crop again.
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent;
        // The two previews read different extra keys: image/color/name for the keypad one and
        // theampath1/name for the call-screen one.
        if (fromKeypad) {
            intent = new Intent(this, KeypadWallpaperPreviewActivity.class);
            intent.putExtra("image", file.getAbsolutePath());
            intent.putExtra("color", "#000000");
            intent.putExtra("name", "Cropped Image");
        } else {
            intent = new Intent(this, CallscreenImagePreviewActivity.class);
            intent.putExtra("theampath1", file.getAbsolutePath());
            intent.putExtra("name", imageName);
        }
        startActivity(intent);
        finish();
    }
}
