package com.belnofen.icallscreen.listeners2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belnofen.icallscreen.wallpaper.BackgroundFragment;
import com.belnofen.icallscreen.wallpaper.OnlineThemesFragment;

/**
 * Pages of the wallpaper screen: page 0 the online video themes, page 1 the photo backgrounds.
 */
public final class CallerItemHolder extends FragmentStatePagerAdapter {
    /**
     * Public and mutable; it stays 0 until some code assigns it.
     */
    public int index;

    public CallerItemHolder(FragmentManager owner) {
        super(owner, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /** The page count: the number of tabs. */
    @Override
    public int getCount() {
        return index;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new OnlineThemesFragment() : new BackgroundFragment();
    }
}
