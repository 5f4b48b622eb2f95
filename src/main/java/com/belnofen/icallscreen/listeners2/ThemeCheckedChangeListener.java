/*
 * Keeps the dark and light checkboxes of DarkModeActivity mutually exclusive and records the
 * matching theme values on the activity, where ThemeSaveListener reads them. mode 0 handles the
 * dark box, and any other mode handles the light box. Either branch sets themeImage to
 * toggle_light_mode.
 */
package com.belnofen.icallscreen.listeners2;

import android.widget.CompoundButton;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.DarkModeActivity;

public final class ThemeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final DarkModeActivity activity;

    public ThemeCheckedChangeListener(DarkModeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DarkModeActivity act = activity;
        switch (mode) {
            case 0:
                // dark theme checkbox changed
                DarkModeActivity.themeImage.setImageResource(R.drawable.toggle_light_mode);
                // The box that changed takes isChecked and the other box takes the opposite, so
                // exactly one box is left ticked.
                act.darkCheckBox.setChecked(isChecked);
                act.lightCheckBox.setChecked(!isChecked);
                // The box left ticked decides: dark gives 2 and 102 and light gives 1 and 101;
                // ThemeSaveListener stores tempTheme and applies defaultTheme.
                act.defaultTheme = isChecked ? 2 : 1;
                act.tempTheme = isChecked ? 102 : 101;
                break;
            default:
                // light theme checkbox changed
                DarkModeActivity.themeImage.setImageResource(R.drawable.toggle_light_mode);
                act.lightCheckBox.setChecked(isChecked);
                act.darkCheckBox.setChecked(!isChecked);
                // Example: ticking light gives defaultTheme 1 and tempTheme 101, while unticking
                // it gives 2 and 102, the dark values.
                act.defaultTheme = isChecked ? 1 : 2;
                act.tempTheme = isChecked ? 101 : 102;
                break;
        }
    }
}
