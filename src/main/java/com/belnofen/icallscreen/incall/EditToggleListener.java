/*
 * Switches the favourites screen between browsing and edit mode, reading the current mode from the
 * clear button's label. Entering edit mode shows the title, hides the add button, relabels the
 * button and turns on the adapter's static selection flag. Leaving reverses these steps and
 * reloads contacts if favourites were loaded. Both branches reattach the adapter at the end.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.adapter.ContactListAdapter2;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;

public final class EditToggleListener implements View.OnClickListener {

    public final FavouritesScreen owner;

    public EditToggleListener(FavouritesScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only the exact text Edit enters edit mode; any other label, including the done string
        // set below, leaves it.
        if (owner.clearButton.getText().equals("Edit")) {
            FavouritesScreen.titleView.setVisibility(View.VISIBLE);
            owner.addButton.setVisibility(View.GONE);
            owner.clearButton.setText(owner.activity.getString(R.string.done));
            ContactListAdapter2.selectionMode = true;

            BaseRecyclerAdapter adapter = owner.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            FavouritesScreen.titleView.setVisibility(View.GONE);
            owner.addButton.setVisibility(View.VISIBLE);
            owner.clearButton.setText(owner.activity.getString(R.string.edit));
            ContactListAdapter2.selectionMode = false;

            if (FavouritesScreen.isFavouritesLoaded) {
                owner.loadContacts();
            }
        }

        // Setting the adapter again makes the list rebind its rows, so the changed selection flag
        // shows in both directions.
        owner.recyclerView.setAdapter(owner.adapter);
    }
}
