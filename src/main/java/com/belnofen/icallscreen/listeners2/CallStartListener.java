/*
 * Dials the number of CallHistoryDetailActivity. When CallManager.sCall is null it opens SimDailog
 * with the number under "num" and "checksim" set to true; otherwise it only shows a toast that
 * another call is active.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.activity.SimDailog;
import com.belnofen.icallscreen.utils.CallManager;

public final class CallStartListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;
    public CallStartListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (CallManager.sCall == null) {
            activity.startActivity(new Intent(activity, SimDailog.class).putExtra("num", activity.phoneNumber).putExtra("checksim", true));
        } else {
            Toast.makeText(activity, "Another Call is Active", Toast.LENGTH_SHORT).show();
        }
    }
}
