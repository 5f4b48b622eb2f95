/*
 * Displays a native ad when it arrives. It inflates the ad_unified layout into a NativeAdView,
 * records it on the owning AdBannerLoader, and fills it through AdBannerLoader.populateAdView. The
 * view then replaces whatever the container held. The container is made visible and the shimmer
 * placeholder is stopped and hidden, so the placeholder gives way only once there is content to
 * show.
 */
package com.belnofen.icallscreen.admanager;

import android.view.View;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnofen.icallscreen.R;

public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdBannerLoader owner;
    public final Activity activity;
    public final FrameLayout container;
    public final ShimmerFrameLayout shimmer;

    public NativeAdListener(AdBannerLoader adBannerLoader, Activity activity, FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout) {
        this.owner = adBannerLoader;
        this.activity = activity;
        this.container = frameLayout;
        this.shimmer = shimmerFrameLayout;
    }

    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Activity activity = this.activity;
        FrameLayout frameLayout = this.container;
        AdBannerLoader adBannerLoader = this.owner;
        // With a null parent, the layout's root params are not applied; FrameLayout.addView gives
        // the view default ones.
        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        adBannerLoader.adView = nativeAdView;
        AdBannerLoader.populateAdView(nativeAd, nativeAdView);
        // Clearing first keeps a repeated load from stacking a second ad view in the container.
        frameLayout.removeAllViews();
        frameLayout.addView(adBannerLoader.adView);
        frameLayout.setVisibility(View.VISIBLE);
        this.shimmer.stopShimmer();
        this.shimmer.setVisibility(View.GONE);
        Log.e("TAG", "onNativeAdLoaded: ");
    }
}
