/*
 * Click listener that sends a tap to the call log activity's onBackPressed, so a view acts as that
 * screen's back control.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallLogActivity;

public final class CallLogBackClick implements View.OnClickListener {
    public final CallLogActivity activity;

    public CallLogBackClick(CallLogActivity callLogActivity) {
        this.activity = callLogActivity;
    }

    public void onClick(View it) {
        activity.onBackPressed();
    }
}
