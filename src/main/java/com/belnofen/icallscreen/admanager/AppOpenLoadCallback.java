/*
 * Receives the result of an app open ad load. On success it stores the ad and its load time on the
 * AppOpenManager it was given. A failed load does nothing.
 */
package com.belnofen.icallscreen.admanager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.belnofen.icallscreen.ads.AppOpenManager;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = appOpenAd;
        // Load time in epoch milliseconds, taken from Date.getTime().
        appOpenManager.loadTime = new Date().getTime();
    }
}
