package com.belnofen.icallscreen.helper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up the recents lists: they always show the overscroll effect, even when their rows fit on
 * the screen.
 */
public final class OverScrollHelper {

    public static void setUpList(RecyclerView list) {
        list.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
