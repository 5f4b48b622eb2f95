/*
 * Receives interstitial load results for InterstitialManager and writes them into one of its two
 * slots. A loaded ad gets a FullScreenCallback whose type matches its slot (0 or 1) and that holds
 * this callback. Through it, later show events reach the same manager and context to clear the
 * slot and reload. A failed load empties the slot, so a later show sees null and skips the ad.
 */
package com.belnofen.icallscreen.admanager;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    // 0 stores the loaded ad as firstAd, any other value as secondAd
    public final int type;
    public final InterstitialManager manager;
    public final Context context;

    public InterstitialLoadCallback(InterstitialManager interstitialManager, Context context, int type) {
        this.type = type;
        this.manager = interstitialManager;
        this.context = context;
    }

    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.type) {
            case 0:
                super.onAdLoaded(interstitialAd);
                this.manager.firstAd = interstitialAd;
                Log.i("TAG", "onAdLoaded 1");
                // The callback is attached right after storing, so the ad carries it before
                // showInterstitial can display it.
                this.manager.firstAd.setFullScreenContentCallback(new FullScreenCallback(0, this));
                return;
            default:
                super.onAdLoaded(interstitialAd);
                this.manager.secondAd = interstitialAd;
                Log.i("TAG", "onAdLoaded 1");
                this.manager.secondAd.setFullScreenContentCallback(new FullScreenCallback(1, this));
                return;
        }
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.type) {
            case 0:
                Log.d("TAG", "The ad 1 Load Error.");
                this.manager.firstAd = null;
                return;
            default:
                Log.d("TAG", "The ad 1 Load Error.");
                this.manager.secondAd = null;
                return;
        }
    }
}
