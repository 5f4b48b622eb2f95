/*
 * Item decoration that adds bottom space under the last adapter item only, so the end of a list
 * can scroll clear of whatever covers the bottom of the screen. Every other item gets no offset.
 */
package com.belnofen.icallscreen.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


public final class BottomPaddingDecoration extends RecyclerView.ItemDecoration {

    private final int bottomPadding;

    public BottomPaddingDecoration(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        try {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                // A view without layout params goes to the catch below, so it gets no offset.
                throw new NullPointerException("");
            } else {
                // Compares the layout position with the last index: with 10 items, only position 9
                // gets the padding.
                int position = ((RecyclerView.LayoutParams) params).getViewLayoutPosition();
                int itemCount = parent.getAdapter().getItemCount();
                if (position == itemCount - 1) {
                    outRect.set(0, 0, 0, this.bottomPadding);
                }

            }
        } catch (Exception e) {
            // Any failure, such as a null adapter or params of another type, is only printed and
            // leaves outRect at zero.
            e.printStackTrace();
        }
    }
}
