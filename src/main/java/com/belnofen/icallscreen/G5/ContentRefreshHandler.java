package com.belnofen.icallscreen.G5;

/**
 * Told by ContentChangeObserver when the observed content changes.
 */
public interface ContentRefreshHandler {
    void onContentChanged();
}
