package com.belnofen.icallscreen.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.CallBlockActivity;
import com.belnofen.icallscreen.activity.SelectContactActivity;
import com.belnofen.icallscreen.utils.Utils;

/**
 * Second option of the block dialog: closes it and opens the contact picker with request code 5,
 * whose result CallBlockActivity adds to the blocked numbers.
 */
public final class BlockOptionDialogClickListener implements View.OnClickListener {
    public final CallBlockActivity activity;
    public final Dialog dialog;

    public BlockOptionDialogClickListener(CallBlockActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Set before launching so the picker returns the number instead of calling it.
        Utils.fromBlock = true;
        activity.startActivityForResult(new Intent(activity, SelectContactActivity.class), 5);
    }
}
