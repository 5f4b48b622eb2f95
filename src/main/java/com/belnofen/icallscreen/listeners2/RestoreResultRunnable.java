/*
 * Shows the outcome of a restore attempt as a short toast on the activity reached through the
 * owning SubsBillingListener's delegate. Index 0 reports success; every other index reports that
 * no purchase was found.
 */
package com.belnofen.icallscreen.listeners2;

import android.widget.Toast;

public final class RestoreResultRunnable implements Runnable {
    public final int index;
    public final SubsBillingListener owner;

    public RestoreResultRunnable(SubsBillingListener subsBillingListener, int i) {
        this.index = i;
        this.owner = subsBillingListener;
    }

    @Override
    public final void run() {
        // The duration argument 0 is Toast.LENGTH_SHORT.
        switch (this.index) {
            case 0:
                SubsBillingListener subsBillingListener = this.owner;
                Toast.makeText(subsBillingListener.delegate.activity, "Successfully restored", 0).show();
                return;
            default:
                SubsBillingListener subsBillingListener2 = this.owner;
                Toast.makeText(subsBillingListener2.delegate.activity, "Oops, No purchase found.", 0).show();
                return;
        }
    }
}
