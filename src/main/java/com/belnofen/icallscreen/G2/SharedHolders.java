package com.belnofen.icallscreen.G2;

import com.belnofen.icallscreen.N4.PrimaryHolder;
import com.belnofen.icallscreen.R3.TimerSource;

/**
 * Process-wide instances created once when the class loads and shared by every caller.
 */
public abstract class SharedHolders {
    public static final PrimaryHolder primaryHolder = new PrimaryHolder(9);
    public static final TimerSource timerHolder = new TimerSource(9);
}
