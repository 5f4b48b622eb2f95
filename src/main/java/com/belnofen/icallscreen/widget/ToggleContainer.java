package com.belnofen.icallscreen.widget;

import android.view.ViewGroup;

import com.belnofen.icallscreen.section.SectionLayoutViewControllerComponent;

/**
 * EqualWidthLayout's component: whether its toggle is checked, and whether its children share one
 * width.
 */
public final class ToggleContainer extends SectionLayoutViewControllerComponent {
    public boolean checked;
    public boolean equalWidth;

    public static void setChildrenWidth(ViewGroup viewGroup, int width) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).getLayoutParams().width = width;
        }
    }
}
