/*
 * Opens a dialog asking for the call time in seconds. OK goes to a TimeValueDialogListener in mode
 * 0, which stores the number and updates the end-call label; Cancel goes to a CancelDialogListener
 * given the same mode.
 */
package com.belnofen.icallscreen.incall;

import com.belnofen.icallscreen.R;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belnofen.icallscreen.base.BaseActivity;

public final class CallTimeDialogClickListener implements View.OnClickListener {

    public final FakeCallViews state;

    public CallTimeDialogClickListener(FakeCallViews state) {
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        BaseActivity activity = state.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Enter Call Time");
        // Dialog layout holding the number input
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.tools_time_input_dialog, (ViewGroup) activity.findViewById(android.R.id.content), false);
        EditText input = dialogView.findViewById(R.id.input);
        input.setHint("Time in sec");
        // Numeric keyboard without sign or decimal flags, so typed text is digits or empty.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(dialogView);
        // Mode 0 selects the branch that sets selectedIndex.
        builder.setPositiveButton(android.R.string.ok, new TimeValueDialogListener(state, input, 0));
        builder.setNegativeButton(android.R.string.cancel, new CancelDialogListener(0));
        builder.show();
    }
}
