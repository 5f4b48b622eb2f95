package com.belnofen.icallscreen.listeners;

import android.view.View;

import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.incall.FeatureClickListener;

/**
 * Carries a settings click through the interstitial: when the ad flow ends, kind 1 opens the call
 * button backgrounds for the clicked view.
 */
public final class ViewAdListener implements AdCompleteListener {
    public final Object owner;
    public final int kind;
    public final View view;

    public ViewAdListener(Object owner, int kind, View view) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAdComplete() {
        switch (kind) {
            default:
                ((FeatureClickListener) owner).screen.openFeature(view);
        }
    }
}
