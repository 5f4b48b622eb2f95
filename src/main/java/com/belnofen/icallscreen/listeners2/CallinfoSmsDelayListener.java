/*
 * Follows the same flow as CallinfoSmsClickListener and differs only in the value handed to
 * EnableViewRunnable. A SENDTO intent with an smsto: URI built from phoneNumber starts messaging,
 * closeScreen ends the call info screen, and the view is then disabled, with the runnable posted
 * 150 ms later.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belnofen.icallscreen.activity.CallinfoActivity;

public final class CallinfoSmsDelayListener implements View.OnClickListener {
    public final CallinfoActivity activity;

    public CallinfoSmsDelayListener(CallinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CallinfoActivity act = activity;
        Uri uri = Uri.parse("smsto:" + act.phoneNumber);
        act.startActivity(new Intent("android.intent.action.SENDTO", uri));
        act.closeScreen();
        view.setEnabled(false);
        view.postDelayed(new EnableViewRunnable(view, 4), 150L);
    }
}
