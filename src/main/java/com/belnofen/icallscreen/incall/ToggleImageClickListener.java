/*
 * Flips state.isFavorite on each tap and swaps the image between the on and off drawables to
 * match; SaveSettingsClickListener later stores the flag under "vibrate".
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

import com.belnofen.icallscreen.R;

public final class ToggleImageClickListener implements View.OnClickListener {

    public final FakeCallViews state;


    public ToggleImageClickListener(FakeCallViews state) {

        this.state = state;
    }

    @Override
    public void onClick(View v) {
        if (!state.isFavorite) {
            state.imageView.setImageResource(R.drawable.ic_on);
            state.isFavorite = true;
        } else {
            state.imageView.setImageResource(R.drawable.ic_off);
            state.isFavorite = false;
        }
    }
}
