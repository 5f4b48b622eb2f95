/*
 * Per-controller state: the list of section holders, one SectionStateManager that stores every
 * listener, and the view holder. setViewHolder casts its argument, so passing any holder other
 * than a SectionViewHolder throws ClassCastException.
 */
package com.belnofen.icallscreen.section;

import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.controller.ViewControllerComponent;
import com.belnofen.icallscreen.state.SectionStateManager;
import com.belnofen.icallscreen.common.CoroutineUtils;

import java.util.LinkedList;

public class SectionLayoutViewControllerComponent extends ViewControllerComponent {

    public final LinkedList<SectionViewHolderBase> sections = new LinkedList<>();


    public final SectionStateManager sectionManager = new SectionStateManager();

    public CoroutineUtils listener;

    @Override
    public final void setViewHolder(BaseViewHolder holder) {
        viewHolder = (SectionViewHolder) holder;
    }

}
