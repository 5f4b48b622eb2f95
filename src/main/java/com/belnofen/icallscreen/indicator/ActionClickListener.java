package com.belnofen.icallscreen.indicator;

import android.view.View;

import com.belnofen.icallscreen.activity.MainActivity;

/**
 * Snackbar action; kind decides what target is. Kind 4 is the "Install" action of MainActivity's
 * update snackbar: it completes the downloaded flexible update, which restarts the app.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                ((MainActivity) target).appUpdateManager.completeUpdate();
                return;
            default:
                return;
        }
    }
}
