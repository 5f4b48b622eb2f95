/*
 * Forwards ad lifecycle callbacks to two optional, publicly assigned listeners: click, impression,
 * show failure, dismissal and show events go to a FullScreenContentCallback, and earned rewards go
 * to an OnUserEarnedRewardListener. Every forwarding method does nothing while its listener field
 * is null.
 */
package com.belnofen.icallscreen.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.client.zze;

public final class RewardedAdCallbackProxy extends RewardedCallbackBase {
    public OnUserEarnedRewardListener rewardListener;
    public FullScreenContentCallback fullScreenCallback;
    @Override
    public final void onAdClicked() {
        // Reading the field once into a local keeps the null check and the call on the same object
        // even if the field is reassigned in between.
        FullScreenContentCallback callback = fullScreenCallback;
        if (callback!= null) {
            callback.onAdClicked();
        }

    }

    @Override
    public final void onAdImpression() {
        FullScreenContentCallback callback = fullScreenCallback;
        if (callback!= null) {
            callback.onAdImpression();
        }

    }

    @Override
    public final void onAdFailedToShow(zze error) {
        FullScreenContentCallback callback = fullScreenCallback;
        if (callback!= null) {
            // The error is converted through its zza() result before forwarding, so a null error
            // throws when a callback is set.
            callback.onAdFailedToShowFullScreenContent(error.zza());
        }

    }

    @Override
    public final void onAdDismissed() {
        FullScreenContentCallback callback = fullScreenCallback;
        if (callback!= null) {
            callback.onAdDismissedFullScreenContent();
        }

    }

    @Override
    public final void onAdShowed() {
        FullScreenContentCallback callback = fullScreenCallback;
        if (callback!= null) {
            callback.onAdShowedFullScreenContent();
        }

    }

    @Override
    public final void onUserEarnedReward(RewardData reward) {
        OnUserEarnedRewardListener listener = rewardListener;
        if (listener!= null) {
            // The reward reaches the listener wrapped in a MultiAdapter constructed with 14 and
            // the reward.
            listener.onUserEarnedReward(new MultiAdapter(14, reward));
        }

    }

    /**
     * Event codes are ignored.
     */
    @Override
    public final void onEvent(int code) {
    }
}
