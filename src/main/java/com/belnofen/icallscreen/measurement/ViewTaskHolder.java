package com.belnofen.icallscreen.measurement;

import android.view.View;

import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.incall.ActionClickListener;

/**
 * Carries a settings click through the interstitial: when the ad flow ends, kind 1 opens the
 * keypad themes for the clicked view.
 */
public final class ViewTaskHolder implements AdCompleteListener {
    public final Object owner;
    public final int kind;
    public final View view;

    public ViewTaskHolder(Object owner, int kind, View view) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAdComplete() {
        switch (kind) {
            default:
                ((ActionClickListener) owner).host.openKeypad(view);
        }
    }
}
