package com.belnofen.icallscreen.ads;

import android.content.DialogInterface;

import java.util.List;

/**
 * Click listener for a single-choice dialog list: closes the dialog and hands the chosen entry of
 * items to the callback. kind tells the callers apart (1: announcement count).
 */
public final class ChoiceItemListener implements DialogInterface.OnClickListener {
    public final Callback callback;
    public final int kind;
    public final List items;

    /** Receives the entry picked in the dialog. */
    public interface Callback {
        void onChoice(Object item);
    }

    public ChoiceItemListener(Callback callback, int kind, List items) {
        this.callback = callback;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.callback.onChoice(this.items.get(which));
    }
}
