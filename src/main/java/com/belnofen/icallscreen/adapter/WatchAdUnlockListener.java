/*
 * Watch-ad button of the locked-background dialog. It clears the premium mark for the category in
 * the BUTTON_BACKGROUND table, hides the tile's premium icon, closes the dialog and then asks
 * RewardedManager to show a rewarded ad for the same category.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.belnofen.icallscreen.admanager.RewardedManager;
import com.belnofen.icallscreen.model.DataDTO;

public final class WatchAdUnlockListener implements View.OnClickListener {
    public final ThemeItemClickListener2 owner;
    public final AlertDialog dialog;

    public WatchAdUnlockListener(ThemeItemClickListener2 owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        KeypadCategoryAdapter page = owner.page;

        // The row is unlocked by category id, the same key that ThemeItemClickListener2 used to
        // read PREMIUM, so the next tap on this tile takes the free path.
        page.database.resetPremium("BUTTON_BACKGROUND", ((DataDTO) page.categories.get(owner.position)).getCategoryId(), "CATEGORYID");
        CategoryImageViewHolder holder = owner.adapter;
        holder.premiumIcon.setVisibility(View.GONE);
        Dialog dialog2 = this.dialog;
        dialog2.dismiss();
        // The table, id and column names passed here match the ones used to unlock the row above.
        RewardedManager.getInstance().showRewarded(page.activity, KeypadCategoryAdapter.appContext, holder.premiumIcon, ((DataDTO) page.categories.get(owner.position)).getCategoryId(), "BUTTON_BACKGROUND", "CATEGORYID");
        dialog2.dismiss();
    }
}
