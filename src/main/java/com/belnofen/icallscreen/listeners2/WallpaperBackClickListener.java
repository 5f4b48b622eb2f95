/*
 * Returns from the wallpaper screen by passing the click to onBackPressed, so any back handling
 * the activity defines also applies.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.WallpaperActivity;

/**
 * Listener that navigates back from the wallpaper activity.
 */
public final class WallpaperBackClickListener implements View.OnClickListener {
    public final WallpaperActivity activity;

    public WallpaperBackClickListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
