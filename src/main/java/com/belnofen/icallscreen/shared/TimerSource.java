package com.belnofen.icallscreen.shared;

/**
 * One shared instance of a kind, made once by SharedHolders (kind 9), the caller in the build.
 */
public final class TimerSource {
    public final int kind;

    public TimerSource(int kind) {
        this.kind = kind;
    }
}
