/*
 * Writes the outcome of a rewarded ad load into RewardedManager.rewardedAd: the ad on success,
 * null on failure. The null check in showRewarded therefore tells whether an ad is ready.
 */
package com.belnofen.icallscreen.admanager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedManager manager;

    public RewardedLoadCallback(RewardedManager rewardedManager) {
        this.manager = rewardedManager;
    }

    public final void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        this.manager.rewardedAd = rewardedAd;
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.manager.rewardedAd = null;
    }
}
