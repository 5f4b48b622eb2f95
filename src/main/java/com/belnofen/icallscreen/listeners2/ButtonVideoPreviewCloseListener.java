/*
 * Closes the preview screen on click by calling finish directly, which skips the activity's back
 * handling, unlike the back listener that calls onBackPressed.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.ButtonVideoPreviewActivity;

public final class ButtonVideoPreviewCloseListener implements View.OnClickListener {
    public final ButtonVideoPreviewActivity activity;

    public ButtonVideoPreviewCloseListener(ButtonVideoPreviewActivity buttonVideoPreviewActivity) {
        this.activity = buttonVideoPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
