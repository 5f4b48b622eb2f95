/*
 * Closes the GeneralActivity it holds when the bound view is clicked, by calling finish on that
 * activity.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.GeneralActivity;

public final class GeneralFinishListener implements View.OnClickListener {

    public final GeneralActivity activity;

    public GeneralFinishListener(GeneralActivity generalActivity) {
        this.activity = generalActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
