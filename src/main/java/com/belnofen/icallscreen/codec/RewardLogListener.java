package com.belnofen.icallscreen.codec;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Shared class whose role is chosen by kind. Kind 1 is the rewarded ad's reward listener
 * (RewardedManager): the unlock itself is done when the ad is dismissed, in
 * RewardDismissCallback, so the reward only gets logged here.
 */
public final class RewardLogListener implements OnUserEarnedRewardListener {
    public final int kind;

    public RewardLogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("TAG", "The user earned the reward.");
    }
}
