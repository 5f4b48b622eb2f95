/*
 * Opens the contact picker for adding a favourite. It sets the shared Utils.fromFav flag before
 * launch and starts the picker for a result with request code 3, which the owner activity's result
 * handling must match.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.SelectContactActivity;
import com.belnofen.icallscreen.utils.Utils;

public final class FavouriteClickListener implements View.OnClickListener {

    public final FavouritesScreen owner;

    public FavouriteClickListener(FavouritesScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Utils.fromFav = true;
        owner.activity.startActivityForResult(
                new Intent(owner.activity, SelectContactActivity.class),
                3
        );
    }
}
