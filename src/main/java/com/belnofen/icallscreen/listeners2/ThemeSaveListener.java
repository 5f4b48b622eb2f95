/*
 * Stores tempTheme under SP_Helper.SYSTEM_THEME, applies defaultTheme through ThemeHelper and
 * finishes DarkModeActivity. Both values are read from the activity, where
 * ThemeCheckedChangeListener sets them.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.DarkModeActivity;
import com.belnofen.icallscreen.theme.ThemeHelper;
import com.belnofen.icallscreen.utils.SP_Helper;

public final class ThemeSaveListener implements View.OnClickListener {
    public final DarkModeActivity activity;
    public ThemeSaveListener(DarkModeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        SP_Helper.putIntValueInSharedpreference(activity, SP_Helper.SYSTEM_THEME, activity.tempTheme);
        ThemeHelper.applyTheme(activity.defaultTheme);
        activity.finish();
    }
}
