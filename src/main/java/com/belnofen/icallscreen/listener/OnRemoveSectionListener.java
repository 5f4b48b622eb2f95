package com.belnofen.icallscreen.listener;

/**
 * Told of a section removed from a section layout (the layout has a slot for it, nothing removes
 * one section).
 */
public interface OnRemoveSectionListener {
    void onRemovedSection(int position);
}
