/*
 * Base for section holders: the item view is fixed at construction, subclasses bind a model, and
 * boundItem stays publicly writable.
 */
package com.belnofen.icallscreen.section;

import android.view.View;

public abstract class SectionViewHolderBase {

    public final View itemView;


    public Object boundItem;


    public SectionViewHolderBase(View view) {
        this.itemView = view;
    }


    public abstract void bind(Object sectionAnimatableModel);
}
