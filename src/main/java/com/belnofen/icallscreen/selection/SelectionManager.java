package com.belnofen.icallscreen.selection;

import com.belnofen.icallscreen.items.ItemEventListener;

import java.util.List;

/**
 * Holds the listeners told about segment taps, and decides whether a segment may be selected.
 */
public final class SelectionManager {
    /**
     * Created by the first caller that registers a listener.
     */
    public List listeners;

    public void onItemClicked(SelectableItem item) {
        if (listeners == null) {
            return;
        }
        for (Object listener : listeners) {
            ((ItemEventListener) listener).onItemEvent(item);
        }
    }

    /**
     * Only enabled segments can be selected.
     */
    public boolean canSelect(SelectableItem item) {
        return item.view.isEnabled();
    }
}
