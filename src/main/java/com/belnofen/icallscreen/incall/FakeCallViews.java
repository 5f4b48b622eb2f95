package com.belnofen.icallscreen.incall;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.adapter.DataChangeListener;
import com.belnofen.icallscreen.utils.PrefManager;

/**
 * Holds view and preference references for the fake call screen. onDataChanged is empty, so data
 * changes trigger no refresh here.
 */
public final class FakeCallViews implements DataChangeListener {
    public ImageView imageView;
    public int selectedType;
    public TextView nameView;
    public TextView numberView;
    public FakeCallActivity activity;
    public PrefManager prefs;
    public int selectedIndex;
    public RelativeLayout secondLayout;
    public Boolean isFavorite;
    public RelativeLayout firstLayout;

    @Override
    public final void onDataChanged() {
    }
}
