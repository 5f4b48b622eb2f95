/*
 * Opens the system data roaming settings screen from GeneralActivity through an implicit intent
 * carrying the settings action.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.GeneralActivity;

public final class GeneralDataRoamingListener implements View.OnClickListener {

    public final GeneralActivity activity;

    public GeneralDataRoamingListener(GeneralActivity generalActivity) {
        this.activity = generalActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent2 = new Intent();
        // NEW_TASK lets the settings screen start in a task separate from this activity's.
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent2.setAction("android.settings.DATA_ROAMING_SETTINGS");
        activity.startActivity(intent2);
    }
}
