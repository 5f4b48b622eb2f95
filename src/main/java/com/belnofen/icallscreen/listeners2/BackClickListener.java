/*
 * Forwards a click to the most-contacted screen's back handling, so the view acts exactly like the
 * system back button.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.MostContactedActivity;

public final class BackClickListener implements View.OnClickListener {

    public final MostContactedActivity activity;

    public BackClickListener(MostContactedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
