/*
 * Opens a WhatsApp chat link for the caller-info number when the com.whatsapp package is
 * installed, otherwise shows a toast, and then calls onActionDone after either outcome of that
 * check.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.CallinfoActivity;

public final class WhatsAppClickListener implements View.OnClickListener {
    public final CallinfoActivity activity;

    public WhatsAppClickListener(CallinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String keypadNumber = "https://api.whatsapp.com/send?phone=" + activity.number;

        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which makes
            // this call the install check; the intent is built only after it succeeds.
            activity.context.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(keypadNumber));
            activity.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity.context, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        activity.onActionDone();
    }
}
