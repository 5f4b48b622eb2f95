/*
 * Places a call to the caller-info screen's trimmed number on a click when CALL_PHONE is granted,
 * then calls onActionDone. Otherwise it requests that permission with request code 102, so the
 * result arrives under that code and this click places no call.
 */
package com.belnofen.icallscreen.listeners2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.belnofen.icallscreen.activity.CallinfoActivity;
import com.belnofen.icallscreen.compat.PermissionRequester;
import com.belnofen.icallscreen.telecom.PermissionChecker;

public final class CallPermissionClickListener implements View.OnClickListener {
    public final CallinfoActivity activity;

    public CallPermissionClickListener(CallinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PermissionChecker.checkSelfPermission(activity.context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 100 + 2);
        } else {
            activity.placeCall(activity.number.trim());
            activity.onActionDone();
            // A disabled view gets no clicks, so further taps are ignored at least until the
            // runnable posted for 150 ms later runs.
            v.setEnabled(false);
            v.postDelayed(new EnableViewRunnable(v,1), 150);
        }
    }
}
