/*
 * Click listener that passes a tap to the billing activity's back handling, so a button acts like
 * the system back key.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.InAppBillingActivity;

public final class BackButtonClick implements View.OnClickListener {

    public final InAppBillingActivity activity;

    public BackButtonClick(InAppBillingActivity activityObj) {
        this.activity = activityObj;
    }

    public void onClick(View it) {
        activity.onBackPressed();
    }
}
