/*
 * Opens a WhatsApp chat with the CallinfoActivity number through a WhatsApp send link, after
 * checking that WhatsApp is installed. The screen is closed whether or not the chat opened.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.CallinfoActivity;

public final class WhatsappClickListener implements View.OnClickListener {
    public final CallinfoActivity activity;

    public WhatsappClickListener(CallinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CallinfoActivity act = activity;
        String urlStr = "https://api.whatsapp.com/send?phone=" + act.phoneNumber;
        try {
            // getPackageInfo throws NameNotFoundException when the package is missing, which sends
            // control to the toast without starting any activity.
            act.context.getPackageManager().getPackageInfo("com.whatsapp", 1);
            Intent waIntent = new Intent(Intent.ACTION_VIEW);
            waIntent.setData(Uri.parse(urlStr));
            act.startActivity(waIntent);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(act.context, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        act.closeScreen();
    }
}
