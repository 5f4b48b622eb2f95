/*
 * Closes the keypad button preview when clicked by finishing the activity, so the screen beneath
 * it in the task shows again.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.KeypadButtonPreview;

public final class KeypadPreviewCancelListener implements View.OnClickListener {
    public final KeypadButtonPreview activity;

    public KeypadPreviewCancelListener(KeypadButtonPreview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
        this.activity.finish();
    }
}
