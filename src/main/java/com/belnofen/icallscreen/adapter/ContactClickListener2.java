/*
 * Opens the contact detail screen for one tapped row. It reads the SimpleContact at the stored
 * position from the adapter's activityOrList, and sends that contact's name, the number given at
 * construction and its contact id as extras.
 */
package com.belnofen.icallscreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.model.recent.SimpleContact;

import java.util.ArrayList;

public final class ContactClickListener2 implements View.OnClickListener{
    public final ContactListAdapter2 adapter;
    public final int position;
    public final String phoneNumber;

    public ContactClickListener2(ContactListAdapter2 adapter, int position, String phoneNumber) {
        this.adapter = adapter;
        this.position = position;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View v2) {
        ArrayList arrayList = (ArrayList) adapter.activityOrList;
        int itemPosition = position;
        String name = ((SimpleContact) arrayList.get(itemPosition)).getName();
        Intent intent = new Intent();
        intent.putExtra("contactname", name);
        intent.putExtra("contactnumber", phoneNumber);
        // The extra key is spelled "contectId", and the receiving activity must read that exact
        // key.
        intent.putExtra("contectId", ((SimpleContact) ((ArrayList) adapter.activityOrList).get(itemPosition)).getContactID());
        // contextRef is cast to Context both to address the intent and to start it.
        intent.setClass((Context) adapter.contextRef, ContactDetailActivity.class);
        ((Context) adapter.contextRef).startActivity(intent);
    }
}
