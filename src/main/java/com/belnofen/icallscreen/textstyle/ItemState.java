/*
 * Mutable per-item record; ClickHandler forwards a click to owner.onItemEvent only when the item's
 * state is non-null.
 */
package com.belnofen.icallscreen.textstyle;

import com.belnofen.icallscreen.items.ItemEventListener;

public final class ItemState {
    public ItemEventListener owner;
    public int viewType;
    public int state;
    public int count;
    public int depth;
    public int position;
    public boolean selected;
    public Object payload;
    public TextStyle style;
}
