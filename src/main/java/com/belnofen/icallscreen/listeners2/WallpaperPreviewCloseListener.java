/*
 * Closes the wallpaper preview when clicked by finishing the activity, returning to the screen
 * beneath it in the task.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.KeypadWallpaperPreviewActivity;

public final class WallpaperPreviewCloseListener implements View.OnClickListener {
    public final KeypadWallpaperPreviewActivity activity;

    public WallpaperPreviewCloseListener(KeypadWallpaperPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
        this.activity.finish();
    }
}
