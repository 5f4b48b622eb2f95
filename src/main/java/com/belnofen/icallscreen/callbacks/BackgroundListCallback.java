package com.belnofen.icallscreen.callbacks;

import android.content.Intent;

import com.belnofen.icallscreen.activity.DarkModeActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.incall.DarkModeClickListener;
import com.belnofen.icallscreen.incall.SettingsScreen;

/**
 * Shared callback; kind decides what payload is. Kind 6: after the interstitial, open the dark
 * mode settings of a DarkModeClickListener's screen in a new task.
 */
public final class BackgroundListCallback implements AdCompleteListener {
    public final int kind;
    public Object payload;

    public BackgroundListCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onAdComplete() {
        switch (kind) {
            case 6:
                SettingsScreen host = ((DarkModeClickListener) payload).host;
                Intent intent = new Intent(host.hostActivity, DarkModeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                host.hostActivity.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
