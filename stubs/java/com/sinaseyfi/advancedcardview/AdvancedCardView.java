// Stand-in for com.sinaseyfi.advancedcardview.AdvancedCardView (the advancedcardview library, not
// served by Maven Central): a plain FrameLayout card holding its child views.
package com.sinaseyfi.advancedcardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdvancedCardView extends FrameLayout {

    public AdvancedCardView(Context context) {
        super(context);
    }

    public AdvancedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
