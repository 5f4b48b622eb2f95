// Segmented-control internals split out of ItemEventHandler (its kind 1): the selection the library keeps
// when a segment is tapped. The SegmentedControl stand-in (stubs/java) uses it; the app's code never does.
package com.belnofen.icallscreen.incall;

import com.belnofen.icallscreen.items.ItemEventListener;
import com.belnofen.icallscreen.recycler.SelectionOptions;
import com.belnofen.icallscreen.selection.SelectableItem;
import com.belnofen.icallscreen.selection.SelectionList;
import com.belnofen.icallscreen.selection.SelectionManager;

import java.util.LinkedList;

/**
 * Tells a segmented control's listeners about a tapped segment, then updates its selection by the
 * control's options. responder must be the control's SelectionList.
 */
public final class SelectionEventHandler implements ItemEventListener {
    public final Object responder;

    public SelectionEventHandler(Object responder) {
        this.responder = responder;
    }

    @Override
    public final void onItemEvent(SelectableItem container) {
        // SelectionList
        SelectionList manager = (SelectionList) responder;
        manager.selectionManager.onItemClicked(container);
        LinkedList<SelectableItem> items = manager.selectedItems;
        int index = items.indexOf(container);
        SelectionOptions options = manager.options;
        SelectionManager sub = manager.selectionManager;
        // An already selected item stays selected if the options say so, otherwise it is
        // removed and deselected.
        if (index != -1) {
            // Item is selected
            SelectableItem item = items.get(index);
            if (options.keepSelectedOnReselect) {
                item.setSelected(true);
            } else {
                items.remove(index);
                item.setSelected(false);
            }
        } else {
            // Items the manager refuses are ignored and the selection is left unchanged.
            if (!sub.canSelect(container)) {
                return;
            }

            items.add(container);
            SelectableItem overflow = null;
            // New items go to the end, so the oldest one drops out when the limit is
            // passed, e.g. with maxSelections 1 a new tap replaces the previous item.
            if (items.size() > options.maxSelections) {
                overflow = items.remove(0);
            }

            if (overflow != null) {
                overflow.setSelected(false);
                sub.getClass();
            }

            container.setSelected(true);
        }
        sub.getClass();
    }
}
