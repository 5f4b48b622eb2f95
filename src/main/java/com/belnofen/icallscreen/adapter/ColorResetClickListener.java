/*
 * Reset button of the keypad colour dialog: it clears the COLOR_SELECT preference flag, so colour
 * selection no longer counts as active, and then closes the dialog.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belnofen.icallscreen.utils.SP_Helper;

public final class ColorResetClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public ColorResetClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SP_Helper.putbooleanValueInSharedpreference(KeypadCategoryAdapter.appContext, SP_Helper.COLOR_SELECT, false);
        dialog.dismiss();
    }
}
