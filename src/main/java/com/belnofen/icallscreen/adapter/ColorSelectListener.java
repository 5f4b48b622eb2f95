/*
 * Confirms a colour choice. It sets the COLOR_SELECT preference flag, opens KeypadButtonPreview
 * with btn_theme_path "color_select" and the chosen colour, closes the dialog and refreshes the
 * category adapter. The string at selectedItems[selectedPosition] goes through Color.parseColor,
 * so "#FF0000" becomes the int 0xFFFF0000 and an unparseable string throws
 * IllegalArgumentException.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.belnofen.icallscreen.activity.KeypadButtonPreview;
import com.belnofen.icallscreen.utils.SP_Helper;

public final class ColorSelectListener implements View.OnClickListener {
    public final ThemeItemClickListener host;
    public final AlertDialog dialog;

    public ColorSelectListener(ThemeItemClickListener host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SP_Helper.putbooleanValueInSharedpreference(KeypadCategoryAdapter.appContext, SP_Helper.COLOR_SELECT, true);
        Intent intent = new Intent(KeypadCategoryAdapter.appContext, KeypadButtonPreview.class);
        intent.putExtra("btn_theme_path", "color_select");
        ThemeItemClickListener host = this.host;
        KeypadCategoryAdapter fragment = host.fragment;
        intent.putExtra("color", Color.parseColor((String) fragment.selectedItems.get(fragment.selectedPosition)));
        KeypadCategoryAdapter.appContext.startActivity(intent);
        dialog.dismiss();
        host.fragment.notifyDataSetChanged();
    }
}
