package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Caches the row's title view so bindView does not look it up again.
 */
public final class AlphabetHeaderHolder {

    public final TextView titleView;

    public AlphabetHeaderHolder(View view) {
        titleView = view.findViewById (2131362934);
    }
}
