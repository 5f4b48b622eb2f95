/*
 * Marks SIM 1 as the choice on SimSelectionActivity with the same steps as
 * SimSelectionSim1Listener: uncheckAll, tick sim1CheckBox, then set selectedSim to sim1.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.SimSelectionActivity;

public final class SimSelectionSimOneListener implements View.OnClickListener {

    public final SimSelectionActivity activity;

    public SimSelectionSimOneListener(SimSelectionActivity simSelectionActivity) {
        this.activity = simSelectionActivity;
    }

    @Override
    public void onClick(View view) {
        activity.uncheckAll();
        activity.sim1CheckBox.setChecked(true);
        activity.selectedSim = "sim1";
    }
}
