package com.belnofen.icallscreen.items;

import com.belnofen.icallscreen.selection.SelectableItem;

/**
 * Told when a segment of a segmented control is tapped.
 */
public interface ItemEventListener {

    void onItemEvent(SelectableItem item);
}
