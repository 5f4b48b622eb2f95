/*
 * A view holder over an EqualWidthLayout. The constructor sets the orientation and registers the
 * given model as the listener of the layout's controller component. bind copies a Boolean into
 * that component's checked flag. Both steps cast the same component, to
 * SectionLayoutViewControllerComponent and to ToggleContainer, so it must be of both types or a
 * ClassCastException follows.
 */
package com.belnofen.icallscreen.ui;

import com.belnofen.icallscreen.section.SectionLayoutViewControllerComponent;
import com.belnofen.icallscreen.section.SectionViewHolderBase;
import com.belnofen.icallscreen.textstyle.BaseTextStyle;
import com.belnofen.icallscreen.widget.EqualWidthLayout;
import com.belnofen.icallscreen.widget.ToggleContainer;

public final class ToggleController extends SectionViewHolderBase {
    public final EqualWidthLayout layoutView;

    public ToggleController(EqualWidthLayout layoutView, BaseTextStyle toggleModel) {
        super(layoutView);
        this.layoutView = layoutView;
        layoutView.setOrientation(0);
        SectionLayoutViewControllerComponent controllerComponent = (SectionLayoutViewControllerComponent) layoutView.getControllerComponent();
        controllerComponent.listener = toggleModel;
    }

    @Override
    public final void bind(Object obj) {
        // bind expects a non-null Boolean; a null throws NullPointerException on unboxing, and any
        // other type throws ClassCastException.
        boolean isOnChecked = ((Boolean) obj).booleanValue();
        ToggleContainer toggleContainer = (ToggleContainer) this.layoutView.getControllerComponent();
        toggleContainer.checked = isOnChecked;
    }
}
