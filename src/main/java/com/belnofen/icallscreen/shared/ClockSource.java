/*
 * Gives the current time in milliseconds from one of two clocks, picked by clockType.
 */
package com.belnofen.icallscreen.shared;

import android.os.SystemClock;

public final class ClockSource {
    public final int clockType;

    public ClockSource(int i) {
        this.clockType = i;
    }

    public final long now() {
        switch (this.clockType) {
            case 0:
                // Counts from boot, including deep sleep, and is unaffected by wall-clock changes;
                // any other clockType gets wall-clock time since the Unix epoch.
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
