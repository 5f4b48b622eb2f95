/*
 * Closes the ButtonBGActivity passed to the constructor when the bound view is clicked, by calling
 * finish on that activity.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.ButtonBGActivity;

public final class ButtonBGFinishListener implements View.OnClickListener {

    public final ButtonBGActivity activity;

    public ButtonBGFinishListener(ButtonBGActivity buttonBGActivity) {
        this.activity = buttonBGActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
