package com.belnofen.icallscreen.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.belnofen.icallscreen.component.LayoutComponent;
import com.belnofen.icallscreen.controller.ViewControllerComponent;
import com.belnofen.icallscreen.recycler.BaseViewHolder;

/**
 * A linear layout whose state lives in a component made by createControllerComponent, with the
 * holder from onCreateViewHolder bound to it when first asked for.
 */
public abstract class ViewController extends LinearLayout {
    private ViewControllerComponent controllerComponent;

    public ViewController(Context context) {
        super(context);
    }

    public abstract ViewControllerComponent createControllerComponent();

    public abstract BaseViewHolder onCreateViewHolder(LayoutInflater layoutInflater);

    public LayoutComponent createComponent() {
        return createControllerComponent();
    }

    public final ViewControllerComponent getControllerComponent() {
        if (controllerComponent == null) {
            controllerComponent = createControllerComponent();
            controllerComponent.setViewHolder(onCreateViewHolder(LayoutInflater.from(getContext())));
        }
        return controllerComponent;
    }
}
