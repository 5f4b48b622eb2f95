/*
 * Re-enables a view when run, as DelayedEnableClickListener does after a 150 ms delay. Every
 * caseId takes the same action, including values outside 0 to 4.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

public final class EnableViewRunnable implements Runnable {

    public final View view;
    public final int caseId;

    public EnableViewRunnable(View view, int caseId) {
        this.caseId = caseId;
        this.view = view;
    }

    @Override
    public final void run() {
        // Cases 0 to 4 and the default branch are identical, so any int gives the same result.
        switch (caseId) {
            case 0: {
                view.setEnabled(true);
                return;
            }
            case 1: {
                view.setEnabled(true);
                return;
            }
            case 2: {
                view.setEnabled(true);
                return;
            }
            case 3: {
                view.setEnabled(true);
                return;
            }
            case 4: {
                view.setEnabled(true);
                return;
            }
            default: {
                view.setEnabled(true);
                return;
            }
        }
    }
}
