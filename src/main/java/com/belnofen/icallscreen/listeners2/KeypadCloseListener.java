/*
 * Closes the keypad screen by finishing its activity when the attached view is clicked.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.KeypadActivity;

/**
 * Listener for closing the keypad activity.
 */
public final class KeypadCloseListener implements View.OnClickListener {
    public final KeypadActivity activity;

    public KeypadCloseListener(KeypadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
