/*
 * Closes DarkModeActivity by finishing it, without writing the theme choice the way
 * ThemeSaveListener does.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.DarkModeActivity;

public final class DarkModeCloseListener implements View.OnClickListener {
    public final DarkModeActivity activity;
    public DarkModeCloseListener(DarkModeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
