/*
 * Close-button handler for the category download dialog; it dismisses the progressDialog that
 * ThemeItemClickListener stored on the adapter.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

public final class FragmentDialogDismissListener implements View.OnClickListener {
    public final ThemeItemClickListener holder;

    public FragmentDialogDismissListener(ThemeItemClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.progressDialog.dismiss();
    }
}
