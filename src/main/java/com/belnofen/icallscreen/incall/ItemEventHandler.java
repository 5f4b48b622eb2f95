/*
 * Switches between two stacked frames when a segmented selection changes. The chosen frame fades
 * in through its owner's helper, and the other fades to alpha 0 over 250 ms.
 * HideOnAnimationEndListener then sets that other frame to GONE.
 */
package com.belnofen.icallscreen.incall;

import com.belnofen.icallscreen.activity.CallLogActivity;
import com.belnofen.icallscreen.items.ItemEventListener;
import com.belnofen.icallscreen.selection.SelectableItem;

/**
 * One listener serving three responders; kind chooses which, and responder must have the matching
 * type or the cast fails. Kind 1, the segmented control's own selection, is SelectionEventHandler.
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
                // Position 0 selects the left frame; any other position selects the right one.
                if (container.itemState.position == 0) {
                    MissedCallsController.fadeIn(controller, controller.leftFrame);
                    // Only alpha is animated here; visibility becomes GONE in the end listener, so
                    // the frame stays laid out until the fade finishes.
                    controller.rightFrame.animate().alpha(0.0F).setDuration(250L).setListener(new HideOnAnimationEndListener(controller.rightFrame, 0));
                } else {
                    MissedCallsController.fadeIn(controller, controller.rightFrame);
                    controller.leftFrame.animate().alpha(0.0F).setDuration(250L).setListener(new HideOnAnimationEndListener(controller.leftFrame, 0));
                }
                break;
            // Every kind other than 0 reaches this branch and is cast to CallLogActivity.
            default:
                // CallLogActivity
                CallLogActivity activity = (CallLogActivity) responder;
                // Same split as above, using CallLogActivity's first and second frames.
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
