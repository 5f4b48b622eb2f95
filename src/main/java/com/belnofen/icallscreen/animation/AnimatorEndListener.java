package com.belnofen.icallscreen.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.belnofen.icallscreen.activity.SuccessActivity;

/**
 * Runs when an animation ends; kind says for which screen. Kind 10, target SuccessActivity: the
 * success animation played once, so the second animation is shown and started.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SuccessActivity activity = (SuccessActivity) this.target;
        activity.secondAnimation.setVisibility(View.VISIBLE);
        activity.secondAnimation.playAnimation();
    }
}
