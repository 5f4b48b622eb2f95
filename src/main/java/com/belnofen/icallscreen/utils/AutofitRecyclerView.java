/*
 * A RecyclerView that lays out its items with a single-span GridLayoutManager and can swap itself
 * with an "empty" view. An adapter data observer is moved from the old adapter to the new one on
 * every setAdapter call. On every change, insert or remove it shows the empty view and hides the
 * list when the adapter has no items, and the reverse otherwise. setEmptyView and setAdapter both
 * re-run that check at once, so visibility is right before any data event arrives.
 */
package com.belnofen.icallscreen.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView extends RecyclerView {
    private GridLayoutManager manager;
    /**
     * Holds android:columnWidth in pixels when it is given in XML, or -1 when it is absent or the
     * view is built in code.
     */
    private int columnWidth = -1;
    private View emptyView;

    /**
     * Does nothing until both an adapter and an empty view are set, so either setter can be called
     * first.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter adapter = getAdapter();
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(VISIBLE);
                    AutofitRecyclerView.this.setVisibility(GONE);
                } else {
                    emptyView.setVisibility(GONE);
                    AutofitRecyclerView.this.setVisibility(VISIBLE);

                }
            }
        }

        // Range inserts and removes go through the same count check as a full change, so adding
        // the first item or removing the last flips visibility.
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering first stops a replaced adapter from still toggling this view when its data
        // changes.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Applies the new adapter's count at once; with a null adapter the check is skipped and
        // visibility stays as it was.
        emptyObserver.onChanged();
    }

    public AutofitRecyclerView(Context context) {
        super(context, null);
        this.init(context, null);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Reads only the platform columnWidth attribute, which sits at index 0 of the
            // TypedArray.
            int[] attrsArray = new int[]{android.R.attr.columnWidth};
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            this.columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        // Span count 1, so items appear as a single column until the span count is changed.
        this.manager = new GridLayoutManager(getContext(), 1);
        this.setLayoutManager(this.manager);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
        // Setting the view re-runs the check, so it is shown or hidden right away to match the
        // current adapter.
        emptyObserver.onChanged();
    }
}
