/*
 * Dismisses the conference dialog when its back icon is clicked, reaching it through the opening
 * listener's activity field mDismissibleDlg.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

public final class ConferenceDialogCloseListener implements View.OnClickListener {
    public final ConferenceDialogOpenListener holder;
    public ConferenceDialogCloseListener(ConferenceDialogOpenListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view){
        this.holder.activity.mDismissibleDlg.dismiss();
    }
}
