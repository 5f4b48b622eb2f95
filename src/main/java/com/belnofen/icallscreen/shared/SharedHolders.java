/*
 * Holds two process-wide static instances, a PrimaryHolder and a TimerSource, created once when
 * the class is first loaded; being abstract, it cannot be instantiated directly.
 */
package com.belnofen.icallscreen.shared;

import com.belnofen.icallscreen.shared.PrimaryHolder;
import com.belnofen.icallscreen.shared.TimerSource;

public abstract class SharedHolders {
    public static final PrimaryHolder primaryHolder = new PrimaryHolder(9);
    public static final TimerSource timerHolder = new TimerSource(9);
}
