/*
 * Call history screen with two AutofitRecyclerView lists, each with its own CallHistoryAdapter
 * field, and a segmented control whose selection is reported to an ItemEventHandler. onCreate
 * shows a banner ad unless the purchase flag is set and registers a ContentChangeObserver, built
 * with this activity, on the system call log. It then issues a first CallLogRequest with
 * ButtonBGCallback. loadCallLogs, this class's CallLogLoadable method, sends the same request with
 * its first flag set to true and a ResultCallback. The observer is unregistered in onDestroy.
 */
package com.belnofen.icallscreen.activity;

import android.content.Context;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.admanager.BannerAds;
import com.belnofen.icallscreen.incall.ItemEventHandler;
import com.belnofen.icallscreen.incall.NoOpAnimatorListener;
import com.belnofen.icallscreen.loader.ContentChangeObserver;
import com.belnofen.icallscreen.calllog.CallLogLoadable;
import com.belnofen.icallscreen.loader.CallLogRequest;
import com.belnofen.icallscreen.touch.TouchDismissListener;
import com.belnofen.icallscreen.callbacks.ButtonBGCallback;
import com.belnofen.icallscreen.base.ResultCallback;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.utils.AutofitRecyclerView;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.listeners2.CallLogBackClick;
import com.belnofen.icallscreen.listeners.AppBarOffsetListener;
import com.belnofen.icallscreen.adapter.CallHistoryAdapter;
import com.belnofen.icallscreen.selection.SelectionList;
import com.belnofen.icallscreen.selection.SelectionManager;

import java.util.ArrayList;
import java.util.List;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class CallLogActivity extends BaseActivity implements CallLogLoadable {
    public LinearLayout missedContainer, allContainer;
    /**
     * Registered in onCreate and unregistered in onDestroy; kept in a field so the same instance
     * can be removed.
     */
    public ContentChangeObserver callObserver;
    public AppBarLayout appBar;
    public FrameLayout firstFrame, secondFrame, frame;
    public RelativeLayout adLayout, tabLayout, touchLayout;
    public AutofitRecyclerView missedList, allList;
    public SegmentedControl segmentedControl;
    public View divider;
    public CallHistoryAdapter missedAdapter, allAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_log_activity);
        frame = findViewById(R.id.frame);
        Toolbar toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appbar);
        divider = findViewById(R.id.elevation_divider);

        touchLayout = findViewById(R.id.scroll_view);
        segmentedControl = findViewById(R.id.segmentedControl);
        tabLayout = findViewById(R.id.rl_call_tabs_layout);
        firstFrame = findViewById(R.id.frame_t1);
        secondFrame = findViewById(R.id.frame_t2);
        missedList = findViewById(R.id.rv_recents);
        allList = findViewById(R.id.rv_contacts_data);
        missedContainer = findViewById(R.id.ll_call_container_1);
        allContainer = findViewById(R.id.ll_call_container_2);

        adLayout = findViewById(R.id.ad_view_container);
        // This is the same purchase-flag check as other screens: the ad area is hidden, or a
        // shimmer placeholder runs while BannerAds fills the inner frame.
        if (Constant.getPurchaseValueFromPref(this)) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
            ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer_view_container);
            shimmerLayout.startShimmer();
            FrameLayout adContainer = findViewById(R.id.ad_view_container_up);
            BannerAds.getInstance().getClass();
            BannerAds.loadBanner(this, adContainer, shimmerLayout);
        }

        touchLayout.setOnTouchListener(new TouchDismissListener(4, this));
        touchLayout.setOnClickListener(new CallLogBackClick(this));
        // Segment 0 is selected before the listener below is added, so this first selection is not
        // reported to it.
        segmentedControl.setSelectionAnimationDuration(200);
        segmentedControl.setSelectedSegment(0);

        ItemEventHandler segmentListener =
                new ItemEventHandler(2, this);
        // The listener is added straight into the control's SelectionManager list. A null list is
        // replaced with a new one and written back first, so the add always has a list to go into.
        SelectionManager manager = ((SelectionList) segmentedControl.getControllerComponent()).selectionManager;
        List list = manager.listeners;
        if (list == null) {
            list = new ArrayList();
        }
        manager.listeners = list;
        list.add(segmentListener);

        callObserver = new ContentChangeObserver(this);

        Context context = getApplicationContext();
        // With notifyForDescendants set to true, changes under any URI below
        // CallLog.Calls.CONTENT_URI notify the observer, not only the table URI itself.
        context.getContentResolver().registerContentObserver(
                CallLog.Calls.CONTENT_URI,
                true,
                callObserver
        );

        // Initial load
        CallLogRequest callLogLoader = new CallLogRequest(
                this,
                false,
                false
        );

        // The initial load passes false for both flags and uses ButtonBGCallback, unlike the
        // reload in loadCallLogs.
        callLogLoader.request(new ButtonBGCallback(this));

        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this,  3));
    }

    /**
     * Visibility is set first so the fade can be seen. The fade only shows if the view's alpha was
     * already below 1 when this is called. It lasts 200 ms, the same as the segment animation.
     */
    public static void fadeInView(final CallLogActivity callLogActivity, final View view) {
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(new NoOpAnimatorListener());
    }

    @Override
    public final void loadCallLogs() {
        CallLogRequest callLogLoader =
                new CallLogRequest(
                        CallLogActivity.this,
                        true,
                        false
                );

        // The request differs from the initial one only in its first flag, now true, and its
        // callback, a ResultCallback with code 28.
        callLogLoader.request(new ResultCallback(28, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that ended before the observer was created.
        // Unregistering stops call log changes from reaching a destroyed activity.
        if (callObserver != null) {
            getContentResolver().unregisterContentObserver(callObserver);
        }
    }
}
