package com.belnofen.icallscreen.sync;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A flag raised by ContentChangeObserver (kind 1) when the observed content changes; the reader
 * clears it after reloading.
 */
public final class ContentSignal {
    public final AtomicBoolean changed = new AtomicBoolean(false);
}
