/*
 * Drives endless scrolling for several grids. On a downward scroll, the target's GridLayoutManager
 * supplies the attached child count, the total item count and the first visible position. When the
 * target's gate flag is true and children plus first position reach the total, the flag is
 * cleared, a loading view is made visible, and the next page request is enqueued. The request's
 * callback holds the target. Each branch writes the two counts back into the target's public
 * fields.
 */
package com.belnofen.icallscreen.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.activity.ButtonBGActivity;
import com.belnofen.icallscreen.activity.ChangeCallButtonActivity;
import com.belnofen.icallscreen.activity.KeypadActivity;
import com.belnofen.icallscreen.activity.RingtoneActivity;
import com.belnofen.icallscreen.base.ResultCallback;
import com.belnofen.icallscreen.executor.MultiRoleTask;
import com.belnofen.icallscreen.interfaces.ApiInterface;
import com.belnofen.icallscreen.listeners2.CallbackDispatcher;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler2;
import com.belnofen.icallscreen.network.RetrofitClient;

/**
 * One scroll listener shared by several screens. The kind value picks the branch and the target
 * type: 0 BackgroundFragment, 1 FastScroller (see ScrollListenerSdk), 2 ButtonBGActivity, 3 ChangeCallButtonActivity, 4
 * KeypadActivity, any other value RingtoneActivity. A target of the wrong type throws
 * ClassCastException on the first scroll.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;
    public ScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Scroll-state changes have no effect; loading is driven only by onScrolled.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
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
                // Only positive dy counts, so upward scrolls and a dy of 0 never trigger loading.
                if (dy > 0) {
                    // getChildCount counts the views currently attached, which includes partly
                    // visible rows.
                    fragment.visibleItemCount = fragment.layoutManager.getChildCount();
                    fragment.totalItemCount = fragment.layoutManager.getItemCount();
                    int pastVisibleItems = fragment.layoutManager.findFirstVisibleItemPosition();
                    fragment.getClass();
                    // Example: 9 attached children, first visible position 21 and 30 items give 9
                    // + 21 = 30 ≥ 30, so the next page is requested. With first position 20 the
                    // sum is 29 and nothing happens.
                    if (fragment.canLoadMore && fragment.visibleItemCount + pastVisibleItems >= fragment.totalItemCount) {
                        // Cleared before the request so later scroll events during the request
                        // fail the gate and cannot enqueue a duplicate.
                        fragment.canLoadMore = false;
                        fragment.loadingLayout.setVisibility(View.VISIBLE);
                        fragment.loadingLayout.setVisibility(View.VISIBLE);
                        // The MultiRoleTask gets 7 and the fragment.
                        RetrofitClient.getRetrofit().create(ApiInterface.class).getBackground().enqueue(new MultiRoleTask(7, fragment));
                    }
                }
                return;
            }
            case 1:
                // The FastScroller role is RecyclerView's own code: moved to ScrollListenerSdk.
                return;
            case 2: {
                ButtonBGActivity activity = (ButtonBGActivity) this.target;
                if (dy > 0) {
                    // In this branch itemWidth and itemHeight store the child and item counts,
                    // firstLaunch is the gate and topOverlay is the view shown.
                    activity.itemWidth = activity.gridLayoutManager.getChildCount();
                    activity.itemHeight = activity.gridLayoutManager.getItemCount();
                    int pastVisibleItems = activity.gridLayoutManager.findFirstVisibleItemPosition();
                    activity.getClass();
                    if (activity.firstLaunch && activity.itemWidth + pastVisibleItems >= activity.itemHeight) {
                        activity.firstLaunch = false;
                        activity.topOverlay.setVisibility(View.VISIBLE);
                        activity.topOverlay.setVisibility(View.VISIBLE);
                        // The page request is geTesting, answered through a ResultCallback given
                        // 25 and the activity.
                        RetrofitClient.getRetrofit().create(ApiInterface.class).geTesting().enqueue(new ResultCallback(25, activity));
                    }
                }
                return;
            }
            case 3: {
                ChangeCallButtonActivity activity = (ChangeCallButtonActivity) this.target;
                if (dy > 0) {
                    activity.lastVisibleItemIndex = activity.layoutManager.getChildCount();
                    activity.loadOffset = activity.layoutManager.getItemCount();
                    int pastVisibleItems = activity.layoutManager.findFirstVisibleItemPosition();
                    activity.getClass();
                    // In this branch, lastVisibleItemIndex, loadOffset and isLoaded play the roles that
                    // the visible count, the total and canLoadMore play in kind 0.
                    if (activity.isLoaded && activity.lastVisibleItemIndex + pastVisibleItems >= activity.loadOffset) {
                        activity.isLoaded = false;
                        activity.nativeAdLayout.setVisibility(View.VISIBLE);
                        // The page request is getcall_button, answered through a
                        // CallbackDispatcher given 1 and the activity.
                        RetrofitClient.getRetrofit().create(ApiInterface.class).getcall_button().enqueue(new CallbackDispatcher(1, activity));
                    }
                }
                return;
            }
            case 4: {
                KeypadActivity activity = (KeypadActivity) this.target;
                if (dy > 0) {
                    // Here pageIndex and pageSize store the child and item counts, isFirstLoad is
                    // the gate and adContainer is the view shown.
                    activity.pageIndex = activity.gridLayoutManager.getChildCount();
                    activity.pageSize = activity.gridLayoutManager.getItemCount();
                    int pastVisibleItems = activity.gridLayoutManager.findFirstVisibleItemPosition();
                    activity.getClass();
                    if (activity.isFirstLoad && activity.pageIndex + pastVisibleItems >= activity.pageSize) {
                        activity.isFirstLoad = false;
                        activity.adContainer.setVisibility(View.VISIBLE);
                        activity.adContainer.setVisibility(View.VISIBLE);
                        RetrofitClient.getRetrofit().create(ApiInterface.class).getkeypad_wallpaper().enqueue(new MultiCallbackHandler2(2, activity));
                    }
                }
                return;
            }
            // Any kind other than 0 to 4 lands here.
            default: {
                RingtoneActivity activity = (RingtoneActivity) this.target;
                if (dy > 0) {
                    // lastVisibleItem and totalItemComplete store the child and item counts. The
                    // gate is isLoading, which must be true for a request to start, and
                    // bannerContainer is the view shown.
                    activity.lastVisibleItem = activity.layoutManager.getChildCount();
                    activity.totalItemComplete = activity.layoutManager.getItemCount();
                    int pastVisibleItems = activity.layoutManager.findFirstVisibleItemPosition();
                    activity.getClass();
                    if (activity.isLoading && activity.lastVisibleItem + pastVisibleItems >= activity.totalItemComplete) {
                        activity.isLoading = false;
                        activity.bannerContainer.setVisibility(View.VISIBLE);
                        RetrofitClient.getRetrofit().create(ApiInterface.class).getRingtone().enqueue(new MultiCallbackHandler(7, activity));
                    }
                }
                return;
            }
        }
    }
}
