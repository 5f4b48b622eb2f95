package com.belnofen.icallscreen.textstyle;

import android.view.View;

import com.belnofen.icallscreen.selection.SelectableItem;

/**
 * Passes a click on to the listener that owns the item's state, if the item has a state.
 */
public final class ClickHandler implements View.OnClickListener {
    public final SelectableItem target;
    public ClickHandler(SelectableItem target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
            // Read at click time, so a state set or cleared after binding is honored.
            ItemState itemState = target.itemState;
            if (itemState != null) {
                itemState.owner.onItemEvent(target);
            }
    }
}
