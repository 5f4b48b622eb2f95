/*
 * Handles OK in the two time dialogs: it parses the typed seconds and, by dialogMode, stores them
 * in the shared state and refreshes a label. Mode 0 sets selectedIndex and the end-call text; any
 * other mode sets selectedType and the number text. SaveSettingsClickListener later persists both.
 */
package com.belnofen.icallscreen.incall;

import android.content.DialogInterface;
import android.widget.EditText;

public final class TimeValueDialogListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final FakeCallViews state;
    /**
     * 0 for call time, anything else for talk time; fixed per dialog.
     */
    public final int dialogMode;


    public TimeValueDialogListener(FakeCallViews state, EditText input, int dialogMode) {
        this.dialogMode = dialogMode;
        this.state = state;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.dialogMode) {
            case 0:
                String inputValue = input.getText().toString();
                // Empty input keeps the old value and text. Digits past int range, e.g.
                // "9999999999", make parseInt throw NumberFormatException, which also keeps
                // the old value and text.
                if (!inputValue.equals("")) {
                    int time;
                    try {
                        time = Integer.parseInt(inputValue);
                    } catch (NumberFormatException e) {
                        // break leaves the switch, so nothing is assigned.
                        break;
                    }
                    state.selectedIndex = time;
                    // Input "30" sets selectedIndex to 30 and shows "End call after 30s".
                    state.nameView.setText("End call after " + state.selectedIndex + "s");
                }
                break;

            default:
                // Same empty and out-of-range handling as mode 0; "45" sets selectedType to 45 and
                // shows "45s".
                inputValue = input.getText().toString();
                if (!inputValue.equals("")) {
                    int type;
                    try {
                        type = Integer.parseInt(inputValue);
                    } catch (NumberFormatException e) {
                        break;
                    }
                    state.selectedType = type;
                    state.numberView.setText(state.selectedType + "s");
                }
                break;
        }
    }
}
