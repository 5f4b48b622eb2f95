/*
 * Handles full-screen ad events for several owners, choosing behaviour by type. Types 0 and 1
 * serve InterstitialManager's firstAd and secondAd slots through an InterstitialLoadCallback, type
 * 2 serves AppOpenManager, and any other value serves a SplashActivity. On dismissal or a failed
 * show, an interstitial slot is cleared, a new load starts, and the manager's pending
 * AdCompleteListener runs once and is then cleared. On dismissal, the app open case clears its ad,
 * resets the shared isShowingAd flag and reloads, while the splash case moves to the next screen.
 * On show, static flags record that an ad is up.
 */
package com.belnofen.icallscreen.admanager;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.belnofen.icallscreen.activity.SplashActivity;
import com.belnofen.icallscreen.ads.AppOpenManager;

public final class FullScreenCallback extends FullScreenContentCallback {
    // 0/1: interstitial load callback, 2: app open manager, otherwise splash activity
    public final int type;
    /**
     * Cast according to type: InterstitialLoadCallback, AppOpenManager or SplashActivity. An
     * object of the wrong class throws ClassCastException.
     */
    public final Object target;

    public FullScreenCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private void logError(AdError adError) {
    }

    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0:
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) this.target;
                interstitialLoadCallback.manager.firstAd = null;
                Log.d("TAG", "The ad 1 was dismissed.");
                // loadInterstitial always loads with a type-1 callback, so the fresh ad lands in
                // secondAd rather than the firstAd just cleared.
                interstitialLoadCallback.manager.loadInterstitial(interstitialLoadCallback.context);
                AdCompleteListener adCompleteListener = interstitialLoadCallback.manager.callback;
                if (adCompleteListener != null) {
                    adCompleteListener.onAdComplete();
                    interstitialLoadCallback.manager.callback = null;
                    return;
                }
                return;
            case 1:
                InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) this.target;
                InterstitialManager manager = loadCallback.manager;
                manager.secondAd = null;
                Log.d("TAG", "The ad 1 was dismissed.");
                loadCallback.manager.loadInterstitial(loadCallback.context);
                AdCompleteListener listener = loadCallback.manager.callback;
                if (listener != null) {
                    listener.onAdComplete();
                    loadCallback.manager.callback = null;
                    return;
                }
                return;
            case 2:
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                appOpenManager.appOpenAd = null;
                // Static flag shared by all AppOpenManager instances; it is set true in
                // onAdShowedFullScreenContent for type 2.
                AppOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                return;
            default:
                // Cleared on dismissal; it is set true only when a type-3 callback's ad shows.
                SplashActivity.adShownOnce = false;
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.appOpenAd = null;
                splashActivity.openNextScreen();
                return;
        }
    }

    /**
     * For types 0 and 1, a failed show clears the slot and reloads. The pending listener runs
     * once, then is cleared.
     */
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            case 0:
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) this.target;
                interstitialLoadCallback.manager.firstAd = null;
                Log.d("TAG", "The ad 1 failed to show.");
                interstitialLoadCallback.manager.loadInterstitial(interstitialLoadCallback.context);
                AdCompleteListener adCompleteListener = interstitialLoadCallback.manager.callback;
                if (adCompleteListener != null) {
                    adCompleteListener.onAdComplete();
                    interstitialLoadCallback.manager.callback = null;
                }
                return;
            case 1:
                InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) this.target;
                loadCallback.manager.secondAd = null;
                Log.d("TAG", "The ad 1 failed to show.");
                loadCallback.manager.loadInterstitial(loadCallback.context);
                AdCompleteListener listener = loadCallback.manager.callback;
                if (listener != null) {
                    listener.onAdComplete();
                    loadCallback.manager.callback = null;
                }
                return;
            case 2:
                // A failed app open show does nothing, so isShowingAd keeps its value and no
                // reload starts.
                return;
            // The splash still advances to the next screen even though no ad appeared.
            default:
                ((SplashActivity) this.target).openNextScreen();
                return;
        }
    }

    public final void onAdShowedFullScreenContent() {
        int i = this.type;
        // Only type 3 sets adShownOnce and only type 2 sets isShowingAd; every other type falls
        // through to the base class call.
        if (i != 3) {
            switch (i) {
                case 2:
                    AppOpenManager.isShowingAd = true;
                    return;
                default:
                    super.onAdShowedFullScreenContent();
                    return;
            }
        } else {
            SplashActivity.adShownOnce = true;
        }
    }
}
