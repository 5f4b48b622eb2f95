/*
 * When an animation ends, this hides the dialpad backspace button. If the text captured at
 * construction is non-empty, it shows the button again and starts the controller's exit animation
 * on it. The activity is reached through the watcher's current object, which must be a
 * MainActivity or the cast throws.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import android.view.animation.Animation;

import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.incall.DialpadController;
import com.belnofen.icallscreen.incall.SearchTextWatcher;

public final class AnimationVisibilityListener implements Animation.AnimationListener {

    public final SearchTextWatcher host;
    public final CharSequence text;

    public AnimationVisibilityListener(SearchTextWatcher host, CharSequence charSequence) {
        this.host = host;
        this.text = charSequence;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        SearchTextWatcher searchTextWatcher = this.host;
        ((MainActivity) searchTextWatcher.getCurrentObject()).keypadTab.backspaceButton.setVisibility(View.GONE);
        // The button is hidden first, so empty text, for example after the last digit is erased,
        // leaves it gone and skips the animation.
        if (this.text.length() > 0) {
            ((MainActivity) searchTextWatcher.getCurrentObject()).keypadTab.backspaceButton.setVisibility(View.VISIBLE);
            DialpadController dialpadController = ((MainActivity) searchTextWatcher.getCurrentObject()).keypadTab;
            dialpadController.backspaceButton.startAnimation(dialpadController.exitAnimation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
