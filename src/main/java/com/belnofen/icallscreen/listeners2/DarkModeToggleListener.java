/*
 * Flips the activity's isDarkMode flag on each click and swaps the image in the static
 * DarkModeActivity.themeImage to match. Example: with isDarkMode false, a click shows
 * toggle_dark_mode and sets the flag to true; the next click restores toggle_light_mode and sets
 * it to false.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.DarkModeActivity;

public final class DarkModeToggleListener implements View.OnClickListener {
    public final DarkModeActivity activity;
    public DarkModeToggleListener(DarkModeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (!activity.isDarkMode) {
            DarkModeActivity.themeImage.setImageResource(R.drawable.toggle_dark_mode);
            activity.isDarkMode = true;
        } else {
            DarkModeActivity.themeImage.setImageResource(R.drawable.toggle_light_mode);
            activity.isDarkMode = false;
        }
    }
}
