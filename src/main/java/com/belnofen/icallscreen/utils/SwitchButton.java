package com.belnofen.icallscreen.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch of the preview screens (blur toggle). It tells its listener the new state on
 * every change, whether from a tap or from setChecked.
 */
public class SwitchButton extends SwitchCompat {

    /** Told the switch and its new state after each change. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton switchButton, boolean isChecked);
    }

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null
                : (button, isChecked) -> listener.onCheckedChanged(this, isChecked));
    }
}
