package com.belnofen.icallscreen.timer;

/**
 * Shared holder for the delay picked on the fake-call timer panel; value is the delay in
 * milliseconds that the duration rows write before saving it as "timer".
 */
public final class TimerHolder {
    public int value;
    public final int kind;
    public final boolean changed;

    public TimerHolder(int kind, boolean changed) {
        this.kind = kind;
        this.changed = changed;
    }
}
