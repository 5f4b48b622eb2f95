/*
 * Leaves the success screen on a back tap. Both Lottie views have their animations cancelled and
 * their drawables cleared before onBackPressed, so neither animation keeps running or holds its
 * drawable as the activity goes back.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.belnofen.icallscreen.activity.SuccessActivity;

public final class SuccessBackClickListener implements View.OnClickListener {
    public final SuccessActivity activity;

    public SuccessBackClickListener(SuccessActivity successActivity) {
        this.activity = successActivity;
    }

    @Override
    public final void onClick(View view) {
        SuccessActivity successActivity = this.activity;
        successActivity.successAnimation.cancelAnimation();
        successActivity.successAnimation.setImageDrawable(null);
        successActivity.secondAnimation.cancelAnimation();
        successActivity.secondAnimation.setImageDrawable(null);
        successActivity.onBackPressed();
    }
}
