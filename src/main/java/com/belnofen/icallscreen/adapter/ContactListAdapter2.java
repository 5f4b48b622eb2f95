/*
 * Binds contact rows for a RecyclerView in one of two layouts, chosen by mode. Mode 0 reads
 * SimpleContact items from contacts and uses activityOrList as the Activity. Any other mode reads
 * the items from activityOrList as an ArrayList and uses contextRef as the Context. Each bind
 * queries the phone contacts provider by contact ID for the number, loads the photo with Glide and
 * shows the first letter of the name. Taps go to ContactClickListener2, SimCallClickListener,
 * ContactClickListener or FavouriteRemoveListener, depending on mode and the static selectionMode
 * flag. Filtering is handed to a ContactFilter kept in contextRef (mode 0) or secondaryFilter.
 */
package com.belnofen.icallscreen.adapter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.model.recent.SimpleContact;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.utils.Help;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class ContactListAdapter2 extends BaseRecyclerAdapter implements Filterable {
    /**
     * Row source in mode 0 only; the other modes bind from activityOrList instead.
     */
    public ArrayList contacts;
    public final int mode;
    /**
     * Its type depends on mode. In mode 0 it is the Activity used for inflation, provider queries
     * and Glide. In other modes it is the ArrayList of SimpleContact rows.
     */
    public Object activityOrList;
    /**
     * Its type also depends on mode. In mode 0 it must hold the ContactFilter that getFilter
     * returns. In other modes it is the Context used for inflation and provider queries.
     */
    public Object contextRef;
    /**
     * Filter returned by getFilter in every mode except 0.
     */
    public Object secondaryFilter;
    /**
     * Static, so one value is shared by all instances. Mode 0 binding reads it to choose between
     * the remove button and the invite/call wiring. Rows already on screen keep their old wiring
     * until they are bound again, for example after reload.
     */
    public static boolean selectionMode;
    /**
     * Mode 0: the screen showing this list (FavouritesScreen), told about removals.
     */
    public Object screenCallback;

    public ContactListAdapter2(int mode) {
        this.mode = mode;
    }

    /**
     * Queries the phone-number rows whose contact_id equals str. Each loop pass overwrites str2,
     * so the method returns data1 from the last row, or an empty string when none match. Example:
     * rows "111" then "222" give "222".
     */
    public static String getPhoneNumber(Context context, String str) {
        Cursor query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{str}, null);
        String str2 = "";
        while (query.moveToNext()) {
            str2 = query.getString(query.getColumnIndex("data1"));
        }
        query.close();
        return str2;
    }
    /**
     * Runs the same query and loop as getPhoneNumber, so it also returns the last matching row's
     * data1, or an empty string when there is none.
     */
    public static String getFirstPhoneNumber(Context context, String str) {
        Cursor query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{str}, null);
        String str2 = "";
        while (query.moveToNext()) {
            str2 = query.getString(query.getColumnIndex("data1"));
        }
        query.close();
        return str2;
    }

    @Override
    public final int getItemCount() {
        // Mode 0 counts contacts. Every other mode counts the list in activityOrList and logs that
        // size on each call.
        switch (this.mode) {
            default:
                Log.e("TAG", "getItemCount: "+ ((ArrayList) this.activityOrList).size());
                return ((ArrayList) this.activityOrList).size();
            case 0:
                return this.contacts.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        String str;
        TextView textView;
        CircleImageView circleImageView;
        // The holder type must match what onCreateViewHolder built for the same mode:
        // ContactViewHolder2 for mode 0, ContactViewHolder3 otherwise.
        switch (this.mode) {
            default:
                ContactViewHolder3 contactViewHolder = (ContactViewHolder3) baseViewHolder;
                contactViewHolder.iconImage.setImageResource(R.drawable.tabs_contact_badge);
                String str2 = String.valueOf(((SimpleContact) ((ArrayList) this.activityOrList).get(i)).getContactID());
                // The number comes from getFirstPhoneNumber. A second query by the same contact ID
                // then reads display_name, again keeping the last row's value. The name shown
                // therefore comes from the provider, while the initial below comes from
                // SimpleContact.getName, so the two can differ.
                str = getFirstPhoneNumber((Context) this.contextRef, str2);
                ContentResolver contentResolver = ((Context) this.contextRef).getContentResolver();
                Cursor query = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{String.valueOf(((SimpleContact) ((ArrayList) this.activityOrList).get(i)).getContactID())}, null);
                String str1 = "";
                while (query.moveToNext()) {
                    str1 = query.getString(query.getColumnIndex("display_name"));
                }
                query.close();
                contactViewHolder.numberText.setText(str);
                Log.e("TAG", "onBindViewHolder:name " + str1);
                contactViewHolder.nameText.setText(str1);

                ((SimpleContact) ((ArrayList) this.activityOrList).get(i)).getPhotoUri();
                textView = contactViewHolder.subtitleText;
                circleImageView = contactViewHolder.avatarImage;
                Context context = (Context) this.contextRef;
                Glide.with(context)
                        .load(((SimpleContact) ((ArrayList) this.activityOrList).get(i)).getPhotoUri()).into(circleImageView);

                // An empty contact name leaves the initial blank.
                String name1 = ((SimpleContact) ((ArrayList) this.activityOrList).get(i)).getName();
                textView.setText(name1.isEmpty() ? "" : String.valueOf(name1.charAt(0)));
                // The listener gets the adapter, the position and the number looked up above.
                ContactClickListener2 contactClickListener2 = new ContactClickListener2(this, i, str);
                contactViewHolder.itemView.setOnClickListener(contactClickListener2);


                break;
            // Mode 0 reads from contacts and uses activityOrList as the Activity. Here both the
            // shown name and the initial come from SimpleContact.getName.
            case 0:
                ContactViewHolder2 contactViewHolder2 = (ContactViewHolder2) baseViewHolder;
                contactViewHolder2.badgeView.setImageResource(R.drawable.tabs_contact_badge);
                String str3 = String.valueOf(((SimpleContact) this.contacts.get(i)).getContactID());
                str = getPhoneNumber((Activity) this.activityOrList, str3);
                str1 = ((SimpleContact) this.contacts.get(i)).getName();
                contactViewHolder2.nameView.setText(str1);
                contactViewHolder2.numberView.setText(str);
                ((SimpleContact) this.contacts.get(i)).getPhotoUri();
                textView = contactViewHolder2.initialView;
                circleImageView = contactViewHolder2.photo;
                // Glide is given the Activity's application context rather than the Activity
                // itself.
                Glide.with(((Activity) this.activityOrList).getApplicationContext())
                        .load(((SimpleContact) this.contacts.get(i)).getPhotoUri()).into(circleImageView);
                String name2 = ((SimpleContact) this.contacts.get(i)).getName();
                textView.setText(name2.isEmpty() ? "" : String.valueOf(name2.charAt(0)));
                // The remove listener is attached to callButton on every bind, even when
                // selectionMode is off and the button is then hidden.
                FavouriteRemoveListener favouriteRemoveListener = new FavouriteRemoveListener(this, i);
                contactViewHolder2.callButton.setOnClickListener(favouriteRemoveListener);
                // In selection mode only callButton is shown, wired to FavouriteRemoveListener,
                // no listener is set on the invite button and the row's listener is cleared. Outside it, invite opens
                // ContactClickListener and the row opens SimCallClickListener.
                if (!ContactListAdapter2.selectionMode) {
                    contactViewHolder2.callButton.setVisibility(View.GONE);
                    contactViewHolder2.inviteButton.setVisibility(android.view.View.VISIBLE);
                    contactViewHolder2.inviteButton.setOnClickListener(new ContactClickListener(this, i));
                    contactViewHolder2.itemView.setOnClickListener(new SimCallClickListener(this, i));
                } else {
                    contactViewHolder2.callButton.setVisibility(View.VISIBLE);
                    contactViewHolder2.inviteButton.setVisibility(View.GONE);
                    contactViewHolder2.itemView.setOnClickListener(null);
                }


        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is not read; the layout depends only on mode. Other modes inflate
        // contact_item, and mode 0 inflates contact_item2, which adds the call and invite buttons.
        switch (this.mode) {
            default:
                View inflate = LayoutInflater.from((Context) this.contextRef).inflate(R.layout.contact_item, viewGroup, false);
                ContactViewHolder3 thumbViewHolder = new ContactViewHolder3(inflate);
                thumbViewHolder.nameText = inflate.findViewById(R.id.contact_name);
                thumbViewHolder.numberText = inflate.findViewById(R.id.contact_number);
                thumbViewHolder.subtitleText = inflate.findViewById(R.id.subtitle_text);
                thumbViewHolder.avatarImage = inflate.findViewById(R.id.pic);
                RelativeLayout relativeLayout = inflate.findViewById(R.id.relative_layout);
                thumbViewHolder.iconImage = inflate.findViewById(R.id.icon_image_dd);
                // Help.getheightandwidth runs before setHeight(1080) and the setSize calls. Both
                // branches use this same order and the same numbers.
                Help.getheightandwidth((Context) this.contextRef);
                Help.setHeight(1080);

                Help.setSize(thumbViewHolder.avatarImage, 100, 100, true);
                Help.setSize(thumbViewHolder.subtitleText, 100, 100, true);
                Help.setSize(thumbViewHolder.iconImage, 90, 90, true);
                Help.setSize(relativeLayout, 983, 160, true);
                return thumbViewHolder;
            case 0:
                View inflate2 = LayoutInflater.from((Activity) this.activityOrList).inflate(R.layout.contact_item2, viewGroup, false);
                ContactViewHolder2 thumbViewHolder2 = new ContactViewHolder2(inflate2);
                thumbViewHolder2.callButton =  inflate2.findViewById(R.id.call_button_d1);
                thumbViewHolder2.nameView = inflate2.findViewById(R.id.contact_name);
                thumbViewHolder2.numberView = inflate2.findViewById(R.id.contact_number);
                thumbViewHolder2.initialView = inflate2.findViewById(R.id.subtitle_text);
                thumbViewHolder2.photo = inflate2.findViewById(R.id.pic);
                RelativeLayout siniflayout = inflate2.findViewById(R.id.relative_layout);
                thumbViewHolder2.badgeView =  inflate2.findViewById(R.id.icon_image_dd);
                thumbViewHolder2.inviteButton = inflate2.findViewById(R.id.invite_button);
                Help.getheightandwidth((Activity) this.activityOrList);
                Help.setHeight(1080);

                Help.setSize(thumbViewHolder2.photo, 100, 100, true);
                Help.setSize(thumbViewHolder2.initialView, 100, 100, true);
                Help.setSize(thumbViewHolder2.badgeView, 90, 90, true);
                Help.setSize(siniflayout, 983, 160, true);

                return thumbViewHolder2;
        }
    }

    /**
     * Redraws every row from the current list.
     */
    public final void reload() {
        notifyDataSetChanged();
    }

    /**
     * Runs the filter with no query, so the full contacts list is shown again.
     */
    public final void resetSearch() {
        getFilter().filter(null);
    }

    @Override
    public final Filter getFilter() {
        // Both casts are unchecked, so a field holding anything other than a ContactFilter throws
        // ClassCastException here and in resetSearch.
        switch (this.mode) {
            default:
                return (ContactFilter) this.secondaryFilter;
            case 0:
                return (ContactFilter) this.contextRef;
        }
    }
}
