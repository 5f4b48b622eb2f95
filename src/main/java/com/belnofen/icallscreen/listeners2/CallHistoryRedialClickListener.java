/*
 * Redials from the call history detail screen: a tap passes the activity's own phoneNumber field,
 * read at tap time, to the activity's static callNumber helper.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;

public final class CallHistoryRedialClickListener implements View.OnClickListener {

  public final CallHistoryDetailActivity activity;

  public CallHistoryRedialClickListener(CallHistoryDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    CallHistoryDetailActivity a = this.activity;
    CallHistoryDetailActivity.callNumber(a, a.phoneNumber);
  }
}
