package com.belnofen.icallscreen.action;

import android.view.LayoutInflater;

import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.section.SectionLayoutViewControllerComponent;
import com.belnofen.icallscreen.section.SectionViewHolder;
import com.belnofen.icallscreen.section.SectionViewHolderBase;

/**
 * A change to a section layout at one position, run on its bound holder. Kind 22 (addSection):
 * the component's factory makes the section, which is bound to the model, put in the container and
 * the sections list at the position, and the add listener is told.
 */
public final class IndexedAction {
    public final SectionLayoutViewControllerComponent component;
    public final int position;
    public final Object model;
    public final int kind;

    public IndexedAction(SectionLayoutViewControllerComponent component, int position, Object model, int kind) {
        this.component = component;
        this.position = position;
        this.model = model;
        this.kind = kind;
    }

    public void runWith(BaseViewHolder holder) {
        SectionViewHolderBase section = component.controllerFactory.createController(LayoutInflater.from(holder.itemView.getContext()));
        section.boundItem = model;
        section.bind(model);
        ((SectionViewHolder) holder).containerView.addView(section.itemView, position);
        component.sections.add(position, section);
        component.sectionManager.notifyAddSection(position, model);
    }
}
