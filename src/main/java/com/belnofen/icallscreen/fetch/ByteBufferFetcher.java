package com.belnofen.icallscreen.fetch;

import android.content.Intent;

import com.belnofen.icallscreen.activity.SpeedDialActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.incall.SettingsScreen;
import com.belnofen.icallscreen.incall.SpeedDialClickListener;

/**
 * Shared callback; kind decides what callback is. Kind 3: after the interstitial, open speed dial
 * from a SpeedDialClickListener's screen in a new task.
 */
public final class ByteBufferFetcher implements AdCompleteListener {
    public final int kind;
    public Object callback;

    public ByteBufferFetcher(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onAdComplete() {
        switch (kind) {
            case 3:
                SettingsScreen host = ((SpeedDialClickListener) callback).host;
                Intent intent = new Intent(host.hostActivity, SpeedDialActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                host.hostActivity.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
