/*
 * Load callback for the splash screen's app-open ad. A failed load moves straight to the next
 * screen. A successful load records the load time and the ad on the activity. If
 * SplashActivity.adShownOnce is false, it then shows the ad with a FullScreenCallback for the
 * activity; otherwise it asks the activity to load an ad again.
 */
package com.belnofen.icallscreen.listeners2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.belnofen.icallscreen.activity.SplashActivity;
import com.belnofen.icallscreen.admanager.FullScreenCallback;

import java.util.Date;

public final class SplashAppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashActivity activity;

    public SplashAppOpenAdCallback(SplashActivity delegate) {
        this.activity = delegate;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.activity.openNextScreen();
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        // Load time in epoch milliseconds; the age limit below, 14400000 ms, equals 4 × 60 × 60 ×
        // 1000.
        this.activity.adLoadTime = new Date().getTime();
        this.activity.appOpenAd = appOpenAd;

        boolean adShow = SplashActivity.adShownOnce;
        // Show the ad only if it was loaded less than four hours ago
        if (!adShow && this.activity.appOpenAd != null && new Date().getTime() - this.activity.adLoadTime < 14400000) {
            System.out.println("==== ads show");
            AppOpenAd appOpenAd1 = activity.appOpenAd;
            // The full-screen callback is set before show() so it receives the ad's show and
            // dismiss events.
            FullScreenCallback fullScreenContentCallback = new FullScreenCallback(3, activity);
            appOpenAd1.setFullScreenContentCallback(fullScreenContentCallback);
            activity.appOpenAd.show(this.activity);
        } else {
            // Reached when adShownOnce is true or a check fails; it starts another load instead of
            // showing this ad.
            activity.loadAppOpenAd();
        }
    }
}
