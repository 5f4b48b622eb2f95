/*
 * Draws either a photo or a letter avatar, and onDraw picks between them by hasImage.
 * setImageBitmap sets hasImage from whether a bitmap was given, while setTextAndBackgroundColor
 * clears it and removes the drawable; only these two methods change it.
 */
package com.belnofen.icallscreen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round contact avatar: shows a photo clipped to a circle, or, when no photo is set, a letter
 * centred on a circle of the given colour.
 */
public class CircularContactView extends AppCompatImageView {
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clipPath = new Path();
    public String text = "";
    public boolean hasImage;

    public CircularContactView(Context context) {
        this(context, null);
    }

    public CircularContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Center crop fills the whole square with the photo before onDraw clips it to the circle.
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    /** Drops any photo and shows text on a circle of the colour. */
    public void setTextAndBackgroundColor(String text, int color) {
        this.text = text == null ? "" : text;
        circlePaint.setColor(color);
        hasImage = false;
        // Removing the drawable keeps a previous photo from staying attached to the view.
        super.setImageDrawable(null);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        hasImage = bm != null;
        super.setImageBitmap(bm);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The circle fits the shorter side; a 100 by 80 view gets radius 40, centred at 50, 40.
        float radius = Math.min(cx, cy);
        if (hasImage) {
            clipPath.reset();
            clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
            // Save and restore limit the clip to this photo, so later drawing on the canvas is not
            // cut to the circle.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
            return;
        }
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // ascent is negative and descent positive, so this centres the glyphs vertically; an
        // ascent of -30 and a descent of 8 put the baseline 11 below cy.
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, cx, baseline, textPaint);
    }
}
