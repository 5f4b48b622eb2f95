/*
 * Clears the "inapp" flag in the activity's shared preferences, then leaves the screen as the back
 * key would. apply() writes to disk asynchronously, so leaving does not wait for the write.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.InAppBillingActivity;

public final class InAppResetClick implements View.OnClickListener {
    public final InAppBillingActivity activity;

    public InAppResetClick(InAppBillingActivity inAppBillingActivity) {
        this.activity = inAppBillingActivity;
    }

    public void onClick(View it) {
        activity.prefs.edit().putBoolean("inapp", false).apply();
        activity.onBackPressed();
    }
}
