/*
 * Finishes QuickResponseActivity on click; unlike the save and edit listeners, it writes nothing
 * to preferences.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.QuickResponseActivity;

public final class QuickResponseCloseListener implements View.OnClickListener {
    public final QuickResponseActivity activity;
    public QuickResponseCloseListener(QuickResponseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
