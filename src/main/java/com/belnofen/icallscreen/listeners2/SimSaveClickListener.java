/*
 * Saves the SIM choice held in the activity's selectedSim under the "simpref" preference key, then
 * closes the selection screen.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.SimSelectionActivity;

public final class SimSaveClickListener implements View.OnClickListener {
    public final SimSelectionActivity activity;

    public SimSaveClickListener(SimSelectionActivity simSelectionActivity) {
        this.activity = simSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        SimSelectionActivity simSelectionActivity = this.activity;
        // Stores whatever selectedSim holds at the moment of the click, such as "ask" set by
        // SimAskClickListener.
        simSelectionActivity.prefManager.setString("simpref", simSelectionActivity.selectedSim);
        simSelectionActivity.finish();
    }
}
