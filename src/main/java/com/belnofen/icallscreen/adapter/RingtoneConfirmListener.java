/*
 * Runs when the user accepts the ad offer in the premium unlock dialog. It passes the RINGTONE
 * table, the ringtone's name and the NAME column to the database's resetPremium, hides the row's
 * badge and closes the dialog. It then hands the badge and the same table, name and column to
 * RewardedManager.showRewarded along with the adapter's activity and context.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belnofen.icallscreen.admanager.RewardedManager;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import com.belnofen.icallscreen.model.ringtone.RingtoneDataItem;

public final class RingtoneConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog; public final RingtoneItemClickListener parent;

    public RingtoneConfirmListener(RingtoneItemClickListener ringtoneItemClickListener, AlertDialog alertDialog) {
        this.parent = ringtoneItemClickListener;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        RingtoneItemClickListener ringtoneItemClickListener = parent;
        ThemeDatabaseHelper themeDatabaseHelper = ringtoneItemClickListener.adapter.database;
        // The ringtone is read at the parent's captured position, so the adapter's list must still
        // hold that index.
        themeDatabaseHelper.resetPremium("RINGTONE", ((RingtoneDataItem) ringtoneItemClickListener.adapter.items.get(ringtoneItemClickListener.position)).getName(), "NAME");
        parent.holder.badge.setVisibility(View.GONE);
        dialog.dismiss();
        RingtoneAdapter ringtoneAdapter = ringtoneItemClickListener.adapter;
        RewardedManager.getInstance().showRewarded(ringtoneAdapter.activity, ringtoneAdapter.context, parent.holder.badge, ((RingtoneDataItem) ringtoneAdapter.items.get(ringtoneItemClickListener.position)).getName(), "RINGTONE", "NAME");
        dialog.dismiss();
    }
}
