/*
 * Forwards the click to FakeCallActivity.onBackPressed, so this button acts like the system back
 * action on that screen.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.FakeCallActivity;

public final class FakeCallBackListener implements View.OnClickListener {
    public final FakeCallActivity activity;
    public FakeCallBackListener(FakeCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
