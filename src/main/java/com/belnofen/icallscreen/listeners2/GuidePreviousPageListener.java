/*
 * Moves GuideActivity's ViewPager2 back by one page on each click.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.belnofen.icallscreen.activity.GuideActivity;

public final class GuidePreviousPageListener implements View.OnClickListener {

    public final GuideActivity activity;

    public GuidePreviousPageListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override
    public void onClick(View view) {
        ViewPager2 pager = activity.viewPager;
        // On the first page this asks for -1, which ViewPager2 clamps to 0, so the pager stays
        // where it is.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }
}
