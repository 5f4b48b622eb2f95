/*
 * Closes the button image preview by finishing its activity when the attached view is clicked.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.ButtonImagePreviewActivity;

/**
 * Listener for closing the button image preview activity.
 */
public final class ImagePreviewCloseListener implements View.OnClickListener {
    public final ButtonImagePreviewActivity activity;

    public ImagePreviewCloseListener(ButtonImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
