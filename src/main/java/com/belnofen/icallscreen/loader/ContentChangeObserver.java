/*
 * Reacts to content-provider change notifications in one of three ways chosen by kind. Kind 0
 * calls the ContentRefreshHandler's onContentChanged, kind 1 sets the ContentSignal's changed
 * flag, and any other value drops the SyncState cache and runs its invalidation task.
 */
package com.belnofen.icallscreen.loader;

import android.database.ContentObserver;

import com.belnofen.icallscreen.loader.ListenerChecks;
import com.belnofen.icallscreen.sync.ContentSignal;
import com.belnofen.icallscreen.sync.SyncState;

import java.util.Iterator;

public final class ContentChangeObserver extends ContentObserver {
    public final int kind;
    public final Object target;

    public ContentChangeObserver(int i, Object obj) {
        // A null Handler makes Android call onChange directly on the thread that delivers the
        // notification, not on the main thread.
        super(null);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (this.kind) {
            case 0:
                super.onChange(selfChange);
                ((ContentRefreshHandler) this.target).onContentChanged();
                return;
            case 1:
                ((ContentSignal) this.target).changed.set(true);
                return;
            default:
                SyncState syncState = (SyncState) this.target;
                // Clearing the cache and running the task under one lock keeps code synchronized
                // on that lock from seeing the cleared cache before the task has run.
                synchronized (syncState.lock) {
                    syncState.cache = null;
                    syncState.invalidationTask.run();
                }
                synchronized (syncState) {
                    Iterator it = syncState.listeners.iterator();
                    if (it.hasNext()) {
                        ListenerChecks.requireListener(it.next());
                        throw null;
                    }
                }
                return;
        }
    }

    /**
     * Shortcut for kind 0, the refresh-handler case.
     */
    public ContentChangeObserver(ContentRefreshHandler handler) {
        super(null);
        this.kind = 0;
        this.target = handler;
    }
}
