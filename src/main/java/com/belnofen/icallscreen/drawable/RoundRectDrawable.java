/*
 * Draws an antialiased rounded rectangle filled with a background color chosen by drawable state,
 * with an optional tint and an optional inset that reserves room for a shadow. Bounds flow from
 * onBoundsChange into updateBounds, which fills boundsF for drawing and boundsRect for the
 * outline. State changes update the paint color, and draw combines paint, tint filter and bounds.
 * The tint filter is cached, so it is rebuilt whenever the tint, the tint mode or the state
 * changes, which setTintList, setTintMode and onStateChange do.
 */
package com.belnofen.icallscreen.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RoundRectDrawable extends Drawable {
    public final Paint paint;
    public final RectF boundsF;
    public final Rect boundsRect;
    public float radius;
    public float shadowSize;
    public ColorStateList backgroundColor;
    public ColorStateList tint;
    public PorterDuff.Mode tintMode;
    public PorterDuffColorFilter tintFilter;
    /**
     * When true, updateBounds insets both bounds by the shadow padding, and compatPadding is
     * passed as the helper's corner flag.
     */
    public boolean addPaddingForCorners = false;
    public boolean compatPadding = true;

    /**
     * A null color list becomes transparent, and the paint starts with the color for the
     * drawable's state at construction, falling back to the list's default color.
     */
    public RoundRectDrawable(ColorStateList backgroundColor, float radius) {
        this.tintMode = PorterDuff.Mode.SRC_IN;

        this.radius = radius;

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

        if (backgroundColor == null) {
            backgroundColor = ColorStateList.valueOf(Color.TRANSPARENT);
        }

        this.backgroundColor = backgroundColor;

        this.paint.setColor(this.backgroundColor.getColorForState(this.getState(), this.backgroundColor.getDefaultColor()));

        this.boundsF = new RectF();
        this.boundsRect = new Rect();
    }

    /**
     * A null argument falls back to the current bounds; until bounds are set, boundsF stays empty
     * and draw paints nothing.
     */
    public final void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }

        this.boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        this.boundsRect.set(bounds);
        if (this.addPaddingForCorners) {
            // Shrink the drawn area by the padding reserved for the shadow.
            float verticalOffset = RoundRectDrawableUtils.calculateVerticalPadding(this.shadowSize, this.radius, this.compatPadding);
            float horizontalOffset =
                    RoundRectDrawableUtils.calculateHorizontalPadding(this.shadowSize, this.radius, this.compatPadding);
            // Example: shadowSize 4, radius 10 and compatPadding true give vertical 6 + 2.93 =
            // 8.93 and horizontal 6.93, so each edge moves in by 7 pixels horizontally and 9
            // pixels vertically.
            this.boundsRect.inset((int) Math.ceil(horizontalOffset), (int) Math.ceil(verticalOffset));

            // Copies the inset integer rect back so drawing and the outline cover the same area.
            this.boundsF.set(this.boundsRect);
        }
    }
    public final PorterDuffColorFilter createTintFilter(ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }
        // A state the list does not match resolves to transparent, not to the list's default
        // color.
        return new PorterDuffColorFilter(tint.getColorForState(getState(), Color.TRANSPARENT), tintMode);
    }
    @Override
    public final boolean onStateChange(@NonNull int[] stateSet) {

        int currentColor = this.backgroundColor.getColorForState(stateSet, this.backgroundColor.getDefaultColor());
        boolean colorChanged = currentColor != this.paint.getColor();
        if (colorChanged) {
            this.paint.setColor(currentColor);
        }

        // Whenever a tint is set, the filter is rebuilt for the new state and true is returned, so
        // the drawable redraws even when the background color is unchanged.
        if (this.tint != null && this.tintMode != null) {
            this.tintFilter = createTintFilter(this.tint, this.tintMode);
            return true;
        }

        return colorChanged;
    }
    @Override
    public final boolean isStateful() {
        return (this.tint != null && this.tint.isStateful()) || (this.backgroundColor != null && this.backgroundColor.isStateful()) || super.isStateful();
    }
    @Override
    public final void draw(@NonNull Canvas canvas) {
        boolean clearColorFilter;
        Paint paint = this.paint;
        // A filter set through setColorFilter takes priority; the tint is applied only when the
        // paint has no filter, and it is removed after drawing so it never reads as an explicit
        // filter.
        if (this.tintFilter != null && paint.getColorFilter() == null) {
            paint.setColorFilter(tintFilter);
            clearColorFilter = true;
        } else {
            clearColorFilter = false;
        }
        canvas.drawRoundRect(this.boundsF, this.radius, this.radius, this.paint);
        if (clearColorFilter) {
            paint.setColorFilter(null);
        }
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void getOutline(@NonNull Outline outline) {
        // Uses the inset rect, so the outline matches the drawn shape.
        outline.setRoundRect(boundsRect, radius);
    }

    @Override
    public final void setTintList(@Nullable ColorStateList tint) {
        this.tint = tint;
        this.tintFilter = createTintFilter(this.tint, this.tintMode);
        invalidateSelf();
    }

    @Override
    public final void setTintMode(@Nullable PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        // Both setters rebuild the cached filter from the current tint and mode; if either is null
        // the filter is cleared.
        this.tintFilter = createTintFilter(this.tint, this.tintMode);
        invalidateSelf();
    }
}
