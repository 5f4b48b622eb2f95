// Library internals split out of ScrollListener: they need SDK classes that can't be had; left out of the build (see README)
package com.belnofen.icallscreen.wallpaper;

import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.recycler.FastScroller;

/**
 * Kind 1 of ScrollListener: RecyclerView's fast scroller updating its thumbs on scroll.
 */
final class ScrollListenerSdk {
    /**
     * Held as Object but read back as a FastScroller in onScrolled, so any other type fails there
     * with a ClassCastException.
     */
    final Object target;

    ScrollListenerSdk(Object target) {
        this.target = target;
    }

    /**
     * Recomputes whether each scrollbar is needed and where its thumb sits, from the
     * RecyclerView's current offsets and the scroller's cached view size; dx and dy are not read.
     */
    void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (1) {
            case 1: {
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                FastScroller fastScroller = (FastScroller) this.target;
                int computeVerticalScrollRange = fastScroller.recyclerView.computeVerticalScrollRange();
                int height = fastScroller.recyclerViewHeight;
                int minimumRange = fastScroller.scrollbarMinimumRange;
                // A vertical bar is needed only when content is taller than the view and the view
                // is at least the minimum range tall: range 1200, height 1000, minimum 100 gives
                // true, while range 1000 gives false.
                fastScroller.needVerticalScrollbar = computeVerticalScrollRange - height > 0 && height >= minimumRange;
                int computeHorizontalScrollRange = fastScroller.recyclerView.computeHorizontalScrollRange();
                int width = fastScroller.recyclerViewWidth;
                boolean needHorizontal = computeHorizontalScrollRange - width > 0 && width >= minimumRange;
                fastScroller.needHorizontalScrollbar = needHorizontal;
                boolean needVertical = fastScroller.needVerticalScrollbar;
                // With neither bar needed the scroller drops to state 0, and setState is called
                // only if it is not already there.
                if (!needVertical && !needHorizontal) {
                    if (fastScroller.state != 0) {
                        fastScroller.setState(0);
                        return;
                    }
                    return;
                }
                if (needVertical) {
                    float heightF = height;
                    // The thumb center maps the middle of the visible window into view space:
                    // height 1000, offset 0 and range 4000 give (500 + 0) * 1000 / 4000 = 125, and
                    // offset 3000 gives 875.
                    fastScroller.verticalThumbCenterY = (int) ((heightF / 2.0f + computeVerticalScrollOffset) * heightF / computeVerticalScrollRange);
                    // Thumb length is the visible share of the view in integer math, capped at the
                    // view height: 1000 * 1000 / 4000 = 250.
                    fastScroller.verticalThumbHeight = Math.min(height, height * height / computeVerticalScrollRange);
                }
                // Same math as the vertical thumb, using the width and the horizontal range.
                if (fastScroller.needHorizontalScrollbar) {
                    float widthF = width;
                    fastScroller.horizontalThumbCenterX = (int) ((widthF / 2.0f + computeHorizontalScrollOffset) * widthF / computeHorizontalScrollRange);
                    fastScroller.horizontalThumbWidth = Math.min(width, width * width / computeHorizontalScrollRange);
                }
                int state = fastScroller.state;
                // Only states 0 and 1 are moved to 1; any other state is kept, though the thumb
                // positions above are still updated.
                if (state == 0 || state == 1) {
                    fastScroller.setState(1);
                    return;
                }
                return;
            }
        }
    }
}
