/*
 * Marks SIM 2 as the choice on SimSelectionActivity: it calls uncheckAll, ticks sim2CheckBox and
 * sets selectedSim to sim2, the same steps SimSelectionSim2Listener takes.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.SimSelectionActivity;

public final class SimSelectionSim2ClickListener implements View.OnClickListener {

    public final SimSelectionActivity activity;

    public SimSelectionSim2ClickListener(SimSelectionActivity simSelectionActivity) {
        this.activity = simSelectionActivity;
    }

    @Override
    public void onClick(View view) {
        activity.uncheckAll();
        activity.sim2CheckBox.setChecked(true);
        activity.selectedSim = "sim2";
    }
}
