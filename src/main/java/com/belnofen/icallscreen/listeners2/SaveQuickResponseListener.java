/*
 * Adds the text typed in the dialog from AddQuickResponseListener to the end of
 * QuickResponseActivity.QuickResponseDataList. It then stores the list, refreshes the adapter and
 * closes the dialog.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.belnofen.icallscreen.activity.QuickResponseActivity;
import com.belnofen.icallscreen.utils.SP_Helper;

import java.util.ArrayList;

public final class SaveQuickResponseListener implements View.OnClickListener {
    public final QuickResponseActivity activity;

    public final EditText input;

    public final Dialog dialog;

    public SaveQuickResponseListener(QuickResponseActivity activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String string = input.getText().toString();
        // Empty text marks the field as required and returns with the dialog still open, so
        // nothing is added.
        if (string.equals("")) {
            input.setError(activity.getString(R.string.tools_field_required));
            input.requestFocus();
            return;
        }
        // Example: [a, b] with the new text c becomes [a, b, c].
        activity.QuickResponseDataList.add(string);
        // An empty list is stored first and then the full list, under the same key, in the same
        // order as EditQuickResponseListener.
        SP_Helper.putListString(activity, "", new ArrayList());
        SP_Helper.putListString(activity, "", activity.QuickResponseDataList);
        activity.contactAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
