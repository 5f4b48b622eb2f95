package com.belnofen.icallscreen.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.activity.ButtonBGActivity;
import com.belnofen.icallscreen.activity.ChangeCallButtonActivity;
import com.belnofen.icallscreen.activity.KeypadActivity;
import com.belnofen.icallscreen.activity.RingtoneActivity;
import com.belnofen.icallscreen.buttons.ButtonBGCallback;
import com.belnofen.icallscreen.executor.MultiRoleTask;
import com.belnofen.icallscreen.interfaces.ApiInterface;
import com.belnofen.icallscreen.listeners2.CallbackDispatcher;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler2;
import com.belnofen.icallscreen.network.RetrofitClient;
import com.belnofen.icallscreen.recycler.FastScroller;
import com.belnofen.icallscreen.recycler.RecyclerScrollListener;

/**
 * One scroll listener shared by several screens. The kind value picks the branch and the target
 * type: 0 BackgroundFragment, 1 FastScroller, 2 ButtonBGActivity, 3 ChangeCallButtonActivity, 4
 * KeypadActivity, any other value RingtoneActivity. A target of the wrong type throws
 * ClassCastException on the first scroll.
 */
public final class ScrollListener extends RecyclerScrollListener {
    public final int kind;
    public final Object target;
    public ScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Scroll state changes are ignored for every kind.
        int i1 = this.kind;
    }

    private final void onScrollIdle(RecyclerView recyclerView, int i) {
    }
    private final void onScrollDragging(RecyclerView recyclerView, int i) {
    }
    private final void onScrollSettling(RecyclerView recyclerView, int i) {
    }
    private final void onScrollFlinging(RecyclerView recyclerView, int i) {
    }
    private final void onScrollStopped(RecyclerView recyclerView, int i) {
    }
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0: {
                BackgroundFragment fragment = (BackgroundFragment) this.target;
                // Only downward scrolls (dy > 0) can trigger loading the next page.
                if (dy > 0) {
                    fragment.visibleItemCount = fragment.layoutManager.q();
                    fragment.totalItemCount = fragment.layoutManager.x();
                    int pastVisibleItems = fragment.layoutManager.J0();
                    fragment.getClass();
                    // Loads when the visible count plus pastVisibleItems reaches the total. For
                    // example, 9 + 21 = 30 against 30 items triggers a load. The flag is cleared
                    // first so later scroll events do not enqueue duplicates.
                    if (fragment.canLoadMore && fragment.visibleItemCount + pastVisibleItems >= fragment.totalItemCount) {
                        fragment.canLoadMore = false;
                        fragment.loadingLayout.setVisibility(View.VISIBLE);
                        fragment.loadingLayout.setVisibility(View.VISIBLE);
                        RetrofitClient.getRetrofit().create(ApiInterface.class).getBackground().enqueue(new MultiRoleTask(7, fragment));
                    }
                }
                return;
            }
            case 1: {
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                FastScroller fastScroller = (FastScroller) this.target;
                int computeVerticalScrollRange = fastScroller.recyclerView.computeVerticalScrollRange();
                int height = fastScroller.recyclerViewHeight;
                int minimumRange = fastScroller.scrollbarMinimumRange;
                // A bar is needed only when the content is longer than the view and the view is at
                // least scrollbarMinimumRange long.
                fastScroller.needVerticalScrollbar = computeVerticalScrollRange - height > 0 && height >= minimumRange;
                int computeHorizontalScrollRange = fastScroller.recyclerView.computeHorizontalScrollRange();
                int width = fastScroller.recyclerViewWidth;
                boolean needHorizontal = computeHorizontalScrollRange - width > 0 && width >= minimumRange;
                fastScroller.needHorizontalScrollbar = needHorizontal;
                boolean needVertical = fastScroller.needVerticalScrollbar;
                // When neither bar is needed, the state drops to 0 unless it is already 0.
                if (!needVertical && !needHorizontal) {
                    if (fastScroller.state != 0) {
                        fastScroller.setState(0);
                        return;
                    }
                    return;
                }
                if (needVertical) {
                    float heightF = height;
                    // Maps the view's middle into the content range, then scales it to view size.
                    // With height 1000, range 4000 and offset 500: (500 + 500) * 1000 / 4000 =
                    // 250.
                    fastScroller.verticalThumbCenterY = (int) ((heightF / 2.0f + computeVerticalScrollOffset) * heightF / computeVerticalScrollRange);
                    // Thumb length is height squared over range, capped at height. For example,
                    // 1000 * 1000 / 4000 = 250. The product is int arithmetic, so it stays exact
                    // only while height is at most 46340.
                    fastScroller.verticalThumbHeight = Math.min(height, height * height / computeVerticalScrollRange);
                }
                if (fastScroller.needHorizontalScrollbar) {
                    float widthF = width;
                    fastScroller.horizontalThumbCenterX = (int) ((widthF / 2.0f + computeHorizontalScrollOffset) * widthF / computeHorizontalScrollRange);
                    fastScroller.horizontalThumbWidth = Math.min(width, width * width / computeHorizontalScrollRange);
                }
                int state = fastScroller.state;
                // Only states 0 and 1 move to state 1. Any other state is left unchanged.
                if (state == 0 || state == 1) {
                    fastScroller.setState(1);
                    return;
                }
                return;
            }
            case 2: {
                ButtonBGActivity activity = (ButtonBGActivity) this.target;
                if (dy > 0) {
                    activity.visibleItemCount = activity.layoutManager.q();
                    activity.totalItemCount = activity.layoutManager.x();
                    int pastVisibleItems = activity.layoutManager.J0();
                    activity.getClass();
                    if (activity.canLoadMore && activity.visibleItemCount + pastVisibleItems >= activity.totalItemCount) {
                        activity.canLoadMore = false;
                        activity.topOverlay.setVisibility(View.VISIBLE);
                        activity.topOverlay.setVisibility(View.VISIBLE);
                        RetrofitClient.getRetrofit().create(ApiInterface.class).geTesting().enqueue(new ButtonBGCallback(activity));
                    }
                }
                return;
            }
            case 3: {
                ChangeCallButtonActivity activity = (ChangeCallButtonActivity) this.target;
                if (dy > 0) {
                    activity.spanCount = activity.layoutManager.q();
                    activity.selectedIndex = activity.layoutManager.x();
                    int pastVisibleItems = activity.layoutManager.J0();
                    activity.getClass();
                    // In this branch, spanCount, selectedIndex and isLoaded play the roles that
                    // the visible count, the total and canLoadMore play in kind 0.
                    if (activity.isLoaded && activity.spanCount + pastVisibleItems >= activity.selectedIndex) {
                        activity.isLoaded = false;
                        activity.adContainer.setVisibility(View.VISIBLE);
                        RetrofitClient.getRetrofit().create(ApiInterface.class).getcall_button().enqueue(new CallbackDispatcher(1, activity));
                    }
                }
                return;
            }
            case 4: {
                KeypadActivity activity = (KeypadActivity) this.target;
                if (dy > 0) {
                    activity.pageIndex = activity.gridLayoutManager.q();
                    activity.pageSize = activity.gridLayoutManager.x();
                    int pastVisibleItems = activity.gridLayoutManager.J0();
                    activity.getClass();
                    // In this branch, pageIndex, pageSize and isFirstLoad play the visible-count,
                    // total and load-gate roles.
                    if (activity.isFirstLoad && activity.pageIndex + pastVisibleItems >= activity.pageSize) {
                        activity.isFirstLoad = false;
                        activity.adContainer.setVisibility(View.VISIBLE);
                        activity.adContainer.setVisibility(View.VISIBLE);
                        RetrofitClient.getRetrofit().create(ApiInterface.class).getkeypad_wallpaper().enqueue(new MultiCallbackHandler2(2, activity));
                    }
                }
                return;
            }
            // Covers every kind other than 0 to 4.
            default: {
                RingtoneActivity activity = (RingtoneActivity) this.target;
                if (dy > 0) {
                    activity.visibleItemCount = activity.layoutManager.q();
                    activity.totalItemCount = activity.layoutManager.x();
                    int pastVisibleItems = activity.layoutManager.J0();
                    activity.getClass();
                    if (activity.canLoadMore && activity.visibleItemCount + pastVisibleItems >= activity.totalItemCount) {
                        activity.canLoadMore = false;
                        activity.loadingLayout.setVisibility(View.VISIBLE);
                        RetrofitClient.getRetrofit().create(ApiInterface.class).getRingtone().enqueue(new MultiCallbackHandler(7, activity));
                    }
                }
                return;
            }
        }
    }
}
