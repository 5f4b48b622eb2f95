package com.belnofen.icallscreen.tabs;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.WallpaperActivity;

/**
 * Tab listener of the wallpaper screen (kind 1): a tapped tab shows its page in the pager and its
 * custom view gets the selected background; the tab left loses it. selectedTabs holds the index of
 * the selected tab.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final WallpaperActivity activity;
    public final int kind;

    public TabSelectionListener(WallpaperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
        activity.selectedTabs.clear();
        activity.selectedTabs.add(tab.getPosition());
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.tab_selected_bg);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(0);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
