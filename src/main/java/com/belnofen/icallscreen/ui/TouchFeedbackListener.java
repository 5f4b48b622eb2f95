package com.belnofen.icallscreen.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch on a row that should not react (the call history's load-more footer row),
 * so the row shows no press feedback and takes no clicks; its own button still does.
 */
public final class TouchFeedbackListener implements View.OnTouchListener {
    public final int kind;

    public TouchFeedbackListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
