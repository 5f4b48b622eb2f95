/*
 * Handles a tap on one number row of the CallHistoryPopupClickListener popup. It looks up a call
 * id for the row's number and, when one is found, passes it to the history screen's
 * openWhatsAppVideoCall; otherwise it shows a long toast.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

public final class VideoCallClickListener implements View.OnClickListener {
    public final CallHistoryPopupClickListener parent;
    public final ContactDetailModel model;

    public VideoCallClickListener(CallHistoryPopupClickListener parent, ContactDetailModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Long callID = Utils.getContactCallIdUsingNumber(model.number, parent.activity);
        // A null id from the lookup is the only failure this code checks.
        if (callID != null ) {

            parent.activity.openWhatsAppVideoCall(callID);
        } else {
            Toast.makeText(parent.activity, "Number not found or can't accept video call!!!", Toast.LENGTH_LONG).show();
        }
    }
}
