/*
 * Writes the fake call settings held in state to preferences, then shows a short "Saved" toast.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.utils.PrefManager;

public final class SaveSettingsClickListener implements View.OnClickListener {

    public final FakeCallViews state;

    public SaveSettingsClickListener(FakeCallViews state) {
        this.state = state;
    }

    @Override
    public void onClick(View v) {

        PrefManager prefs = state.prefs;
        // Keys pair with fields: callTime stores selectedIndex, talkTime selectedType, and vibrate
        // isFavorite, the values the time dialogs and the image toggle set.
        prefs.setInt("callTime", state.selectedIndex);
        prefs.setInt("talkTime", state.selectedType);
        prefs.setBoolean("vibrate", state.isFavorite);
        Toast.makeText(state.activity, "Saved", Toast.LENGTH_SHORT).show();
    }
}
