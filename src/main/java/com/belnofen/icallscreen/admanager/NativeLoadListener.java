/*
 * Stores each native ad received on the owning AdBannerLoader's nativeAd field, replacing any
 * earlier one, and logs it; nothing is displayed.
 */
package com.belnofen.icallscreen.admanager;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdBannerLoader owner;

    public NativeLoadListener(AdBannerLoader adBannerLoader) {
        this.owner = adBannerLoader;
    }

    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Log.d("showNativeBigNoFixOne12", " native onNativeAdLoaded");
        this.owner.nativeAd = nativeAd;
    }
}
