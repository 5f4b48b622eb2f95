/*
 * Wires the call-history screen of a host activity. The constructor initialises preferences, finds
 * the edit and done bars, the two buttons, the missed-call banner, the segmented control and the
 * two frames, panels and lists, then registers a segment listener and the click listeners. The
 * bars and buttons are static, so each new controller overwrites them for every other user of this
 * class. Selecting a number starts a call through the SIM dialog only while the edit button reads
 * Edit. Both banner methods reset the stored missed count.
 */
package com.belnofen.icallscreen.incall;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.SimDailog;
import com.belnofen.icallscreen.adapter.CallHistoryAdapter;
import com.belnofen.icallscreen.listeners.CallActionListener;
import com.belnofen.icallscreen.selection.SelectionList;
import com.belnofen.icallscreen.selection.SelectionManager;
import com.belnofen.icallscreen.utils.AutofitRecyclerView;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.Utils;

import java.util.ArrayList;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public final class MissedCallsController implements CallActionListener {

    public final Activity activity;

    public static View editBar;
    public static View doneBar;

    public static TextView editButton;
    public static TextView actionButton;

    public final RelativeLayout missedBanner;

    public final SegmentedControl segmentedControl;

    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;

    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;

    public final AutofitRecyclerView contactList;
    public final AutofitRecyclerView favouriteList;

    public CallHistoryAdapter secondAdapter;
    public CallHistoryAdapter adapter;

    public MissedCallsController(Activity activity) {
        new Handler();
        this.activity = activity;

        // Preference
        PreferenceManager.Companion.init(activity);

        // Views
        editBar = activity.findViewById(R.id.ll_bottom);
        doneBar = activity.findViewById(R.id.ll_bottom2);

        editButton = activity.findViewById(R.id.edit);
        actionButton = activity.findViewById(R.id.selectaction);

        missedBanner = activity.findViewById(R.id.rl_missed_call);

        segmentedControl = activity.findViewById(R.id.segmented_control);

        leftFrame = activity.findViewById(R.id.frame1);
        rightFrame = activity.findViewById(R.id.frame2);

        contactList = activity.findViewById(R.id.contact_list);
        favouriteList = activity.findViewById(R.id.favourite_list);

        leftPanel = activity.findViewById(R.id.ll_layout_one);
        rightPanel = activity.findViewById(R.id.ll_layout_two);

        // Segmented control
        segmentedControl.setSelectionAnimationDuration(200);
        // Segment 0 is selected before the listener below is registered, so that listener is not
        // told about this first selection.
        segmentedControl.setSelectedSegment(0);
        ItemEventHandler segmentListener = new ItemEventHandler(0, this);
        // The cast assumes the control's component is a SelectionList; any other type throws
        // ClassCastException here.
        SelectionManager selectionList = ((SelectionList) segmentedControl.getControllerComponent()).selectionManager;
        // The listener list is created lazily before the first registration
        if (selectionList.listeners == null) {
            selectionList.listeners = new ArrayList<>();
        }
        selectionList.listeners.add(segmentListener);

        // Clicks
        editButton.setOnClickListener(new EditButtonClickListener(this));

        actionButton.setOnClickListener(new ClearCallHistoryClickListener(this));
    }

    /**
     * Makes the view visible, then animates its alpha to 1 over 200 ms, the same duration as the
     * segment animation. A fade only shows if the view's alpha starts lower, and the new listener
     * replaces any earlier one on the animator.
     */
    public static void fadeIn(MissedCallsController controller, View view) {
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(new NoOpAnimatorListener());
    }

    /**
     * Showing the banner also stores 0 under missed_count, and bringToFront draws the banner above
     * its siblings in the parent.
     */
    public final void showMissedBanner() {
        PreferenceManager.Companion
                .getInstance(activity)
                .setInteger("missed_count", 0);

        missedBanner.setVisibility(View.VISIBLE);
        missedBanner.bringToFront();
    }

    /**
     * Hiding stores the same 0, so both paths leave missed_count at zero; GONE also frees the
     * banner's layout space.
     */
    public final void hideMissedBanner() {
        PreferenceManager.Companion
                .getInstance(activity)
                .setInteger("missed_count", 0);

        missedBanner.setVisibility(View.GONE);
    }

    @Override
    public final void onNumberSelected(String calledNumber) {
        // Calls start only while the button shows the exact text Edit; in edit mode a tapped
        // number does nothing here.
        if (editButton.getText().equals("Edit")) {
            // NEW_CALL is cleared even when the number turns out empty and no dialog opens.
            Utils.NEW_CALL = false;

            // matches("") is true only for an empty string, so an empty number opens nothing;
            // otherwise the SIM dialog gets the number under num and checksim set to true.
            if (!calledNumber.matches("")) {
                activity.startActivity(new Intent(activity, SimDailog.class)
                        .putExtra("num", calledNumber)
                        .putExtra("checksim", true));
            }
        }
    }
}
