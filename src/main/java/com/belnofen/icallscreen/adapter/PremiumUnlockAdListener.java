/*
 * Dismisses the unlock dialog and asks RewardedManager to show a rewarded ad for the tapped
 * category, passing the adapter's activity, the row's premium icon, the category id, and the table
 * and column that identify its database row.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belnofen.icallscreen.admanager.RewardedManager;
import com.belnofen.icallscreen.model.DataDTO;

public final class PremiumUnlockAdListener implements View.OnClickListener {
    public final ButtonBackgroundClickListener parent;
    public final AlertDialog dialog;

    public PremiumUnlockAdListener(final ButtonBackgroundClickListener parent, final AlertDialog dialog) {
        this.parent =parent ;
        this.dialog =dialog ;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        // Every argument is read through the ButtonBackgroundClickListener that built this one, so
        // its position must still index the adapter's categories.
        RewardedManager.getInstance().showRewarded(this.parent.owner.activity, KeypadCategoryAdapter.appContext, this.parent.holder.premiumIcon, ((DataDTO)this.parent.owner.categories.get(this.parent.position)).getCategoryId(), "BUTTON_BACKGROUND", "CATEGORYID");
        this.dialog.dismiss();
    }
}
