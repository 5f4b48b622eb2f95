package com.belnofen.icallscreen.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.belnofen.icallscreen.admanager.AppOpenLoadCallback;
import com.belnofen.icallscreen.utils.Constant;

/**
 * Keeps an app-open ad loaded. AppOpenLoadCallback stores the loaded ad and its load time;
 * FullScreenCallback (type 2) tracks isShowingAd, and after the ad is dismissed clears it and calls
 * loadAd for the next one.
 */
public final class AppOpenManager {
    public static boolean isShowingAd = false;
    public final Context context;
    public AppOpenAd appOpenAd;
    public long loadTime = 0;

    public AppOpenManager(Context context) {
        this.context = context;
    }

    public final void loadAd() {
        AppOpenAd.load(context, Constant.appOpen, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenLoadCallback(this));
    }
}
