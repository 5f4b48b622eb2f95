/*
 * Abstract ConstraintLayout that also declares LayoutCallback, so subclasses must supply whatever
 * that interface requires; the constructor only forwards context and attributes.
 */
package com.belnofen.icallscreen.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnofen.icallscreen.widget.LayoutCallback;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutCallback {

    public static final int DEFAULT_FLAGS = 0;
    
    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
