/*
 * Hides the shimmer placeholder once a banner load ends, so it is gone after either a successful
 * load or a failure.
 */
package com.belnofen.icallscreen.admanager;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerListener extends AdListener {
    public final int type;
    public final ShimmerFrameLayout shimmer;

    public BannerListener(ShimmerFrameLayout shimmerFrameLayout, int type) {
        this.type = type;
        this.shimmer = shimmerFrameLayout;
    }

    public final void onAdLoaded() {
        super.onAdLoaded();
        this.shimmer.setVisibility(View.GONE);
    }

    /**
     * A failure hides the placeholder just as a load does.
     */
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.shimmer.setVisibility(View.GONE);
    }
}
