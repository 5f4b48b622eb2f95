package com.belnofen.icallscreen.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.recycler.ItemLayoutParams;
import com.belnofen.icallscreen.recycler.ItemOffsetDecoration;
import com.belnofen.icallscreen.recycler.RecyclerState;

/**
 * Adds bottomPadding under the last adapter item only. Other items keep whatever outRect already
 * holds.
 */
public final class BottomPaddingDecoration extends ItemOffsetDecoration {

    private final int bottomPadding;

    public BottomPaddingDecoration(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {

        // Any failure, such as missing layout params or a missing adapter, is logged and leaves
        // outRect unchanged.
        try {
            View itemView = view;
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            if (params == null) {
                throw new NullPointerException("");
            } else {
                int position = ((ItemLayoutParams) params).viewHolder.getLayoutPosition();
                int itemCount = parent.getAdapter().getItemCount();
                // Layout position is compared with itemCount - 1. With 10 items, only position 9
                // gets the padding.
                if (position == itemCount - 1) {
                    outRect.set(0, 0, 0, this.bottomPadding);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
