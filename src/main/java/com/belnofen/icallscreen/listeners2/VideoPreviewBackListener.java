/*
 * Routes a tap on the video preview's back control through the activity's onBackPressed, so any
 * back handling the activity defines runs instead of a bare finish.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallscreenVideoPreviewActivity;

public final class VideoPreviewBackListener implements View.OnClickListener {
    public final CallscreenVideoPreviewActivity activity;

    public VideoPreviewBackListener(CallscreenVideoPreviewActivity videoPreviewActivity) {
        this.activity = videoPreviewActivity;
    }

    @Override   
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
