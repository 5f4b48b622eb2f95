/*
 * Runs one of two call-screen UI updates as a Runnable. Mode 0 shows conference-call labels; any
 * other mode re-runs processCallList.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallScreenActivity;

public final class CallScreenUpdateRunnable implements Runnable {
    public final int mode;
    public final CallScreenActivity activity;

    public CallScreenUpdateRunnable(CallScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 writes the same fixed label to both the number and status views.
                this.activity.uiNumber.setText("Conference Call");
                this.activity.lblStatus.setText("Conference Call");
                // unmanagedCallNumber is read when run executes, not when the Runnable is built.
                this.activity.uiSingleLineText.setText(this.activity.unmanagedCallNumber);
                this.activity.uiCircleImage.setVisibility(View.VISIBLE);
                break;
            default:
                this.activity.processCallList();
                break;
        }
    }
}
