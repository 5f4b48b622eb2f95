package com.belnofen.icallscreen.selection;

import com.belnofen.icallscreen.recycler.SelectionOptions;

import java.util.LinkedList;

/**
 * Controller component of a segmented control: the selected segments, the selection options and
 * the manager that holds the click listeners.
 */
public final class SelectionList {
    public final SelectionManager selectionManager = new SelectionManager();
    public final LinkedList<SelectableItem> selectedItems = new LinkedList<>();
    public final SelectionOptions options = new SelectionOptions();
}
