package com.belnofen.icallscreen.recycler;

/**
 * Selection rules of a segmented control: one segment at a time, and tapping the selected one
 * keeps it selected.
 */
public final class SelectionOptions {
    public boolean keepSelectedOnReselect = true;
    public int maxSelections = 1;
}
