/*
 * Reset button handler for the color picker dialog: it clears the COLOR_SELECT preference through
 * the category adapter's static context, then dismisses the dialog it was built with.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belnofen.icallscreen.utils.SP_Helper;

public final class ColorResetListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public ColorResetListener(AlertDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        SP_Helper.putbooleanValueInSharedpreference(KeypadCategoryAdapter.appContext, SP_Helper.COLOR_SELECT, false);
        dialog.dismiss();
    }
}
