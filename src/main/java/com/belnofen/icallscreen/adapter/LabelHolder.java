/*
 * Plain holder for one label TextView, assigned by its user.
 */
package com.belnofen.icallscreen.adapter;

import android.widget.TextView;

public final class LabelHolder {
    public TextView label;
}
