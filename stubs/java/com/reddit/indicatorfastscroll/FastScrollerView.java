// Stand-in for com.reddit.indicatorfastscroll.FastScrollerView of the reddit indicator-fast-scroll
// library, which no Maven repository serves: a vertical strip of the distinct indicators of a
// RecyclerView's items (e.g. A..Z); touching one scrolls the list to its first item (unless the
// default scroller is off) and tells the registered callbacks (the thumb view).
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public class FastScrollerView extends LinearLayout {

    /**
     * Told which indicator the finger is on, its centre in this view and its first list position.
     */
    public interface ItemIndicatorSelectedCallback {
        void onItemIndicatorSelected(FastScrollItemIndicator indicator, int indicatorCenterY, int itemPosition);
    }

    public final List<ItemIndicatorSelectedCallback> itemIndicatorSelectedCallbacks = new ArrayList<>();
    private final List<FastScrollItemIndicator> indicators = new ArrayList<>();
    private final List<Integer> firstPositions = new ArrayList<>();
    private RecyclerView recyclerView;
    private Function1 getItemIndicator;
    private Function3 showIndicator;
    private boolean useDefaultScroller = true;
    private int textAppearanceRes;
    private int lastSelected = -1;

    public FastScrollerView(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only LinearLayout; the library's view also reads its own styling
     * attributes, such as text appearance and icon colour.
     */
    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setTextAppearanceRes(int textAppearanceRes) {
        this.textAppearanceRes = textAppearanceRes;
        for (int i = 0; i < getChildCount(); i++) {
            TextViewCompat.setTextAppearance((TextView) getChildAt(i), textAppearanceRes);
        }
    }

    public boolean getUseDefaultScroller() {
        return useDefaultScroller;
    }

    public void setUseDefaultScroller(boolean useDefaultScroller) {
        this.useDefaultScroller = useDefaultScroller;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<FastScrollItemIndicator> getItemIndicators() {
        return indicators;
    }

    /**
     * getItemIndicator maps a list position to its indicator; showIndicator (may be null) filters
     * which indicators are shown. The indicators follow the adapter's data.
     */
    public void setupWithRecyclerView(RecyclerView recyclerView, Function1 getItemIndicator,
                                      Function3 showIndicator, boolean useDefaultScroller) {
        this.recyclerView = recyclerView;
        this.getItemIndicator = getItemIndicator;
        this.showIndicator = showIndicator;
        this.useDefaultScroller = useDefaultScroller;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updateItemIndicators();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    updateItemIndicators();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateItemIndicators();
                }
            });
        }
        updateItemIndicators();
    }

    /**
     * Rebuilds the strip from the adapter's current items: one label per distinct indicator, in
     * list order.
     */
    public void updateItemIndicators() {
        indicators.clear();
        firstPositions.clear();
        removeAllViews();
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            FastScrollItemIndicator indicator = (FastScrollItemIndicator) getItemIndicator.invoke(position);
            if (indicator == null || indicators.contains(indicator)) {
                continue;
            }
            indicators.add(indicator);
            firstPositions.add(position);
        }
        for (int i = 0; i < indicators.size(); i++) {
            FastScrollItemIndicator indicator = indicators.get(i);
            if (showIndicator != null
                    && !((Boolean) showIndicator.invoke(indicator, i, indicators.size()))) {
                continue;
            }
            TextView label = new TextView(getContext());
            if (textAppearanceRes != 0) {
                TextViewCompat.setTextAppearance(label, textAppearanceRes);
            }
            label.setGravity(Gravity.CENTER);
            // Only Text indicators get a label here, and any other kind shows as an empty one; the
            // library also has Icon indicators, drawn as images.
            label.setText(indicator instanceof FastScrollItemIndicator.Text
                    ? ((FastScrollItemIndicator.Text) indicator).text : "");
            label.setTag(i);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastSelected = -1;
            setPressed(false);
            return true;
        }
        setPressed(true);
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            if (event.getY() >= label.getTop() && event.getY() < label.getBottom()) {
                int index = (Integer) label.getTag();
                if (index != lastSelected) {
                    lastSelected = index;
                    selectIndicator(index, (label.getTop() + label.getBottom()) / 2);
                }
                break;
            }
        }
        return true;
    }

    private void selectIndicator(int index, int centerY) {
        int position = firstPositions.get(index);
        if (useDefaultScroller && recyclerView != null) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
            } else {
                recyclerView.scrollToPosition(position);
            }
        }
        for (ItemIndicatorSelectedCallback callback : itemIndicatorSelectedCallbacks) {
            callback.onItemIndicatorSelected(indicators.get(index), centerY, position);
        }
    }
}
