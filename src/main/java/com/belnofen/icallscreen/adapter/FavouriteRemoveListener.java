/*
 * Removes one contact from favourites when its row's button is clicked. It asks
 * Utils.removeFromFavourite to drop the contact ID, and only on success updates the
 * FavouritesScreen in place. The update covers the list, the static title and flag, the add and
 * clear buttons, a refresh broadcast and the screen's adapter. On failure it only shows a toast.
 */
package com.belnofen.icallscreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.incall.FavouritesScreen;
import com.belnofen.icallscreen.listeners.ScreenCallback;
import com.belnofen.icallscreen.model.recent.SimpleContact;
import com.belnofen.icallscreen.utils.Utils;

import java.util.ArrayList;

public final class FavouriteRemoveListener implements View.OnClickListener {
    public final ContactListAdapter2 adapter;
    public final int position;

    public FavouriteRemoveListener(ContactListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The callback is cast to FavouritesScreen below, so this listener only works inside that
        // screen; with no callback the click does nothing.
        ScreenCallback parent = (ScreenCallback) this.adapter.screenCallback;
        if (parent != null) {
            FavouritesScreen screen = (FavouritesScreen) parent;
            ArrayList contacts = screen.contacts;
            int position = this.position;
            String contactId = String.valueOf(((SimpleContact) contacts.get(position)).getContactID());
            Context context = screen.activity;
            if (Utils.removeFromFavourite(context, contactId)) {
                // The list entry is removed only after storage succeeds, so the list and the
                // stored favourites stay in step.
                screen.contacts.remove(position);
                FavouritesScreen.isFavouritesLoaded = true;
                FavouritesScreen.titleView.setVisibility(View.GONE);
                screen.addButton.setVisibility(View.VISIBLE);
                screen.clearButton.setText(context.getString(R.string.delete));
                context.sendBroadcast(new Intent("broadcast_refresh_favourite"));

                ContactListAdapter2 favouritesAdapter = screen.adapter;
                if (favouritesAdapter != null) {
                    // The adapter is pointed at the screen's list again before rebinding, so it
                    // shows the shortened list.
                    favouritesAdapter.contacts = screen.contacts;
                    favouritesAdapter.notifyDataSetChanged();
                }
            } else {
                Utils.showToast(context, context.getResources().getString(R.string.something_went_wrong));
            }
        }
    }
}
