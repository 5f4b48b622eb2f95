/*
 * Click handler with an empty body, so clicks on its view change nothing.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Intentionally does nothing.
    }
}
