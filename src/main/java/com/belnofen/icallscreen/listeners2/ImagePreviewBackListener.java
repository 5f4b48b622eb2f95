/*
 * Closes the call-screen image preview: a tap on the bound view runs the activity's back handling,
 * the same as the system Back key.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallscreenImagePreviewActivity;

public final class ImagePreviewBackListener implements View.OnClickListener {

    public final CallscreenImagePreviewActivity activity;

    public ImagePreviewBackListener(CallscreenImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        this.activity.onBackPressed();
    }
}
