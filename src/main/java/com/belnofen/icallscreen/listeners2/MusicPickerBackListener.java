/*
 * Sends the click to MusicPickerActivity.onBackPressed, giving this view the same result as
 * pressing the system back button on the picker screen.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.MusicPickerActivity;

public final class MusicPickerBackListener implements View.OnClickListener {
    public final MusicPickerActivity activity;
    public MusicPickerBackListener(MusicPickerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
