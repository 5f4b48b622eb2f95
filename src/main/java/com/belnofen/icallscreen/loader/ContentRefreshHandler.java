package com.belnofen.icallscreen.loader;

/**
 * Told by ContentChangeObserver when the observed content changes.
 */
public interface ContentRefreshHandler {
    void onContentChanged();
}
