/*
 * Sets a view to GONE when its animation ends, which ItemEventHandler uses after fading a frame
 * out so the frame stops taking space and touches.
 */
package com.belnofen.icallscreen.incall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    /**
     * kind only records the caller, 0 for the missed-calls controller and 1 for CallLogActivity;
     * both cases act the same.
     */
    public final int kind;
    public final View view;

    public HideOnAnimationEndListener(View view, int kind) {
        super();
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                super.onAnimationEnd(animation);
                this.view.setVisibility(View.GONE);
                return;
            default:
                super.onAnimationEnd(animation);
                this.view.setVisibility(View.GONE);
                return;
        }
    }
}
