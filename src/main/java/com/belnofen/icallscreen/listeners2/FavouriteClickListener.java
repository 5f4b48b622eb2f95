/*
 * Flips a contact's favourite state on each click. It changes the label, stores the change through
 * Utils.addRemoveFavById with flag 0 when leaving the favourite state and 1 when entering it, and
 * broadcasts "broadcast_refresh_favourite" in both branches.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.utils.Utils;

public final class FavouriteClickListener implements View.OnClickListener {
    /**
     * Defaults to false, so unless it is set from outside, the first click takes the add branch.
     */
    public boolean isFavourite;
    public final ContactDetailActivity activity;

    public FavouriteClickListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (isFavourite) {
            activity.favouriteText.setText(activity.getResources().getString(R.string.history_add_favourite));
            isFavourite = false;
            Utils.addRemoveFavById(activity, String.valueOf(activity.contactId), 0);

            intent = new Intent("broadcast_refresh_favourite");
        } else {
            activity.favouriteText.setText("Remove From Favourite");
            isFavourite = true;
            Utils.addRemoveFavById(activity, String.valueOf(activity.contactId), 1);
            intent = new Intent("broadcast_refresh_favourite");
        }
        activity.sendBroadcast(intent);
    }
}
