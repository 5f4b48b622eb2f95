/*
 * Sends a click on the preview screen's back control through the activity's onBackPressed, so any
 * back handling the activity defines runs instead of a direct finish.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.ButtonVideoPreviewActivity;

public final class ButtonVideoPreviewBackListener implements View.OnClickListener {
    public final ButtonVideoPreviewActivity activity;

    public ButtonVideoPreviewBackListener(ButtonVideoPreviewActivity buttonVideoPreviewActivity) {
        this.activity = buttonVideoPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
