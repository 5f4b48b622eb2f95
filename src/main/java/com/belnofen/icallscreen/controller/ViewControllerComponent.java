package com.belnofen.icallscreen.controller;

import com.belnofen.icallscreen.component.LayoutComponent;
import com.belnofen.icallscreen.recycler.BaseViewHolder;

/**
 * A ViewController's component: the holder of its views, and the factory its sections are made by.
 */
public abstract class ViewControllerComponent extends LayoutComponent {
    public BaseViewHolder viewHolder;
    public BaseControllerFactory controllerFactory;

    public void setViewHolder(BaseViewHolder holder) {
        viewHolder = holder;
    }
}
