/*
 * Flips a contact's favourite flag from the call-history detail screen. It calls
 * Utils.addRemoveFavById with 1 when turning the flag on and 0 when turning it off, updates the
 * label, and then broadcasts a CallCheck intent.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.utils.Utils;

public final class FavouriteToggleListener implements View.OnClickListener {

    public final CallHistoryDetailActivity activity;

    public final int contactId;

    /**
     * Starts as false regardless of any stored state, so the first click always takes the add
     * branch; later clicks alternate between remove and add.
     */
    public boolean isFavourite;

    public FavouriteToggleListener(CallHistoryDetailActivity callHistoryDetailActivity, int contactId) {
        this.activity = callHistoryDetailActivity;
        this.contactId = contactId;
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        if (isFavourite) {
            this.isFavourite = false;
            Utils.addRemoveFavById(activity, String.valueOf(contactId), 0);
            activity.favouriteText.setText(activity.getResources().getString(R.string.favourite));
            intent = new Intent("CallCheck");
        }
        else {
            this.isFavourite = true;
            Utils.addRemoveFavById(activity, String.valueOf(contactId), 1);
            activity.favouriteText.setText("Remove From Favourite");
            intent = new Intent("CallCheck");
        }
        // Sent in both branches after the Utils call, with no extras.
        activity.sendBroadcast(intent);
    }
}
