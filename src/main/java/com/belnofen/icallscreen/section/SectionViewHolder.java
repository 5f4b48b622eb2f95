package com.belnofen.icallscreen.section;

import android.view.View;

import androidx.annotation.NonNull;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

/**
 * Holder type that the component's setter and the controller cast to; it adds no members of its
 * own.
 */
public final class SectionViewHolder extends BaseViewHolder {

    public SectionViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
