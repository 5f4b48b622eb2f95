/*
 * Asks the user to confirm blocking or unblocking a contact when its block control is tapped. The
 * dialog's text and confirm handler depend on the contact's isBlocked flag. A blocked contact gets
 * an "Unblock <number> ?" prompt wired to UnblockClickListener. Any other contact gets a "Block
 * <number> ?" prompt wired to BlockClickListener. Both confirm handlers are built with this
 * listener, so they can reach the activity, the contact and the label through its public fields.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

public final class BlockToggleClickListener implements View.OnClickListener {

  public final CallHistoryDetailActivity activity;
  public final ContactDetailModel contact;
  public final MaterialTextView blockLabel;

  public BlockToggleClickListener(CallHistoryDetailActivity activity, ContactDetailModel contact, MaterialTextView blockLabel) {
    this.activity = activity;
    this.contact = contact;
    this.blockLabel = blockLabel;
  }

  @Override
  public void onClick(View view) {
    ContactDetailModel c = this.contact;
    // The flag is read on each tap rather than cached, so the prompt always matches the contact's
    // current state.
    boolean blocked = c.isBlocked;
    CallHistoryDetailActivity a = this.activity;
    String message;
    View.OnClickListener dialogListener;
    String title;
    if (blocked) {
      StringBuilder sb = new StringBuilder();
      sb.append("Unblock ");
      sb.append(c.number);
      sb.append(" ?");
      message = sb.toString();
      dialogListener = new UnblockClickListener(this);
      title = "Unblock";
    } else {
      StringBuilder sb = new StringBuilder();
      sb.append("Block ");
      sb.append(c.number);
      sb.append(" ?");
      message = sb.toString();
      dialogListener = new BlockClickListener(this);
      title = "Block";
    }
    Utils.openAlertDialog(a, message, title, null, dialogListener);
  }
}
