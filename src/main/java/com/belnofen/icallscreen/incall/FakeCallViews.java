/*
 * Binds the fake-call settings panel in FakeCallActivity. It reads the saved values from
 * PrefManager, shows them in two rows and a toggle image, and wires click listeners for both rows,
 * the toggle and the save button. Those listeners receive this object and share its fields as the
 * current, unsaved selection.
 */
package com.belnofen.icallscreen.incall;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.adapter.DataChangeListener;
import com.belnofen.icallscreen.utils.PrefManager;

public final class FakeCallViews implements DataChangeListener {
    public ImageView imageView;
    /**
     * Holds the "talkTime" value in seconds (default 240), shown in numberView.
     */
    public int selectedType;
    public TextView nameView;
    public TextView numberView;
    public FakeCallActivity activity;
    public PrefManager prefs;
    /**
     * Holds the "callTime" value in seconds (default 30), shown in nameView as "End call after
     * 30s".
     */
    public int selectedIndex;
    public RelativeLayout secondLayout;
    /**
     * Holds the "vibrate" flag (default true). It picks ic_on or ic_off for the toggle image.
     */
    public Boolean isFavorite;
    public RelativeLayout firstLayout;

    /**
     * Binds the settings panel: call time row, talk time row and vibrate toggle show the saved
     * values ("callTime" 30 s, "talkTime" 240 s and "vibrate" on by default); saveButton stores
     * them.
     */
    public FakeCallViews(FakeCallActivity activity, TextView saveButton, PrefManager prefs) {
        this.activity = activity;
        this.prefs = prefs;
        this.firstLayout = activity.findViewById(R.id.ll_layout_one);
        this.secondLayout = activity.findViewById(R.id.ll_layout_two);
        this.nameView = activity.findViewById(R.id.tvTime);
        this.numberView = activity.findViewById(R.id.tvDuration);
        this.imageView = activity.findViewById(R.id.toggle);
        this.selectedIndex = prefs.getInt("callTime", 30);
        this.selectedType = prefs.getInt("talkTime", 240);
        this.isFavorite = prefs.getBoolean("vibrate", true);
        this.nameView.setText("End call after " + selectedIndex + "s");
        this.numberView.setText(selectedType + "s");
        this.imageView.setImageResource(isFavorite ? R.drawable.ic_on : R.drawable.ic_off);
        this.firstLayout.setOnClickListener(new CallTimeDialogClickListener(this));
        this.secondLayout.setOnClickListener(new TalkTimeDialogClickListener(this));
        this.imageView.setOnClickListener(new ToggleImageClickListener(this));
        saveButton.setOnClickListener(new SaveSettingsClickListener(this));
    }

    /**
     * Does nothing, so data-change notifications leave the panel as it is.
     */
    @Override
    public final void onDataChanged() {
    }
}
