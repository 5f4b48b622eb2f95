package com.belnofen.icallscreen.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.belnofen.icallscreen.activity.GuideActivity;

/**
 * Page callback of the guide pager (type 2, owner GuideActivity): the previous-page button shows
 * from the second page on.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int type;
    public final GuideActivity activity;

    public PageChangeListener(int type, GuideActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.cardView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
