/*
 * Handles the first button of the SIM choice dialog. It places a call with 0 and the "num" extra,
 * then dismisses the dialog, sets NEW_CALL true and closes the task. INCOMING_call is set true
 * first.
 */
package com.belnofen.icallscreen.listeners2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.belnofen.icallscreen.activity.CallScreenActivity;
import com.belnofen.icallscreen.activity.SimDailog;
import com.belnofen.icallscreen.utils.Utils;

public final class SimDialogAcceptListener implements View.OnClickListener {

  public final SimDailog simDialog;
  public final Dialog dialog;

  public SimDialogAcceptListener(SimDailog simDialog, Dialog dialog) {
    this.simDialog = simDialog;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    Utils.INCOMING_call = true;
    int slot = CallScreenActivity.defaultFlag;
    SimDailog d = this.simDialog;
    String type = d.getIntent().getStringExtra("type");
    String number = d.getIntent().getStringExtra("num");
    // The call is skipped only when type is "miss" and num is empty: type "miss" with num "" skips
    // it, while a missing type always calls.
    if (TextUtils.isEmpty(type) || !type.equals("miss") || !TextUtils.isEmpty(number) && !number.equals("")) {
      d.placeCall(0, number);
    }
    this.dialog.dismiss();
    Utils.NEW_CALL = true;
    d.finishAndRemoveTask();
  }
}
