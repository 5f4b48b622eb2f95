/*
 * Holds a CharSequence given at construction for an Animation.AnimationListener whose start and
 * repeat callbacks are empty.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.animation.Animation;

public final class TextAnimationListener implements Animation.AnimationListener {

    /**
     * Set once in the constructor and read in onAnimationEnd.
     */
    public final CharSequence text;

    public TextAnimationListener(CharSequence text) {
        this.text = text;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // No action needed on start
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        text.length();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // No action needed on repeat
    }
}
