/*
 * Closes the video preview on tap by calling finish directly, skipping the back-press handling
 * that VideoPreviewBackListener goes through.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallscreenVideoPreviewActivity;

public final class VideoPreviewCloseListener implements View.OnClickListener {
    public final CallscreenVideoPreviewActivity activity;

    public VideoPreviewCloseListener(CallscreenVideoPreviewActivity videoPreviewActivity) {
        this.activity = videoPreviewActivity;
    }

    @Override   
    public void onClick(View view) {
        activity.finish();
    }
}
