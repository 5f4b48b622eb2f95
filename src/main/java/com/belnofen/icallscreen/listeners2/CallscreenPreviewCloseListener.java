/*
 * Closes the image preview screen on tap by finishing the activity, so the previous screen in the
 * task shows again.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallscreenImagePreviewActivity;

public final class CallscreenPreviewCloseListener implements View.OnClickListener {
    public final CallscreenImagePreviewActivity activity;

    public CallscreenPreviewCloseListener(CallscreenImagePreviewActivity imagePreviewActivity) {
        activity = imagePreviewActivity;
    }

    @Override
   
    public final void onClick(View view) {
        activity.finish();
    }
}
