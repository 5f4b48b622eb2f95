/*
 * Opens this app's store listing once the settings host reports it is initialized, and falls back
 * to the web listing page if no app handles the store URI; before initialization it posts a
 * BackgroundRunnable to the UI thread instead.
 */
package com.belnofen.icallscreen.incall;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belnofen.icallscreen.tasks.BackgroundRunnable;

public final class RateAppClickListener implements View.OnClickListener {
    public final SettingsScreen host;

    public RateAppClickListener(SettingsScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        SettingsScreen host = this.host;
        if (host.initialized) {
            // The URI is built from the running package name, so the listing always matches the
            // installed app.
            Uri uri = Uri.parse("market://details?id=" + host.hostActivity.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // NO_HISTORY | NEW_DOCUMENT | MULTIPLE_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                host.hostActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // This fallback is not inside a try block, so it throws if no browser is available
                // either.
                host.hostActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + host.hostActivity.getPackageName())));
            }
        } else {
            host.hostActivity.runOnUiThread(new BackgroundRunnable(4, this));
        }
    }
}
