/*
 * Marks SIM 2 as the choice on SimSelectionActivity. uncheckAll runs first so it cannot clear the
 * tick on sim2CheckBox, and then selectedSim becomes sim2.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.SimSelectionActivity;

public final class SimSelectionSim2Listener implements View.OnClickListener {

    public final SimSelectionActivity activity;

    public SimSelectionSim2Listener(SimSelectionActivity simSelectionActivity) {
        this.activity = simSelectionActivity;
    }

    @Override
    public void onClick(View view) {
        activity.uncheckAll();
        activity.sim2CheckBox.setChecked(true);
        activity.selectedSim = "sim2";
    }
}
