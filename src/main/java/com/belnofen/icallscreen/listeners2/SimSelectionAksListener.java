package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.SimSelectionActivity;

/**
 * Ticks only askCheckBox and stores "ask" as selectedSim, the third value alongside "sim1" and
 * "sim2".
 */
public final class SimSelectionAksListener implements View.OnClickListener {

    public final SimSelectionActivity activity;

    public SimSelectionAksListener(SimSelectionActivity simSelectionActivity) {
        this.activity = simSelectionActivity;
    }

    @Override
    public void onClick(View view) {
        activity.uncheckAll();
        activity.askCheckBox.setChecked(true);
        activity.selectedSim = "ask";
    }
}
