/*
 * Closes the keypad wallpaper preview screen on click without storing anything, returning to the
 * screen beneath it.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.KeypadWallpaperPreviewActivity;

public final class FinishActivityClickListener implements View.OnClickListener {

    public final KeypadWallpaperPreviewActivity activity;

    public FinishActivityClickListener(KeypadWallpaperPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
