/*
 * Calls one contact when tapped, by handing the activity and the contact's number to
 * CallHistoryDetailActivity.callNumber. Unlike the redial listener, it uses the contact bound at
 * construction, not the activity's phoneNumber field.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;

public final class CallNumberClickListener implements View.OnClickListener {

  public final CallHistoryDetailActivity activity;
  public final ContactDetailModel contact;

  public CallNumberClickListener(CallHistoryDetailActivity activity, ContactDetailModel contact) {
    this.activity = activity;
    this.contact = contact;
  }

  @Override
  public void onClick(View view) {
    CallHistoryDetailActivity.callNumber(this.activity, this.contact.number);
  }
}
