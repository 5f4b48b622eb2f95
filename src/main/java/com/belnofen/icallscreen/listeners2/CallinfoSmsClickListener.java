/*
 * Opens messaging for the CallinfoActivity number through a SENDTO intent with an smsto: URI, then
 * closes the call info screen. Afterwards the view is disabled, with an EnableViewRunnable posted
 * for it 150 ms later, so taps in the meantime send no more intents.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belnofen.icallscreen.activity.CallinfoActivity;

public final class CallinfoSmsClickListener implements View.OnClickListener {
    public final CallinfoActivity activity;

    public CallinfoSmsClickListener(CallinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CallinfoActivity act = activity;
        Uri uri = Uri.parse("smsto:" + act.phoneNumber);
        act.startActivity(new Intent("android.intent.action.SENDTO", uri));
        act.closeScreen();
        view.setEnabled(false);
        view.postDelayed(new EnableViewRunnable(view, 3), 150L);
    }
}
