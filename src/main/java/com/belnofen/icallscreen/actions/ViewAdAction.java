package com.belnofen.icallscreen.actions;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.ChangeCallButtonActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.incall.ChangeCallButtonClickListener;
import com.belnofen.icallscreen.incall.SettingsScreen;

/**
 * Runs after the interstitial with the clicked view. Kind 2 opens the change call button screen;
 * unlike the purchased path it makes no connection check.
 */
public final class ViewAdAction implements AdCompleteListener {
    public final int kind;
    public final Object target;
    public final View view;
    public final boolean flag;

    public ViewAdAction(int kind, Object target, View view, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.view = view;
        this.flag = flag;
    }

    @Override
    public void onAdComplete() {
        switch (kind) {
            default:
                SettingsScreen screen = ((ChangeCallButtonClickListener) target).screen;
                screen.activity.startActivity(new Intent(screen.activity, ChangeCallButtonActivity.class));
        }
    }
}
