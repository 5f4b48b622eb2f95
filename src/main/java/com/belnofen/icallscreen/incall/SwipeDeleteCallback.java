/*
 * Lets rows of the missed-calls history be swiped away. While a row moves, a red strip with a
 * delete icon is painted in the space it uncovers on the right. A finished swipe asks the
 * controller's adapter to delete that row's history entry. onMove turns dragging off, and
 * getMovementFlags gives the last row a different flag value from all others. The mode field is
 * stored, but both of its cases act the same.
 */
package com.belnofen.icallscreen.incall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class SwipeDeleteCallback extends ItemTouchHelper.Callback {
    public final int mode;
    public final MissedCallsController controller;
    public final ColorDrawable background;
    public final Drawable deleteIcon;
    /**
     * Paint with the CLEAR transfer mode, which erases the pixels it covers instead of colouring
     * them.
     */
    public final Paint clearPaint;
    public final int backgroundColor;
    public final int iconWidth;
    /**
     * Icon size is read once from the drawable's intrinsic size and reused on every frame.
     */
    public final int iconHeight;

    public SwipeDeleteCallback(MissedCallsController controller, Context context, int mode) {
        super();
        this.mode = mode;
        this.controller = controller;
        this.background = new ColorDrawable();
        this.backgroundColor = Color.parseColor("#b80f0a");
        Paint paint = new Paint();
        this.clearPaint = paint;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.deleteIcon = ContextCompat.getDrawable(context, R.drawable.delete);
        this.iconWidth = deleteIcon.getIntrinsicWidth();
        this.iconHeight = deleteIcon.getIntrinsicHeight();
    }

    @Override
    public final void onChildDraw(Canvas canvas, 
                         RecyclerView recyclerView, 
                         RecyclerView.ViewHolder viewHolder, 
                         float dX, 
                         float dY, 
                         int actionState, 
                         boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getHeight();
        
        // When the row is released and at rest, the clear paint is used on the strip instead of
        // the red background and icon.
        if (!isCurrentlyActive && dX == 0.0f) {
            float top = itemView.getTop();
            float right = itemView.getRight();
            // Draw transparent area
            canvas.drawRect(right + dX, top, right, itemView.getBottom(), clearPaint);
        } else {
            // Draw background
            ColorDrawable background = this.background;
            background.setColor(backgroundColor);
            // The background spans from the right edge moved by dX to the right edge; swiping left
            // gives a negative dX, e.g. right 1080 and dX -300 paint x 780 to 1080.
            background.setBounds(itemView.getRight() + (int)dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            background.draw(canvas);

            // Draw delete icon
            int alpha = (itemHeight - this.iconHeight) / 2;
            int top = itemView.getTop() + alpha;
            int left = itemView.getRight() - alpha - this.iconWidth;
            int right = itemView.getRight() - alpha;
            Drawable deleteIcon = this.deleteIcon;
            deleteIcon.setBounds(left, top, right, top + this.iconHeight);
            deleteIcon.draw(canvas);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        // Logs the row's position and the item count on each call.
        Log.e("TAG", "getMovementFlags:11 " + viewHolder.getAdapterPosition());
        Log.e("TAG", "getMovementFlags:22 " + recyclerView.getAdapter().getItemCount());
        // Only the last row, at itemCount - 1, gets 66051; every other row gets 1028.
        boolean movement2 = viewHolder.getAdapterPosition() != recyclerView.getAdapter().getItemCount() - 1;
        if (movement2) {
            return 1028;
        } else {
            return 66051;
        }
    }

    /**
     * Rows are not dragged, only swiped.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {
        // Both modes pass the swiped holder to deleteHistory; the cast expects rows to use
        // BaseViewHolder.
        switch (this.mode) {
            case 0:
                this.controller.adapter.deleteHistory((BaseViewHolder) viewHolder);
                return;
            default:
                this.controller.adapter.deleteHistory((BaseViewHolder) viewHolder);
                return;
        }
    }
}
