package com.belnofen.icallscreen.admanager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.config.AppConfig;
import com.belnofen.icallscreen.utils.Constant;

/**
 * Native ads. loadAds preloads one into nativeAd (the splash does, for MainActivity); loadAd shows the
 * preloaded ad in a container, or loads one when none is waiting; loadBanner loads a fresh one into
 * the container. NativeAdListener puts a loaded ad in place and hides the shimmer; BannerListener
 * hides the shimmer when the load fails.
 */
public final class AdBannerLoader {
    public static AdBannerLoader instance;
    public NativeAd nativeAd;
    public NativeAdView adView;

    public static AdBannerLoader getInstance() {
        if (instance == null) {
            instance = new AdBannerLoader();
        }
        return instance;
    }

    public final void loadAds(Context context) {
        if (AppConfig.adsEnabled) {
            AdLoader adLoader = new AdLoader.Builder(context, Constant.nativeAd)
                    .forNativeAd(new NativeLoadListener(this))
                    .withAdListener(new SilentAdListener())
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * A preloaded ad is shown once, then dropped.
     */
    public final void loadAd(Activity activity, FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout) {
        NativeAd preloaded = this.nativeAd;
        if (preloaded == null) {
            loadBanner(activity, frameLayout, shimmerFrameLayout);
            return;
        }
        this.nativeAd = null;
        new NativeAdListener(this, activity, frameLayout, shimmerFrameLayout).onNativeAdLoaded(preloaded);
    }

    public final void loadBanner(Activity activity, FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout) {
        if (AppConfig.adsEnabled) {
            AdLoader adLoader = new AdLoader.Builder(activity, Constant.nativeAd)
                    .forNativeAd(new NativeAdListener(this, activity, frameLayout, shimmerFrameLayout))
                    .withAdListener(new BannerListener(shimmerFrameLayout, 1))
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
            return;
        }
        shimmerFrameLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the ad view's headline, body, call to action and icon (hidden when the ad has none), then
     * registers the ad with the view.
     */
    public static void populateAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        TextView headline = nativeAdView.findViewById(R.id.ad_headline);
        TextView body = nativeAdView.findViewById(R.id.ad_body);
        Button callToAction = nativeAdView.findViewById(R.id.ad_call_to_action);
        ImageView icon = nativeAdView.findViewById(R.id.ad_app_icon);
        nativeAdView.setHeadlineView(headline);
        nativeAdView.setBodyView(body);
        nativeAdView.setCallToActionView(callToAction);
        nativeAdView.setIconView(icon);
        headline.setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            body.setVisibility(View.INVISIBLE);
        } else {
            body.setVisibility(View.VISIBLE);
            body.setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            callToAction.setVisibility(View.INVISIBLE);
        } else {
            callToAction.setVisibility(View.VISIBLE);
            callToAction.setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }
        nativeAdView.setNativeAd(nativeAd);
    }
}
