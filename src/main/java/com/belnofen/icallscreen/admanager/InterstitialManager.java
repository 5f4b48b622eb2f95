/*
 * Singleton that paces interstitials by counting calls and holds loaded ads in two slots.
 * showInterstitial first stores the caller's AdCompleteListener. If mobile or Wi-Fi data is
 * connected or connecting, it compares the static clickCount with AdsClass.appClick. On a match it
 * resets the count to 1 and shows secondAd; otherwise it adds one to the count. Whenever no ad is
 * shown, the listener runs at once and is cleared, so the caller always continues. When an ad does
 * show, FullScreenCallback runs and clears the listener after dismissal or a failed show.
 * loadInterstitial fills only secondAd.
 */
package com.belnofen.icallscreen.admanager;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.belnofen.icallscreen.config.AppConfig;
import com.belnofen.icallscreen.utils.AdsClass;
import com.belnofen.icallscreen.utils.Constant;

public final class InterstitialManager {
    /**
     * Starts at 3; a match resets it to 1, and each online call without a match raises it by one.
     */
    public static int clickCount = 3;
    public static InterstitialManager instance;
    public AdCompleteListener callback;
    public InterstitialAd firstAd;
    public InterstitialAd secondAd;

    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }

    public final void showInterstitial(Activity activity, AdCompleteListener adCompleteListener) {
        this.callback = adCompleteListener;
        int appClick = AdsClass.appClick;
        Log.e("TAG", "showInter: " + appClick);
        Log.e("TAG", "showInter: " + clickCount);
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
        // Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. Either one connected or
        // connecting counts as online.
        if (stateOf(connectivityManager, 0) == NetworkInfo.State.CONNECTED || stateOf(connectivityManager, 0) == NetworkInfo.State.CONNECTING || stateOf(connectivityManager, 1) == NetworkInfo.State.CONNECTING || stateOf(connectivityManager, 1) == NetworkInfo.State.CONNECTED) {
            Log.e("TAG", "showInter: trueeee");
            int count = clickCount;
            // Example with appClick 3 and clickCount 3: they match, the count becomes 1 and
            // secondAd shows. The next two calls raise it to 2 and then 3, so the third call after
            // that shows an ad again.
            if (count == appClick) {
                clickCount = 1;
                InterstitialAd interstitialAd = this.secondAd;
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                    return;
                }
                Log.e("TAG", "showInter:elseeeee ");
                AdCompleteListener listener = this.callback;
                // Ad not loaded: the caller continues at once instead of waiting for an ad.
                if (listener == null) {
                    return;
                }
                listener.onAdComplete();
                this.callback = null;
                return;
            }
            clickCount = count + 1;
            AdCompleteListener listener = this.callback;
            if (listener != null) {
                listener.onAdComplete();
                this.callback = null;
            }
        } else if (stateOf(connectivityManager, 0) != NetworkInfo.State.DISCONNECTED) {
            stateOf(connectivityManager, 1);
            AdCompleteListener listener = this.callback;
            if (listener != null) {
                listener.onAdComplete();
                this.callback = null;
            }
        } else {
            AdCompleteListener listener = this.callback;
            if (listener != null) {
                listener.onAdComplete();
                this.callback = null;
            }
        }
    }

    /**
     * Reads the per-type NetworkInfo state. A null info, such as for a type the device lacks, maps
     * to UNKNOWN, which counts as offline.
     */
    private static NetworkInfo.State stateOf(ConnectivityManager connectivityManager, int type) {
        NetworkInfo info = connectivityManager.getNetworkInfo(type);
        return info != null ? info.getState() : NetworkInfo.State.UNKNOWN;
    }

    /**
     * Initializes the SDK on every call, then loads into secondAd through a type-1 callback. With
     * ads disabled, the slot is emptied instead.
     */
    public final void loadInterstitial(Context mainActivity) {
        if (AppConfig.adsEnabled) {
            MobileAds.initialize(mainActivity, new InitListener(1));
            InterstitialAd.load(mainActivity, Constant.inter, new AdRequest.Builder().build(), new InterstitialLoadCallback(this, mainActivity, 1));
            return;
        }
        this.secondAd = null;
    }
}
