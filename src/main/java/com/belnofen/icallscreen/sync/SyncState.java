package com.belnofen.icallscreen.sync;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A cached value that ContentChangeObserver (kind 2) drops on a content change, running
 * invalidationTask under lock.
 */
public final class SyncState {
    public final Object lock = new Object();
    public Object cache;
    public Runnable invalidationTask;
    public final Set listeners = new LinkedHashSet();
}
