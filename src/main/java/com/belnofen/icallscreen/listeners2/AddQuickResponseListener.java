/*
 * Opens the dialog in which the user types a new quick reply for QuickResponseActivity. Each click
 * builds a fresh untitled Dialog with a transparent window, fills it from
 * popup_edit_quick_response and shows it. It then wires the two buttons: cancel goes to
 * DialogDismissListener3, and save goes to SaveQuickResponseListener, which gets this same
 * EditText and Dialog so it can read the text and close the dialog.
 */
package com.belnofen.icallscreen.listeners2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.QuickResponseActivity;

public final class AddQuickResponseListener implements View.OnClickListener {
    public final QuickResponseActivity activity;
    public AddQuickResponseListener(QuickResponseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        QuickResponseActivity act = activity;
        Dialog dialog = new Dialog(act, R.style.ToolsDialog);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.popup_edit_quick_response);
        dialog.show();
        // The lookups come only after setContentView, since before it the dialog holds none of
        // these views.
        EditText input = dialog.findViewById(R.id.et_response);
        ((TextView) dialog.findViewById(R.id.title)).setText(act.getString(R.string.add_quick_response));
        input.setHint(act.getString(R.string.enter_quick_response));
        input.requestFocus();
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new DialogDismissListener3(dialog));
        dialog.findViewById(R.id.tv_save).setOnClickListener(new SaveQuickResponseListener(act, input, dialog));
    }
}
