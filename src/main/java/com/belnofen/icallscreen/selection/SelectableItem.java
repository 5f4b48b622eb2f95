package com.belnofen.icallscreen.selection;

import android.view.View;

import com.belnofen.icallscreen.textstyle.ItemState;

/**
 * One segment of a segmented control: its view and its state (position, selection, owner).
 */
public final class SelectableItem {
    public final View view;
    public ItemState itemState;

    public SelectableItem(View view, ItemState itemState) {
        this.view = view;
        this.itemState = itemState;
    }

    public void setSelected(boolean selected) {
        itemState.selected = selected;
        view.setSelected(selected);
    }
}
