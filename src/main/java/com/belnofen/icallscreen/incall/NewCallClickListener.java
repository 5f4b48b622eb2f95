/*
 * Starts adding a second call. It marks a new call as pending, parks the current call in
 * Utils.call, and opens SelectContactActivity with "is_new_call" set. The activity's result for
 * request code 5000 then comes back to the call screen.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.SelectContactActivity;
import com.belnofen.icallscreen.utils.Utils;

public final class NewCallClickListener implements View.OnClickListener {
    public final CallScreenController3 controller;

    public NewCallClickListener(CallScreenController3 controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CallScreenController3.isNewCallPending = true;



        Utils.call = controller.call;
        controller.activity.startActivityForResult(new Intent(controller.activity, SelectContactActivity.class).putExtra("is_new_call", true), 5000);
    }
}
