/*
 * Looks up a contact row's title TextView once, so bindView can reuse it through the view's tag.
 */
package com.belnofen.icallscreen.adapter;

import com.belnofen.icallscreen.R;

import android.view.View;
import android.widget.TextView;

public final class AlphabetHeaderHolder {

    public final TextView titleView;

    public AlphabetHeaderHolder(View view) {
        titleView = view.findViewById (R.id.view_0476);
    }
}
