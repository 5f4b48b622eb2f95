/*
 * A factory that keeps one BaseTextStyle. Each call to createController builds a new
 * ToggleController on a fresh EqualWidthLayout made from the inflater's context, so every
 * controller it creates shares that same model as its listener.
 */
package com.belnofen.icallscreen.ui;

import android.view.LayoutInflater;

import com.belnofen.icallscreen.controller.BaseControllerFactory;
import com.belnofen.icallscreen.section.SectionViewHolderBase;
import com.belnofen.icallscreen.textstyle.BaseTextStyle;
import com.belnofen.icallscreen.widget.EqualWidthLayout;

public final class ControllerFactory extends BaseControllerFactory {
    public final BaseTextStyle toggleModel;

    public ControllerFactory(BaseTextStyle toggleModel) {
        this.toggleModel = toggleModel;
    }

    @Override
    public final SectionViewHolderBase createController(LayoutInflater inflater) {
        return new ToggleController(new EqualWidthLayout(inflater.getContext()), this.toggleModel);
    }
}
