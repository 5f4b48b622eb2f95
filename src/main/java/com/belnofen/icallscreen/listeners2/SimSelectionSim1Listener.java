/*
 * Marks SIM 1 as the choice on SimSelectionActivity: it calls uncheckAll, ticks sim1CheckBox and
 * records the choice in selectedSim.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.SimSelectionActivity;

public final class SimSelectionSim1Listener implements View.OnClickListener {

    public final SimSelectionActivity activity;

    public SimSelectionSim1Listener(SimSelectionActivity simSelectionActivity) {
        this.activity = simSelectionActivity;
    }

    @Override
    public void onClick(View view) {
        // Runs before setChecked so that it cannot undo the tick set on the next line.
        activity.uncheckAll();
        activity.sim1CheckBox.setChecked(true);
        // selectedSim takes one of "sim1", "sim2" or "ask" from these listeners.
        activity.selectedSim = "sim1";
    }
}
