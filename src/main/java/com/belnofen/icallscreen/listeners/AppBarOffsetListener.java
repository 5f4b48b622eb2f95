package com.belnofen.icallscreen.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.mathutil.BitmapHolder;
import com.belnofen.icallscreen.collapsing.CollapsingTitleHelper;
import com.belnofen.icallscreen.animation.PathUtils;
import com.belnofen.icallscreen.compat.ViewTags;
import com.belnofen.icallscreen.compat.WindowInsetsHolder;
import com.belnofen.icallscreen.activity.CallAnnouncerActivity;
import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.activity.CallLogActivity;
import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.activity.MusicPickerActivity;

import java.util.WeakHashMap;

/**
 * Reacts to AppBarLayout offset changes for several hosts. kind picks the branch, and target must
 * be the type that branch casts to, or the cast throws ClassCastException.
 */
public final class AppBarOffsetListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public AppBarOffsetListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    /**
     * i is the AppBarLayout offset: 0 when fully expanded, down to -getTotalScrollRange() when
     * fully collapsed.
     */
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        KeyEvent.Callback callback = this.target;
        // kind selects which host view reacts to the app bar offset
        switch (this.kind) {
            case 0:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) callback;
                // The offset is stored on the layout because the title offset at the end of this
                // case adds it back in.
                collapsingToolbarLayout.P = i;
                WindowInsetsHolder windowInsetsHolder = collapsingToolbarLayout.R;
                // With no insets recorded, the top inset counts as 0.
                int systemWindowInsetTop = windowInsetsHolder != null ? windowInsetsHolder.getSystemWindowInsetTop() : 0;
                int childCount = collapsingToolbarLayout.getChildCount();
                for (int i2 = 0; i2 < childCount; i2++) {
                    View childAt = collapsingToolbarLayout.getChildAt(i2);
                    CollapsingLayoutParams collapsingLayoutParams = (CollapsingLayoutParams) childAt.getLayoutParams();
                    ChildOffsetHelper viewOffsetHelper = CollapsingToolbarLayout.CoM4(childAt);
                    int i3 = collapsingLayoutParams.collapseMode;
                    if (i3 != 1) {
                        if (i3 == 2) {
                            // Parallax children move by a fraction of the scroll. For example, i =
                            // -100 with a multiplier of 0.5 gives an offset of 50.
                            viewOffsetHelper.setTopAndBottomOffset(Math.round(((float) (-i)) * collapsingLayoutParams.parallaxMultiplier));
                        }
                    } else {
                        ChildOffsetHelper pinOffsetHelper = CollapsingToolbarLayout.CoM4(childAt);
                        FrameLayout.LayoutParams collapsingLayoutParams2 = (CollapsingLayoutParams) childAt.getLayoutParams();
                        // A pinned child moves down by -i to cancel the scroll, but never past the
                        // point where its bottom margin would leave the layout's bottom edge.
                        viewOffsetHelper.setTopAndBottomOffset(BitmapHolder.clamp(-i, 0, collapsingToolbarLayout.getHeight() - pinOffsetHelper.topAndBottomOffset - childAt.getHeight() - collapsingLayoutParams2.bottomMargin));
                    }
                }
                collapsingToolbarLayout.lpt2();
                if (!(collapsingToolbarLayout.G == null || systemWindowInsetTop <= 0)) {
                    WeakHashMap map = ViewTags.viewMap;
                    collapsingToolbarLayout.postInvalidateOnAnimation();
                }
                WeakHashMap map = ViewTags.viewMap;
                // This is the collapsible range less the top inset. For example, 300 - 100 - 24 =
                // 176.
                int height = (collapsingToolbarLayout.getHeight() - collapsingToolbarLayout.getMinimumHeight()) - systemWindowInsetTop;
                float scrimVisibleHeightTrigger = (float) collapsingToolbarLayout.getScrimVisibleHeightTrigger();
                float height2 = (float) collapsingToolbarLayout.getHeight();
                float f = (float) height;
                // Capped at 1. For example, height 300 with a trigger of 200 gives 100 / 176 ≈
                // 0.57.
                float min = Math.min(1.0f, (height2 - scrimVisibleHeightTrigger) / f);
                CollapsingTitleHelper collapsingTitleHelper = collapsingToolbarLayout.A;
                float CharSequence = PathUtils.interpolate(1.0f, min, 0.5f, min);
                collapsingTitleHelper.expansionFraction = min;
                collapsingTitleHelper.scale = CharSequence;
                collapsingTitleHelper.offset = collapsingToolbarLayout.P + height;
                // This is the collapse progress. For example, |i| = 88 over 176 gives 0.5.
                collapsingTitleHelper.setExpansionFraction(((float) Math.abs(i)) / f);
                return;
            case 1:
                // Only an exactly fully collapsed bar shows these views. The expanded and
                // mid-scroll branches both hide them.
                if (Math.abs(i) - appBarLayout.getTotalScrollRange() == 0) {
                    ((CallAnnouncerActivity) callback).subtitleText.setVisibility(View.VISIBLE);
                    ((CallAnnouncerActivity) callback).divider.setVisibility(View.VISIBLE);
                } else if (i == 0) {
                    ((CallAnnouncerActivity) callback).subtitleText.setVisibility(View.GONE);
                    ((CallAnnouncerActivity) callback).divider.setVisibility(View.GONE);
                } else {
                    ((CallAnnouncerActivity) callback).subtitleText.setVisibility(View.GONE);
                    ((CallAnnouncerActivity) callback).divider.setVisibility(View.GONE);
                }
                ((CallAnnouncerActivity) callback).toolbar.setBackgroundColor(((CallAnnouncerActivity) callback).getResources().getColor(R.color.toolbar_background_color_light, null));
                return;
            // The avatar is 120 px when fully collapsed and 200 px otherwise. requestLayout is
            // needed for the changed layout params to take effect.
            case 2:
                if (Math.abs(i) - appBarLayout.getTotalScrollRange() == 0) {
                    ((CallHistoryDetailActivity) callback).contactAvatar.getLayoutParams().width = 120;
                    ((CallHistoryDetailActivity) callback).contactAvatar.getLayoutParams().height = 120;
                } else {
                    ((CallHistoryDetailActivity) callback).contactAvatar.getLayoutParams().width = 200;
                    ((CallHistoryDetailActivity) callback).contactAvatar.getLayoutParams().height = 200;
                }
                ((CallHistoryDetailActivity) callback).contactAvatar.requestLayout();
                return;
            case 3:
                CallLogActivity callHistoryActivity = (CallLogActivity) callback;
                // The divider shows only at full collapse.
                if (Math.abs(i) - appBarLayout.getTotalScrollRange() == 0) {
                    ((CallLogActivity) callback).divider.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((CallLogActivity) callback).divider.setVisibility(View.GONE);
                    return;
                }
            case 4:
                if (Math.abs(i) - appBarLayout.getTotalScrollRange() == 0) {
                    ((ContactDetailActivity) callback).avatarImage.getLayoutParams().width = 120;
                    ((ContactDetailActivity) callback).avatarImage.getLayoutParams().height = 120;
                } else {
                    ((ContactDetailActivity) callback).avatarImage.getLayoutParams().width = 200;
                    ((ContactDetailActivity) callback).avatarImage.getLayoutParams().height = 200;
                }
                ((ContactDetailActivity) callback).avatarImage.requestLayout();
                return;
            case 5:
                if (Math.abs(i) - appBarLayout.getTotalScrollRange() == 0) {
                    ((FakeCallActivity) callback).headerTitle.setVisibility(View.VISIBLE);
                    ((FakeCallActivity) callback).divider.setVisibility(View.VISIBLE);
                } else if (i == 0) {
                    ((FakeCallActivity) callback).headerTitle.setVisibility(View.GONE);
                    ((FakeCallActivity) callback).divider.setVisibility(View.GONE);
                } else {
                    ((FakeCallActivity) callback).headerTitle.setVisibility(View.GONE);
                    ((FakeCallActivity) callback).divider.setVisibility(View.GONE);
                }
                ((FakeCallActivity) callback).toolbar.setBackgroundColor(((FakeCallActivity) callback).getResources().getColor(R.color.toolbar_background_color_light, null));
                return;
            // Any kind other than 0 to 5 lands here, so the target must then be a
            // MusicPickerActivity.
            default:
                int abs = Math.abs(i) - appBarLayout.getTotalScrollRange();
                MusicPickerActivity activity = (MusicPickerActivity) callback;
                if (abs == 0) {
                    ((MusicPickerActivity) callback).titleText.setVisibility(View.VISIBLE);
                    ((MusicPickerActivity) callback).loadingView.setVisibility(View.VISIBLE);
                } else if (i == 0) {
                    ((MusicPickerActivity) callback).titleText.setVisibility(View.GONE);
                    ((MusicPickerActivity) callback).loadingView.setVisibility(View.GONE);
                } else {
                    ((MusicPickerActivity) callback).titleText.setVisibility(View.GONE);
                    ((MusicPickerActivity) callback).loadingView.setVisibility(View.GONE);
                }
                ((MusicPickerActivity) callback).toolbar.setBackgroundColor(((MusicPickerActivity) callback).getResources().getColor(R.color.toolbar_background_color_light, null));
                return;
        }
    }

}
