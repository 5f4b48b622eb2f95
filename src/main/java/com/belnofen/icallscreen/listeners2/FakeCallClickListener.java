/*
 * Handles a tap by asking the fake-call activity to show its settings panel. It passes the
 * visibility values GONE, VISIBLE and GONE in that order, along with the accept-terms string.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.FakeCallActivity;

public final class FakeCallClickListener implements View.OnClickListener {
    public final FakeCallActivity activity;

    public FakeCallClickListener(FakeCallActivity fakeCallActivity) {
        this.activity = fakeCallActivity;
    }

    @Override   
    public void onClick(View view) {
        FakeCallActivity activity = this.activity;
        activity.showPanel(
                activity.settingsPanel,
                View.GONE, View.VISIBLE, activity.getString(R.string.terms_service_accept), View.GONE);
    }
}
