/*
 * Reserves headerHeight above each row that sectionCallback marks as a section start, then paints
 * headers into that space after the rows are drawn. One TextView is made on the first draw, sized
 * once and reused. For each visible row, onDrawOver sets its text and draws it at a translated
 * offset.
 */
package com.belnofen.icallscreen.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a section header (e.g. the first letter of a contact's name) above the first row of each
 * section, leaving headerHeight of space there. A sticky header stays pinned at the top while its
 * section scrolls under it.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Tells which rows start a section and the header text of a row's section.
     */
    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }

    public final int headerHeight;
    public final boolean sticky;
    public final SectionCallback sectionCallback;
    /**
     * Measured and laid out once, at the parent's width on the first draw; later width changes do
     * not resize it.
     */
    public TextView headerView;

    public HeaderItemDecoration(int headerHeight, boolean sticky, SectionCallback sectionCallback) {
        this.headerHeight = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // A child with no adapter position, such as one being removed, gets no header space.
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (headerView == null) {
            headerView = new TextView(parent.getContext());
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
            headerView.setGravity(Gravity.CENTER_VERTICAL);
            // Left padding is half the height, so a 48 px header indents its text by 24 px.
            headerView.setPadding(headerHeight / 2, 0, 0, 0);
            headerView.setTypeface(Typeface.DEFAULT_BOLD);
            headerView.setTextColor(Color.parseColor("#FF8E8E93"));
            headerView.setBackgroundColor(Color.parseColor("#FFF2F2F7"));
            fixLayoutSize(headerView, parent);
        }
        // Starting from an empty string makes the first visible row with a non-empty title draw
        // its header.
        CharSequence previousHeader = "";
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            CharSequence title = sectionCallback.getSectionHeader(position);
            // The shared view takes each row's title before the check, so a drawn header always
            // shows the title of the row it sits above.
            headerView.setText(title);
            // The first visible row draws its header too, which keeps a sticky header on top.
            if (!previousHeader.equals(title) || sectionCallback.isSection(position)) {
                drawHeader(canvas, child);
                previousHeader = title;
            }
        }
    }

    private void drawHeader(Canvas canvas, View child) {
        canvas.save();
        if (sticky) {
            // The offset is clamped at 0: a row with top 30 and a header height of 48 puts the
            // header at 0 rather than -18, pinned at the top of the list.
            canvas.translate(0, Math.max(0, child.getTop() - headerView.getHeight()));
        } else {
            // Without sticky, the header sits right above its row and scrolls off with it.
            canvas.translate(0, child.getTop() - headerView.getHeight());
        }
        headerView.draw(canvas);
        canvas.restore();
    }

    private void fixLayoutSize(View view, ViewGroup parent) {
        // EXACTLY specs force the header to the parent's width and to headerHeight, and laying it
        // out at 0,0 lets drawHeader place it by translation alone.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
