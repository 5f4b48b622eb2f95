package com.belnofen.icallscreen.calllog;

import com.belnofen.icallscreen.loader.ContentRefreshHandler;

/**
 * A screen that reloads its call lists when the system call log changes.
 */
public interface CallLogLoadable extends ContentRefreshHandler {
    void loadCallLogs();

    @Override
    default void onContentChanged() {
        loadCallLogs();
    }
}
