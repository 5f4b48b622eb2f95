/*
 * Handles the confirm tap of a share dialog. It first dismisses the dialog, then builds a
 * plain-text ACTION_SEND intent with the app name as subject and a store link as text, and shows
 * it through a chooser.
 */
package com.belnofen.icallscreen.incall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.base.AlertDialog2;

/**
 * Confirm button of the share dialog that OptionsDialogClickListener opens: closes the dialog and
 * offers the app's store link to the share targets.
 */
public final class DialogConfirmClickListener implements View.OnClickListener {
    public final OptionsDialogClickListener owner;
    public final AlertDialog2 dialog;

    public DialogConfirmClickListener(OptionsDialogClickListener owner, AlertDialog2 dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The activity is reached through the owner's host, so this only works while that chain is
        // set.
        Activity activity = owner.host.hostActivity;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The link is built from the running package name, so it follows the installed app's id.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.main_share_with)));
    }
}
