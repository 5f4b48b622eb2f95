/*
 * On a row tap, reads the contact at position from the adapter's contacts list and looks up its
 * number again with ContactListAdapter2.getPhoneNumber. If a number is found, it opens SimDailog
 * with the number under "num" and "checksim" set to true. An empty result instead shows a "Number
 * not found." toast. It needs mode-0 state, where activityOrList is the Activity.
 */
package com.belnofen.icallscreen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.SimDailog;
import com.belnofen.icallscreen.model.recent.SimpleContact;

public final class SimCallClickListener implements View.OnClickListener {
    public final int position;
    public final ContactListAdapter2 adapter;



    public SimCallClickListener(ContactListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String contactID = String.valueOf(((SimpleContact) adapter.contacts.get(position)).getContactID());
        String phoneNumber = ContactListAdapter2.getPhoneNumber((Activity) adapter.activityOrList, contactID);
        if(!phoneNumber.matches("")){
            Activity activity = (Activity) adapter.activityOrList;
            activity.startActivity(new Intent((Activity) adapter.activityOrList, SimDailog.class)
                    .putExtra("num", phoneNumber).putExtra("checksim",true));
        }else{
            Toast.makeText((Activity) adapter.activityOrList, "Number not found.", Toast.LENGTH_SHORT).show();
        }
    }
}
