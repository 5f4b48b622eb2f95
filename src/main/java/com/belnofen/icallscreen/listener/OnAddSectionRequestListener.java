package com.belnofen.icallscreen.listener;

/**
 * Asked before a section is added to a section layout; false vetoes the add.
 */
public interface OnAddSectionRequestListener {
    boolean onAddSectionRequest(int position, Object model);
}
