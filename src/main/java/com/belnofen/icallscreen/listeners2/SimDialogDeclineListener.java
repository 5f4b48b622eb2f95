/*
 * Counterpart of the accept listener for the second SIM button. It runs the same missed-call check
 * on the "type" and "num" extras, but places the call with 1. It also sets NEW_CALL false before
 * dismissing the dialog and finishing the task.
 */
package com.belnofen.icallscreen.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belnofen.icallscreen.activity.CallScreenActivity;
import com.belnofen.icallscreen.activity.SimDailog;
import com.belnofen.icallscreen.utils.Utils;

public final class SimDialogDeclineListener implements View.OnClickListener {

  public final SimDailog simDialog;
  public final Dialog dialog;

  public SimDialogDeclineListener(SimDailog simDialog, Dialog dialog) {
    this.simDialog = simDialog;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    Utils.INCOMING_call = true;
    int slot = CallScreenActivity.defaultFlag;
    SimDailog d = this.simDialog;
    Intent i = d.getIntent();
    String type = i.getStringExtra("type");
    String number = i.getStringExtra("num");
    // Skips the call only for type "miss" with an empty num; any other type, or a non-empty
    // number, places it.
    if (TextUtils.isEmpty(type) || !type.equals("miss") || !TextUtils.isEmpty(number) && !number.equals("")) {
      d.placeCall(1, number);
    }
    this.dialog.dismiss();
    Utils.NEW_CALL = false;
    d.finishAndRemoveTask();
  }
}
