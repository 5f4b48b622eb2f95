/*
 * Writes an edited quick reply from a dialog back into QuickResponseActivity.QuickResponseDataList
 * at the index being edited. It then stores the list, refreshes the adapter and closes the dialog.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.belnofen.icallscreen.activity.QuickResponseActivity;
import com.belnofen.icallscreen.utils.SP_Helper;

import java.util.ArrayList;

public final class EditQuickResponseListener implements View.OnClickListener {
    public final QuickResponseActivity activity;
    public final EditText input;
    public final int position;
    public final Dialog dialog;

    public EditQuickResponseListener(QuickResponseActivity activity, EditText input, int position, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String string = input.getText().toString();
        // An empty field sets an error on the input and keeps the dialog open, while text made
        // only of spaces is accepted.
        if (string.equals("")) {
            input.setError(activity.getString(R.string.tools_field_required));
            input.requestFocus();
            return;
        }

        if (activity.QuickResponseDataList != null) {
            // Removing and then re-inserting at the same index replaces the entry in place: [a, b,
            // c] with position 1 and text x becomes [a, x, c]. position must be a valid index, or
            // remove throws.
            activity.QuickResponseDataList.remove(position);
        }
        if (activity.QuickResponseDataList != null) {
            activity.QuickResponseDataList.add(position, string);
        }
        // The list is written as empty first and then again with its current contents, both under
        // the same key.
        SP_Helper.putListString(activity, "", new ArrayList());
        SP_Helper.putListString(activity, "", activity.QuickResponseDataList);
        activity.contactAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
