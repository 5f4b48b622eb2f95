/*
 * Opens SimSelectionActivity from GeneralActivity with an explicit intent when the bound view is
 * clicked; no extras are passed and no result is awaited.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.GeneralActivity;
import com.belnofen.icallscreen.activity.SimSelectionActivity;

public final class GeneralSimSelectionListener implements View.OnClickListener {

    public final GeneralActivity activity;

    public GeneralSimSelectionListener(GeneralActivity generalActivity) {
        this.activity = generalActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SimSelectionActivity.class));
    }
}
