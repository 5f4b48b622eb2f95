/*
 * Starts adding a call like NewCallClickListener, but only while the controller's call is active.
 * In that case it sets the pending flag, parks the call in Utils.call, logs both, and opens
 * SelectContactActivity with "is_new_call" under request code 5000. In any other state the click
 * is ignored.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.telecom.Call;
import android.util.Log;
import android.view.View;

import com.belnofen.icallscreen.activity.SelectContactActivity;
import com.belnofen.icallscreen.utils.Utils;

public final class NewCallFromActiveListener implements View.OnClickListener {
    public final CallScreenController3 controller;

    public NewCallFromActiveListener(CallScreenController3 controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CallScreenController3 controller = this.controller;
        if (controller.call.getState() == Call.STATE_ACTIVE) {
            CallScreenController3.isNewCallPending = true;
            Log.e("TAG", "onClick: " + CallScreenController3.isNewCallPending);
            Utils.call = controller.call;
            Log.e("TAG", "onClick: " + controller.call);
            controller.activity.startActivityForResult(new Intent(controller.activity, SelectContactActivity.class).putExtra("is_new_call", true), 5000);
        }
    }
}
