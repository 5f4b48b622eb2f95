// Stand-in for com.reddit.indicatorfastscroll.FastScrollerThumbView of the reddit
// indicator-fast-scroll library, which no Maven repository serves: a bubble beside the fast
// scroller that shows the indicator under the finger while it is pressed.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FastScrollerThumbView extends FrameLayout implements FastScrollerView.ItemIndicatorSelectedCallback {
    private final TextView thumb;
    private FastScrollerView fastScrollerView;

    public FastScrollerThumbView(Context context) {
        this(context, null);
    }

    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        // The look is fixed: a 48 dp light-grey circle with 22 sp black text. The attrs are not
        // read, unlike the library's view, which styles its thumb from attributes such as thumb
        // colour and text appearance.
        super(context, attrs);
        setClipChildren(false);
        thumb = new TextView(context);
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#E3E3E8"));
        thumb.setBackground(circle);
        thumb.setGravity(Gravity.CENTER);
        thumb.setTextColor(Color.BLACK);
        thumb.setTextSize(22);
        thumb.setVisibility(View.INVISIBLE);
        addView(thumb, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setTextColor(int color) {
        thumb.setTextColor(color);
    }

    public void setupWithFastScroller(FastScrollerView fastScrollerView) {
        this.fastScrollerView = fastScrollerView;
        fastScrollerView.itemIndicatorSelectedCallbacks.add(this);
        fastScrollerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, android.view.MotionEvent event) {
                int action = event.getActionMasked();
                if (action == android.view.MotionEvent.ACTION_UP || action == android.view.MotionEvent.ACTION_CANCEL) {
                    thumb.setVisibility(View.INVISIBLE);
                }
                return false;
            }
        });
    }

    @Override
    public void onItemIndicatorSelected(FastScrollItemIndicator indicator, int indicatorCenterY, int itemPosition) {
        if (indicator instanceof FastScrollItemIndicator.Text) {
            thumb.setText(((FastScrollItemIndicator.Text) indicator).text);
        }
        thumb.setTranslationY(fastScrollerView.getTop() - getTop() + indicatorCenterY - thumb.getHeight() / 2f);
        thumb.setVisibility(View.VISIBLE);
    }
}
