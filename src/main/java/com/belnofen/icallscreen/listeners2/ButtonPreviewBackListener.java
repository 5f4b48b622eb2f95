/*
 * Closes the button image preview screen: a tap on the bound view runs the activity's own back
 * handling, the same path the system Back key takes.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.ButtonImagePreviewActivity;

public final class ButtonPreviewBackListener implements View.OnClickListener {

    public final ButtonImagePreviewActivity activity;

    public ButtonPreviewBackListener(ButtonImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        this.activity.onBackPressed();
    }
}
