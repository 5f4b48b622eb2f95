/*
 * Opens a dialog for the talk time in seconds. OK goes to a TimeValueDialogListener in mode 1,
 * which stores the number in selectedType and refreshes the number label; Cancel goes to a
 * CancelDialogListener with mode 1.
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

public final class TalkTimeDialogClickListener implements View.OnClickListener {

    public final FakeCallViews state;

    public TalkTimeDialogClickListener(FakeCallViews state) {
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        BaseActivity activity = state.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Enter Talk Time");
        // Dialog layout holding the number input
        View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.tools_time_input_dialog, (ViewGroup) activity.findViewById(android.R.id.content), false);
        EditText input = dialogView.findViewById(R.id.input);
        input.setHint("Time in sec");
        // Numeric keyboard only; empty and oversized input are still handled in the listener.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(dialogView);
        // Any mode other than 0 takes the talk time branch; 1 is the value passed here.
        builder.setPositiveButton(android.R.string.ok, new TimeValueDialogListener(state, input, 1));
        builder.setNegativeButton(android.R.string.cancel, new CancelDialogListener(1));
        builder.show();
    }
}
