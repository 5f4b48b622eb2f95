/*
 * Adds the caller-info screen's current number to the blocklist on a click, then closes that
 * screen.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallinfoActivity;
import com.belnofen.icallscreen.utils.Utils;

public final class BlockCallerClickListener2 implements View.OnClickListener {
    public final CallinfoActivity activity;

    public BlockCallerClickListener2(CallinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Utils.addToBlocklist(activity, activity.number);
        // Runs only after the blocklist write, so the number is stored before the task goes away.
        activity.finishAndRemoveTask();
    }
}
