/*
 * Passes touches that fall outside a dialog's content view to the dialog as outside touches. The
 * content view's bounds are offset by the origin of the rect given at construction. A touch inside
 * those bounds returns false, so normal dispatch goes on. A touch outside is copied, and an up is
 * turned into ACTION_OUTSIDE. Before Android P the copy is turned into a down placed just beyond
 * the window touch slop. The copy then goes to Dialog.onTouchEvent.
 */
package com.belnofen.icallscreen.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

    /**
     * Dialog that receives the rewritten outside touches; its context also supplies the touch
     * slop.
     */
    public final Dialog dialog;
    /**
     * Origin of the rect passed in, added to the content view's position so the hit test uses the
     * same coordinates as the touch.
     */
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        // Scaled window touch slop from the dialog's context, used to push the pre-P event beyond
        // the window edge.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View contentView = view.findViewById(android.R.id.content);
        // The names width and height actually hold the right and bottom edges, for example left 10
        // plus content left 5 gives 15, and a width of 300 puts the right edge at 315.
        int left = this.left + contentView.getLeft();
        int width = contentView.getWidth() + left;
        int top = contentView.getTop() + this.top;
        int height = contentView.getHeight() + top;

        RectF rectF = new RectF(left, top, width, height);

        // Returning false leaves touches inside the content to the view's own handling.
        if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }

        MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // On these versions the event becomes a down at (-slop - 1, -slop - 1), which lies more
        // than the slop beyond the top-left corner, so it reads as outside the window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            int slop = this.touchSlop;
            outsideEvent.setLocation(-slop - 1, -slop - 1);
        }
        view.performClick();
        // The dialog's handling of the copy decides the result reported for the original touch.
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
