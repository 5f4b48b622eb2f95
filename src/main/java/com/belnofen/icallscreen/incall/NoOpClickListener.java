/*
 * Click listener whose onClick does nothing, for views that need a listener.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {}
}
