/*
 * Adds the caller's number from the call-info screen to the block list, then closes that screen
 * along with its task. An empty number does nothing and leaves the screen open.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallinfoActivity;
import com.belnofen.icallscreen.utils.Utils;

public final class BlockCallerClickListener implements View.OnClickListener {

    public final CallinfoActivity activity;

    public BlockCallerClickListener(CallinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CallinfoActivity callinfoActivity = this.activity;
        String number = callinfoActivity.phoneNumber;
        if (!"".equals(number)) {
            Utils.addToBlocklist(callinfoActivity, number);
            callinfoActivity.finishAndRemoveTask();
        }
    }
}
