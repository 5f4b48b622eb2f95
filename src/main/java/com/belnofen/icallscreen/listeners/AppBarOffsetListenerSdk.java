// Library internals split out of AppBarOffsetListener: they need SDK classes that can't be had; left out of the build (see README)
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

import java.util.WeakHashMap;

/**
 * Kind 0 of AppBarOffsetListener: the Material CollapsingToolbarLayout's own offset listener, merged
 * into it. The app registers it for none of its screens.
 */
public final class AppBarOffsetListenerSdk {
    /**
     * Selects the branch of onOffsetChanged; only kind 0 has one, so with any other kind the call
     * does nothing.
     */
    public final int kind;
    /**
     * The host view, cast by kind; for kind 0 it must be a CollapsingToolbarLayout or the cast
     * throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    /**
     * The arguments come in the order callback, kind, the reverse of the field order.
     */
    public AppBarOffsetListenerSdk(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    /**
     * i is the app bar's vertical offset as AppBarLayout reports it: 0 when fully expanded and
     * negative as it collapses.
     */
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        KeyEvent.Callback callback = this.target;
        // kind selects which host view reacts to the app bar offset
        switch (this.kind) {
            case 0:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) callback;
                collapsingToolbarLayout.P = i;
                WindowInsetsHolder windowInsetsHolder = collapsingToolbarLayout.R;
                // With no insets holder, the top inset counts as 0 in every sum below.
                int systemWindowInsetTop = windowInsetsHolder != null ? windowInsetsHolder.getSystemWindowInsetTop() : 0;
                int childCount = collapsingToolbarLayout.getChildCount();
                for (int i2 = 0; i2 < childCount; i2++) {
                    View childAt = collapsingToolbarLayout.getChildAt(i2);
                    CollapsingLayoutParams collapsingLayoutParams = (CollapsingLayoutParams) childAt.getLayoutParams();
                    ChildOffsetHelper viewOffsetHelper = CollapsingToolbarLayout.CoM4(childAt);
                    // Only modes 1 and 2 move a child; a child in any other mode keeps its offset.
                    int i3 = collapsingLayoutParams.collapseMode;
                    if (i3 != 1) {
                        if (i3 == 2) {
                            // The child moves by a share of the scroll: i = -100 with multiplier
                            // 0.5 gives an offset of round(100 × 0.5) = 50.
                            viewOffsetHelper.setTopAndBottomOffset(Math.round(((float) (-i)) * collapsingLayoutParams.parallaxMultiplier));
                        }
                    } else {
                        ChildOffsetHelper pinOffsetHelper = CollapsingToolbarLayout.CoM4(childAt);
                        FrameLayout.LayoutParams collapsingLayoutParams2 = (CollapsingLayoutParams) childAt.getLayoutParams();
                        // -i is passed with the bounds 0 and the room below the child: layout
                        // height, minus the child's top less its current offset, its height and
                        // its bottom margin. For example, 300 − 0 − 56 − 0 = 244.
                        viewOffsetHelper.setTopAndBottomOffset(BitmapHolder.clamp(-i, 0, collapsingToolbarLayout.getHeight() - (childAt.getTop() - pinOffsetHelper.topAndBottomOffset) - childAt.getHeight() - collapsingLayoutParams2.bottomMargin));
                    }
                }
                collapsingToolbarLayout.lpt2();
                // Posts a redraw only when G is set and there is a top inset.
                if (!(collapsingToolbarLayout.G == null || systemWindowInsetTop <= 0)) {
                    WeakHashMap map = ViewTags.viewMap;
                    collapsingToolbarLayout.postInvalidateOnAnimation();
                }
                WeakHashMap map = ViewTags.viewMap;
                // The collapse range: for example, 300 − 56 − 24 = 220 pixels. If it is 0, the
                // float divisions below give infinity or NaN rather than throwing.
                int height = (collapsingToolbarLayout.getHeight() - collapsingToolbarLayout.getMinimumHeight()) - systemWindowInsetTop;
                float scrimVisibleHeightTrigger = (float) collapsingToolbarLayout.getScrimVisibleHeightTrigger();
                float height2 = (float) collapsingToolbarLayout.getHeight();
                float f = (float) height;
                // With a trigger of 150, (300 − 150) / 220 ≈ 0.68; the result is capped at 1.
                float min = Math.min(1.0f, (height2 - scrimVisibleHeightTrigger) / f);
                CollapsingTitleHelper collapsingTitleHelper = collapsingToolbarLayout.A;
                float CharSequence = PathUtils.interpolate(1.0f, min, 0.5f, min);
                collapsingTitleHelper.expansionFraction = min;
                collapsingTitleHelper.scale = CharSequence;
                // P was just set to i, so this is i plus the range: −110 + 220 = 110.
                collapsingTitleHelper.offset = collapsingToolbarLayout.P + height;
                // The fraction of the range scrolled, taken from the absolute offset: i = −110
                // over 220 gives 0.5.
                collapsingTitleHelper.setExpansionFraction(((float) Math.abs(i)) / f);
                return;
        }
    }
}
