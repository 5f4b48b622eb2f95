package com.belnofen.icallscreen.listener;

/**
 * Asked before one section is removed from a section layout (the layout has a slot for it,
 * nothing removes one section).
 */
public interface OnRemoveSectionRequestListener {
    boolean onRemoveSectionRequest(int position);
}
