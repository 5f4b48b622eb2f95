/*
 * Switches the fake-call screen to its call panel when tapped, titled with the fake timer string;
 * apart from the panel and the title, the showPanel arguments match those of the ringtone
 * listener.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.view.View;

import com.belnofen.icallscreen.activity.FakeCallActivity;

public final class FakeCallSecondaryClickListener implements View.OnClickListener {

    public final FakeCallActivity activity;

    public FakeCallSecondaryClickListener(FakeCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FakeCallActivity fakeCallActivity = activity;
        fakeCallActivity.showPanel(fakeCallActivity.callPanel, 8, 8, fakeCallActivity.getString(R.string.tools_fake_timer_title), 8);
    }
}
