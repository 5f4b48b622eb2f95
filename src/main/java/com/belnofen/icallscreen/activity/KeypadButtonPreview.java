/*
 * Previews the dialer keypad over the user's chosen background before a button style is applied.
 * The IDIOM preference picks the background. Value 1 chooses between a Glide-loaded path, a Base64
 * gallery image and the system wallpaper. Value 2 chooses between the system wallpaper, a Glide
 * load and plain white, and any other value leaves the layout's own image. With a non-zero "color"
 * extra, one mutated button drawable is set on all twelve keys, tinted only when COLOR_SELECT is
 * true; with zero, a DispatchRunnable on the UI thread takes over. The apply listener receives the
 * same color value.
 */
package com.belnofen.icallscreen.activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.consent.DispatchRunnable;
import com.belnofen.icallscreen.listeners2.KeypadButtonSelectListener;
import com.belnofen.icallscreen.listeners2.KeypadPreviewCancelListener;
import com.belnofen.icallscreen.listeners2.KeypadPreviewFinishListener;
import com.belnofen.icallscreen.utils.SP_Helper;

public class KeypadButtonPreview extends BaseActivity {
    public ImageView backgroundImage;
    public ImageView applyButton;
    public ImageView cancelButton;
    public ImageView backButton;
    public LinearLayout keyOneLayout;
    public LinearLayout keyTwoLayout;
    public LinearLayout keyThreeLayout;
    public LinearLayout keyFourLayout;
    public LinearLayout keyFiveLayout;
    public LinearLayout keySixLayout;
    public LinearLayout keySevenLayout;
    public LinearLayout keyEightLayout;
    public LinearLayout keyNineLayout;
    public LinearLayout keyZeroLayout;
    public TextView hashKeyText;
    public TextView starKeyText;
    public String themePath;
    public String wallpaperPath;
    public Bitmap previewBitmap;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialer_preview);

        backgroundImage = findViewById(R.id.background_image);
        applyButton = findViewById(R.id.apply_btn);
        cancelButton = findViewById(R.id.cancle_btn);
        backButton = findViewById(R.id.back_btn);

        keyOneLayout = findViewById(R.id.layout_key_one);
        keyTwoLayout = findViewById(R.id.layout_key_two);
        keyThreeLayout = findViewById(R.id.layout_key_three);
        keyFourLayout = findViewById(R.id.layout_key_four);
        keyFiveLayout = findViewById(R.id.layout_key_five);
        keySixLayout = findViewById(R.id.layout_key_six);
        keySevenLayout = findViewById(R.id.layout_key_seven);
        keyEightLayout = findViewById(R.id.layout_key_eight);
        keyNineLayout = findViewById(R.id.layout_key_nine);
        keyZeroLayout = findViewById(R.id.layout_key_zero);

        TextView keyOneText = findViewById(R.id.key_one);
        TextView keyTwoText = findViewById(R.id.key_two);
        TextView keyThreeText = findViewById(R.id.key_three);
        TextView keyFourText = findViewById(R.id.key_four);
        TextView keyFiveText = findViewById(R.id.key_five);
        TextView keySixText = findViewById(R.id.key_six);
        TextView keySevenText = findViewById(R.id.key_seven);
        TextView keyEightText = findViewById(R.id.key_eight);
        TextView key_nine = findViewById(R.id.key_nine);
        TextView keyZeroText = findViewById(R.id.key_zero);
        hashKeyText = findViewById(R.id.key_hash);
        starKeyText = findViewById(R.id.key_star);

        // Set background based on user's selected option
        if (SP_Helper.getIntValueFromSharedprefrence(this, SP_Helper.IDIOM, 0) == 1) {
            String galleryImage = SP_Helper.getValueFromSharedprefrence(this, SP_Helper.GALLARY_IMAGE, "");
            // This local shadows the wallpaperPath field, so the field stays null in this branch
            // and is set only in the IDIOM 2 branch.
            String wallpaperPath = SP_Helper.getValueFromSharedprefrence(this, SP_Helper.IMAGER, "");

            // "system" takes priority over a stored gallery image. Example: galleryImage "" with
            // path "system" reaches the last branch. A non-empty galleryImage with a URL path is
            // decoded from Base64, and the URL is ignored.
            if (galleryImage.equals("") && !wallpaperPath.equals("system")) {
                // Use predefined wallpaper
                Glide.with(this)
                        .load(wallpaperPath)
                        .into(backgroundImage);
            } else if (!wallpaperPath.equals("system")) {
                // Use custom gallery image
                byte[] imageBytes = Base64.decode(galleryImage.getBytes(), Base64.DEFAULT);
                // The preference string is Base64-decoded to bytes, and those bytes are decoded as
                // an image file straight into the background.
                backgroundImage.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
            } else {
                // Use system wallpaper
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                // Same system wallpaper drawable as the IDIOM 2 "system" case, set as the image
                // rather than as a background.
                Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                backgroundImage.setImageDrawable(wallpaperDrawable);
            }
        } else if (SP_Helper.getIntValueFromSharedprefrence(this, SP_Helper.IDIOM, 0) == 2) {
            // Use custom wallpaper from SharedPreferences
            wallpaperPath = SP_Helper.getValueFromSharedprefrence(this, SP_Helper.IMAGER, "");

            if (wallpaperPath.equals("system")) {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                backgroundImage.setImageDrawable(wallpaperDrawable);
            } else if (!wallpaperPath.equals("")) {
                Glide.with(this)
                        .load(wallpaperPath).centerCrop()
                        .into(backgroundImage);
                SP_Helper.getValueFromSharedprefrence(this, SP_Helper.TEXT_COLOR, "#000000");
            } else {
                // An empty stored path gives a plain white background, set as the view's
                // background color rather than as its image.
                backgroundImage.setBackgroundColor(getColor(R.color.white));
            }
        }

        themePath = getIntent().getStringExtra("btn_theme_path");
        int selectedColor = getIntent().getIntExtra("color", 0);

        // 0 is the default when no "color" extra was passed, so a missing extra and an explicit 0
        // both go to the runnable.
        if (selectedColor == 0) {
            runOnUiThread(new DispatchRunnable(13, this));
        } else {
            // mutate gives this drawable its own state, so the tint does not change other users of
            // the keypad_button_bg resource.
            Drawable buttonDrawable = ContextCompat.getDrawable(this, R.drawable.keypad_button_bg).mutate();
            if (SP_Helper.getbooleanValueFromSharedprefrence(this, SP_Helper.COLOR_SELECT, false)) {
                buttonDrawable.setTint(selectedColor);
            }
            // All twelve keys share this one drawable instance, so the single tint applies to all
            // of them.
            keyTwoLayout.setBackgroundDrawable(buttonDrawable);
            keyThreeLayout.setBackgroundDrawable(buttonDrawable);
            keyFourLayout.setBackgroundDrawable(buttonDrawable);
            keyFiveLayout.setBackgroundDrawable(buttonDrawable);
            keySixLayout.setBackgroundDrawable(buttonDrawable);
            keySevenLayout.setBackgroundDrawable(buttonDrawable);
            keyEightLayout.setBackgroundDrawable(buttonDrawable);
            keyNineLayout.setBackgroundDrawable(buttonDrawable);
            keyZeroLayout.setBackgroundDrawable(buttonDrawable);
            keyOneLayout.setBackgroundDrawable(buttonDrawable);
            hashKeyText.setBackgroundDrawable(buttonDrawable);
            starKeyText.setBackgroundDrawable(buttonDrawable);
        }

        backButton.setOnClickListener(new KeypadPreviewFinishListener(this));
        // The apply listener receives the raw extra, so it also sees 0 when no color was passed.
        applyButton.setOnClickListener(new KeypadButtonSelectListener(this, selectedColor));
        cancelButton.setOnClickListener(new KeypadPreviewCancelListener(this));
    }

}
