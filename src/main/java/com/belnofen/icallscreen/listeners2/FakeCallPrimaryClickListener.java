/*
 * Switches the fake-call screen to its ring panel when tapped, titled with the fake ringtone
 * string; FakeCallActivity.showPanel does the actual panel change with the fixed numeric arguments
 * passed here.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.view.View;

import com.belnofen.icallscreen.activity.FakeCallActivity;

public final class FakeCallPrimaryClickListener implements View.OnClickListener {

    public final FakeCallActivity activity;

    public FakeCallPrimaryClickListener(FakeCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FakeCallActivity fakeCallActivity = activity;
        fakeCallActivity.showPanel(fakeCallActivity.ringPanel, 8, 8, fakeCallActivity.getString(R.string.tools_fake_ringtone_title), 8);
    }
}
