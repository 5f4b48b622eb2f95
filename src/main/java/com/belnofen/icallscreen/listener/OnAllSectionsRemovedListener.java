package com.belnofen.icallscreen.listener;

/**
 * Told once a section layout's sections have all been removed.
 */
public interface OnAllSectionsRemovedListener {
    void onAllSectionsRemoved();
}
