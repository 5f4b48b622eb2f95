package com.belnofen.icallscreen.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for the back area of a screen: the view is dimmed while a finger is on it and
 * restored when the finger lifts or the gesture is cancelled. It never consumes the event, so the
 * view's click listener still runs. kind names the host (3 CallAnnouncerActivity, 4
 * CallLogActivity); both behave the same.
 */
public final class TouchDismissListener implements View.OnTouchListener {
    public final int kind;
    public final Object host;

    public TouchDismissListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1.0f);
                break;
            default:
                break;
        }
        return false;
    }
}
