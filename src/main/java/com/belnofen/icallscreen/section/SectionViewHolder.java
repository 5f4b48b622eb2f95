package com.belnofen.icallscreen.section;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

/**
 * Holder type that the component's setter and the controller cast to; its item view is the
 * container the sections go in.
 */
public final class SectionViewHolder extends BaseViewHolder {

    public final ViewGroup containerView;

    public SectionViewHolder(@NonNull View itemView) {
        super(itemView);
        containerView = (ViewGroup) itemView;
    }
}
