package com.belnofen.icallscreen.listener;

/**
 * Told of a section added to a section layout, with its position and model.
 */
public interface OnAddSectionListener {
    void onAddedSection(int position, Object model);
}
