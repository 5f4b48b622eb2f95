/*
 * Opens a borderless options dialog over the call-block screen and connects its two text entries
 * to their own listeners. Each listener receives the activity and this dialog, so either choice
 * can close the menu before it continues.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belnofen.icallscreen.activity.CallBlockActivity;

public final class AddBlockedNumberClickListener implements View.OnClickListener {

    public final CallBlockActivity activity;

    public AddBlockedNumberClickListener(CallBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int i = CallBlockActivity.zero;
        CallBlockActivity callBlockActivity = this.activity;
        Dialog dialog = new Dialog(callBlockActivity, R.style.ToolsDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.tools_block_options_dialog);
        // The dialog is passed to both listeners below so each can dismiss this menu when tapped.
        dialog.show();
        ((TextView) dialog.findViewById(R.id.view_0467)).setOnClickListener(new BlockNumberDialogClickListener(callBlockActivity, dialog));
        ((TextView) dialog.findViewById(R.id.view_0466)).setOnClickListener(new BlockOptionDialogClickListener(callBlockActivity, dialog));
    }
}
