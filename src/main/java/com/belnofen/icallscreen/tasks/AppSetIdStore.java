package com.belnofen.icallscreen.tasks;

import android.view.View;

import com.belnofen.icallscreen.activity.RingtoneActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.incall.RingtoneClickListener;
import com.belnofen.icallscreen.incall.SettingsScreen;
import com.belnofen.icallscreen.ui.NavigationHelper;
import com.belnofen.icallscreen.utils.Help;
import com.belnofen.icallscreen.utils.Utils;

/**
 * Carries a click through the interstitial. Kind 1: a RingtoneClickListener's ringtone screen
 * opens when a connection exists, else the no internet snackbar shows on the clicked view.
 */
public final class AppSetIdStore implements AdCompleteListener {
    public final Object owner;
    public final int kind;
    public final View view;

    public AppSetIdStore(Object owner, int kind, View view) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAdComplete() {
        switch (kind) {
            case 1:
                SettingsScreen host = ((RingtoneClickListener) owner).host;
                if (Utils.checkConnection(host.hostActivity)) {
                    Help.nextstep(host.hostActivity, RingtoneActivity.class);
                } else {
                    NavigationHelper.forView(view).show();
                }
                return;
            default:
                return;
        }
    }
}
