package com.belnofen.icallscreen.listener;

/**
 * Asked before a section layout's sections are all removed; false vetoes the removal.
 */
public interface OnAllSectionsRemoveRequestListener {
    boolean onAllSectionsRemoveRequest();
}
