/*
 * Sizes a section's child views so they share the container width, either evenly or in proportion
 * to their own measured widths. onMeasure measures the children, rewrites each child's
 * layout-params width from the container's width mode and the controller component's equalWidth
 * flag, then hands off to the superclass measure. Both factory methods return a ToggleContainer,
 * which onMeasure relies on when it casts the controller component.
 */
package com.belnofen.icallscreen.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belnofen.icallscreen.section.SectionLayoutViewController;
import com.belnofen.icallscreen.section.SectionLayoutViewControllerComponent;
import com.belnofen.icallscreen.section.SectionViewHolder;
import com.belnofen.icallscreen.component.LayoutComponent;

public final class EqualWidthLayout extends SectionLayoutViewController {
    @Override 
    public final SectionLayoutViewControllerComponent createControllerComponent() {
        return new ToggleContainer();
    }

    @Override 
    public final LayoutComponent createComponent() {
        return new ToggleContainer();
    }

    @Override 
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured first, since every branch below reads getMeasuredWidth.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        ToggleContainer toggleContainer = (ToggleContainer) getControllerComponent();
        ViewGroup viewGroup = ((SectionViewHolder) toggleContainer.viewHolder).containerView;
        if (viewGroup.getChildCount() > 0) {
            // MATCH_PARENT container: e.g. with equalWidth, 300 px shared by 3 children gives each
            // child 100.
            if (-1 == viewGroup.getLayoutParams().width) {
                if (!toggleContainer.equalWidth) {
                    // scale every child proportionally so that together they fill the available width
                    double totalWidth = 0.0d;
                    int i3 = 0;
                    while (i3 < viewGroup.getChildCount()) {
                        View childAt = viewGroup.getChildAt(i3);
                        i3++;
                        totalWidth += (double) childAt.getMeasuredWidth();
                    }
                    // E.g. 300 px available and children measured at 50 and 100: total 150, scale
                    // 2.0, widths become 100 and 200.
                    double scale = View.MeasureSpec.getSize(widthMeasureSpec) / totalWidth;
                    int i4 = 0;
                    while (i4 < viewGroup.getChildCount()) {
                        View childAt2 = viewGroup.getChildAt(i4);
                        i4++;
                        childAt2.getLayoutParams().width = (int) (((double) childAt2.getMeasuredWidth()) * scale);
                    }
                } else {
                    ToggleContainer.setChildrenWidth(viewGroup, View.MeasureSpec.getSize(widthMeasureSpec) / viewGroup.getChildCount());
                }
            } else if (-2 == viewGroup.getLayoutParams().width) {
                if (toggleContainer.equalWidth) {
                    // give every child the width of the widest one
                    int maxWidth = 0;
                    for (int i6 = 0; i6 < viewGroup.getChildCount(); i6++) {
                        maxWidth = Math.max(maxWidth, viewGroup.getChildAt(i6).getMeasuredWidth());
                        // Each pass assigns the running maximum to all children, so after the last
                        // pass every child has the widest measured width.
                        ToggleContainer.setChildrenWidth(viewGroup, maxWidth);
                    }
                }
            } else if (toggleContainer.equalWidth) {
                // Fixed container width split with integer division; e.g. 250 across 4 children
                // gives 62 each, dropping the remainder.
                ToggleContainer.setChildrenWidth(viewGroup, viewGroup.getLayoutParams().width / viewGroup.getChildCount());
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public EqualWidthLayout(Context context) {
        super(context);
    }
}
