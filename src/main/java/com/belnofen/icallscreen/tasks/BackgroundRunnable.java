package com.belnofen.icallscreen.tasks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.belnofen.icallscreen.incall.ConnectivityReceiver;
import com.belnofen.icallscreen.incall.FavouritesScreen;
import com.belnofen.icallscreen.incall.RateAppClickListener;
import com.belnofen.icallscreen.incall.SettingsScreen;

/**
 * Shared runnable; kind decides what target is. Kind 4 opens the app's store page in the browser
 * for a RateAppClickListener whose settings screen is not bound yet.
 */
public final class BackgroundRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BackgroundRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                // Favourites changed elsewhere: the favourites screen behind the receiver reloads.
                ((FavouritesScreen) ((ConnectivityReceiver) target).target).loadContacts();
                return;
            case 4:
                SettingsScreen host = ((RateAppClickListener) target).host;
                try {
                    host.hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + host.hostActivity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // no browser: nothing to open
                }
                return;
            default:
                return;
        }
    }
}
