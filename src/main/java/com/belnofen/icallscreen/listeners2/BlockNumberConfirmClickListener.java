/*
 * Checks the number typed in the block-number dialog and saves it through Utils. It then rebuilds
 * the call-block screen's list and adapter from the stored numbers before closing the dialog.
 * Rejected input keeps the dialog open with an error on its text field.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.belnofen.icallscreen.activity.CallBlockActivity;
import com.belnofen.icallscreen.adapter.MultiViewAdapter;
import com.belnofen.icallscreen.utils.Utils;

public final class BlockNumberConfirmClickListener implements View.OnClickListener {

    public final EditText input;
    public final Dialog dialog;
    public final CallBlockActivity activity;

    public BlockNumberConfirmClickListener(CallBlockActivity activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EditText editText = this.input;
        String number = editText.getText().toString();
        int length = number.length();
        Dialog dialog = this.dialog;
        CallBlockActivity callBlockActivity = this.activity;
        // Any input of five characters or fewer, including empty, is rejected: "12345" shows the
        // error while "123456" is accepted.
        if (length <= 5 || number.equals("")) {
            ((TextInputLayout) dialog.findViewById(R.id.view_043e)).setError(callBlockActivity.getString(R.string.tools_field_required));
            // Focus returns to the field so the user can correct the number while the error is
            // shown.
            editText.requestFocus();
            return;
        }
        Utils.addBlockedNumber(callBlockActivity, number);
        Toast.makeText(callBlockActivity, "Number Blocked Successfully", Toast.LENGTH_SHORT).show();
        // The list is cleared and replaced by a fresh read, and a new adapter is set, so the
        // RecyclerView includes the number just added.
        callBlockActivity.blockedNumbers.clear();
        callBlockActivity.blockedNumbers = Utils.getBlockNumbers(callBlockActivity);
        callBlockActivity.adapter = new MultiViewAdapter(callBlockActivity, callBlockActivity.blockedNumbers);
        callBlockActivity.recyclerView.setAdapter(callBlockActivity.adapter);
        // The dialog is dismissed only after a successful save; the error path returns earlier and
        // keeps it open.
        dialog.dismiss();
    }
}
