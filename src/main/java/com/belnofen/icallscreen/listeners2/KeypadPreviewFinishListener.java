/*
 * Finishes the keypad button preview activity on click, ending the preview the same way its cancel
 * listener does.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.KeypadButtonPreview;

public final class KeypadPreviewFinishListener implements View.OnClickListener {
    public final KeypadButtonPreview activity;

    public KeypadPreviewFinishListener(KeypadButtonPreview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
        this.activity.finish();
    }
}
