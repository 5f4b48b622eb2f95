/*
 * Confirms a color choice from a dialog: it records in shared preferences that a color was
 * selected, opens KeypadButtonPreview with the chosen color, then dismisses the dialog and rebinds
 * the category list.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.belnofen.icallscreen.activity.KeypadButtonPreview;
import com.belnofen.icallscreen.utils.SP_Helper;

public final class ColorSelectListener2 implements View.OnClickListener {
    public final ThemeItemClickListener2 owner;
    public final AlertDialog dialog;

    public ColorSelectListener2(final ThemeItemClickListener2 owner, final AlertDialog dialog) {
        this.owner =owner ;
        this.dialog =dialog ;
    }

    public void onClick(final View view) {
        SP_Helper.putbooleanValueInSharedpreference(KeypadCategoryAdapter.appContext, SP_Helper.COLOR_SELECT, true);
        final Intent intent = new Intent(KeypadCategoryAdapter.appContext, KeypadButtonPreview.class);
        intent.putExtra("btn_theme_path", "color_select");
        final KeypadCategoryAdapter page = this.owner.page;
        // The selected entry must be a string Color.parseColor accepts, such as "#FF0000" or
        // "red"; anything else throws IllegalArgumentException before the preview starts.
        intent.putExtra("color", Color.parseColor((String) page.selectedItems.get(page.selectedPosition)));
        KeypadCategoryAdapter.appContext.startActivity(intent);
        this.dialog.dismiss();
        // Rebinding every row comes last, after the preference is written and the dialog is gone.
        this.owner.page.notifyDataSetChanged();
    }
}
