/*
 * Closes the call-block screen when the attached view is clicked, by finishing the activity it was
 * built with.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallBlockActivity;

public final class CallBlockCloseListener implements View.OnClickListener {
    public final CallBlockActivity activity;

    public CallBlockCloseListener(CallBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
