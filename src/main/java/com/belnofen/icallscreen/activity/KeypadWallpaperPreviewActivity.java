/*
 * Previews a keypad wallpaper named by the "image" extra and hands the user's choice to listener
 * objects. "system" shows the device wallpaper, and any other non-empty value is loaded with
 * Glide. An empty value gives a black background, clears Constant.isChecked and hides the preview
 * container. The apply listener gets the path twice, the folder path returned by
 * Utils.createFolderInAppPackage for "Default Background", and the "color" and "name" extras.
 */
package com.belnofen.icallscreen.activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.SwitchButton;
import com.belnofen.icallscreen.utils.Utils;
import com.belnofen.icallscreen.listeners2.FinishActivityClickListener;
import com.belnofen.icallscreen.listeners2.WallpaperApplyClickListener;
import com.belnofen.icallscreen.listeners2.WallpaperApplyClickListener2;
import com.belnofen.icallscreen.listeners2.WallpaperPreviewCloseListener;
import com.belnofen.icallscreen.listeners2.WallpaperSwitchListener;

public class KeypadWallpaperPreviewActivity extends BaseActivity {
    public ImageView applyButton;
    public ImageView cancelButton;
    public ImageView backButton;
    public SwitchButton toggleSwitch;
    public RelativeLayout previewContainer;
    public ImageView wallpaperPreview;
    public Bitmap previewBitmap;
    public String imageName;
    public Drawable systemWallpaper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_preview);

        wallpaperPreview = findViewById(R.id.background_image);
        previewContainer = findViewById(R.id.rl_main);
        applyButton = findViewById(R.id.apply_btn);
        cancelButton = findViewById(R.id.cancle_btn);
        backButton = findViewById(R.id.back_btn);
        toggleSwitch = findViewById(R.id.toggle);

        String wallpaperPath = getIntent().getStringExtra("image");
        String selectedColor = getIntent().getStringExtra("color");
        String directoryPath = Utils.createFolderInAppPackage(this, "Default Background");
        String wallpaperUrl = getIntent().getStringExtra("name");

        // The "image" extra must be set, since a null value throws at the first equals. "system"
        // and "" are kept as the image name unchanged.
        if (wallpaperPath.equals("system") || wallpaperPath.equals("")) {
            imageName = wallpaperPath;
        } else {
            imageName = wallpaperPath.split("/")[6];
        }

        if (wallpaperPath.equals("system")) {
            previewContainer.setVisibility(View.VISIBLE);
            systemWallpaper = WallpaperManager.getInstance(this).getDrawable();
            wallpaperPreview.setImageDrawable(systemWallpaper);
        } else if (!wallpaperPath.equals("")) {
            previewContainer.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(wallpaperPath).centerCrop()
                    .into(wallpaperPreview);
        } else {
            wallpaperPreview.setBackgroundColor(getResources().getColor(R.color.black));
            // With no image there is nothing to preview, so the shared checked flag is reset
            // before the container is hidden.
            Constant.isChecked = false;
            previewContainer.setVisibility(View.GONE);
        }

        // The switch gets both a checked-change listener and a click listener, and each receives
        // the same path.
        toggleSwitch.setOnCheckedChangeListener(new WallpaperSwitchListener(this, wallpaperPath));
        toggleSwitch.setOnClickListener(new WallpaperApplyClickListener(this, wallpaperPath));
        backButton.setOnClickListener(new WallpaperPreviewCloseListener(this));
        applyButton.setOnClickListener(
                new WallpaperApplyClickListener2(this, wallpaperPath, directoryPath, selectedColor, wallpaperUrl, wallpaperPath));
        cancelButton.setOnClickListener(new FinishActivityClickListener(this));
    }
}
