package com.belnofen.icallscreen.incall;

import com.belnofen.icallscreen.activity.CallLogActivity;
import com.belnofen.icallscreen.items.ItemEventListener;
import com.belnofen.icallscreen.recycler.SelectionOptions;
import com.belnofen.icallscreen.selection.SelectionList;
import com.belnofen.icallscreen.selection.SelectionManager;
import com.belnofen.icallscreen.selection.SelectableItem;

import java.util.LinkedList;

/**
 * One listener serving three responders; kind chooses which, and responder must have the matching
 * type or the cast fails.
 */
public final class ItemEventHandler implements ItemEventListener {
    public final int kind;
    public final Object responder;

    public ItemEventHandler(int kind, Object responder) {
        this.kind = kind;
        this.responder = responder;
    }

    @Override
    public final void onItemEvent(SelectableItem container) {
        switch (this.kind) {
            case 0:
                // MissedCallsController
                MissedCallsController controller = (MissedCallsController) responder;
                // Position 0 shows the left frame and fades the right one out over 250 ms before
                // hiding it; any other position does the reverse.
                if (container.itemState.position == 0) {
                    MissedCallsController.fadeIn(controller, controller.leftFrame);
                    controller.rightFrame.animate().alpha(0.0F).setDuration(250L).setListener(new HideOnAnimationEndListener(controller.rightFrame, 0));
                } else {
                    MissedCallsController.fadeIn(controller, controller.rightFrame);
                    controller.leftFrame.animate().alpha(0.0F).setDuration(250L).setListener(new HideOnAnimationEndListener(controller.leftFrame, 0));
                }
                break;
            case 1:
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
                break;
            default:
                // CallLogActivity
                CallLogActivity activity = (CallLogActivity) responder;
                // Same two-frame cross-fade as kind 0, for the call log screen.
                if (container.itemState.position == 0) {
                    CallLogActivity.fadeInView(activity, activity.firstFrame);
                    activity.secondFrame.animate().alpha(0.0F).setDuration(250L).setListener(new HideOnAnimationEndListener(activity.secondFrame, 1));
                } else {
                    CallLogActivity.fadeInView(activity, activity.secondFrame);
                    activity.firstFrame.animate().alpha(0.0F).setDuration(250L).setListener(new HideOnAnimationEndListener(activity.firstFrame, 1));
                }
                break;
        }
    }
}
