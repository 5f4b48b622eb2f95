/*
 * Builds an adaptive anchored banner and adds it to the given container, but only while
 * AppConfig.adsEnabled is true. BannerListener hides the shimmer placeholder when the load ends,
 * whether it succeeds or fails. With ads off, the placeholder is hidden at once. A lazily created
 * singleton is also offered.
 */
package com.belnofen.icallscreen.admanager;

import android.view.View;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.belnofen.icallscreen.config.AppConfig;
import com.belnofen.icallscreen.utils.Constant;

public final class BannerAds {
    public static BannerAds instance;

    public static void loadBanner(Activity activity, FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout) {
        if (AppConfig.adsEnabled) {
            AdView adView = new AdView(activity);
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // Width in dp is pixel width over density, truncated by the int cast: 1080 px at
            // density 3.0 gives 360.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density)));
            adView.setAdUnitId(Constant.banner);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new BannerListener(shimmerFrameLayout, 0));
            frameLayout.addView(adView);
            return;
        }
        // Ads off: no ad view is added, only the placeholder is hidden.
        shimmerFrameLayout.setVisibility(View.GONE);
    }

    /**
     * Creates the instance on the first call and returns that same one after.
     */
    public static BannerAds getInstance() {
        if (instance == null) {
            instance = new BannerAds();
        }
        return instance;
    }
}
