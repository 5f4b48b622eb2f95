/*
 * Selects the always-ask option on the SIM selection screen: every option is unchecked, the ask
 * box is checked, and selectedSim becomes "ask" for SimSaveClickListener to store later.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.SimSelectionActivity;

public final class SimAskClickListener implements View.OnClickListener {
    public final SimSelectionActivity activity;

    public SimAskClickListener(SimSelectionActivity simSelectionActivity) {
        this.activity = simSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int simSlot = SimSelectionActivity.defaultSimSlot;
        SimSelectionActivity simSelectionActivity = this.activity;
        // Unchecking first leaves the ask box as the only ticked option.
        simSelectionActivity.uncheckAll();
        simSelectionActivity.askCheckBox.setChecked(true);
        simSelectionActivity.selectedSim = "ask";
    }
}
