package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.viewholder.ViewHolderBase;
import com.belnofen.icallscreen.viewholder.ViewHolderOwner;

public final class CallerItemHolder extends ViewHolderBase {
    /**
     * Public and mutable; it stays 0 until some code assigns it.
     */
    public int index;

    public CallerItemHolder(ViewHolderOwner owner) {
        super(owner);
    }
}
