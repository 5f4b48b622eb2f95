/*
 * Closes the options menu and opens a second borderless dialog for typing a number to block. Its
 * confirm text passes the field and the dialog to BlockNumberConfirmClickListener, which checks
 * and saves the number. The other text only dismisses the dialog through DialogDismissListener.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.belnofen.icallscreen.activity.CallBlockActivity;

public final class BlockNumberDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final CallBlockActivity activity;

    public BlockNumberDialogClickListener(CallBlockActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The options dialog is dismissed first, so only the new entry dialog stays on screen.
        this.dialog.dismiss();
        int i = CallBlockActivity.zero;
        CallBlockActivity callBlockActivity = this.activity;
        Dialog blockDialog = new Dialog(callBlockActivity, R.style.ToolsDialog);
        blockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = blockDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        blockDialog.setContentView(R.layout.tools_block_number_dialog);
        blockDialog.show();
        // Views are looked up on the new dialog, whose content was set just above.
        EditText editText = blockDialog.findViewById(R.id.edit_text);
        TextView textView = blockDialog.findViewById(R.id.text_view_61);
        ((TextView) blockDialog.findViewById(R.id.view_046c)).setText(callBlockActivity.getString(R.string.tools_block_number_title));
        editText.setHint(callBlockActivity.getString(R.string.tools_enter_number_hint));
        // The numeric input type brings up a digit keyboard for the number that the confirm step
        // later checks by length.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Focusing the field places the cursor there so typing can start at once.
        editText.requestFocus();
        textView.setText(callBlockActivity.getString(R.string.tools_block_confirm));
        // The confirm listener gets this entry dialog, not the dismissed options one, so it can
        // set the error on it and close it.
        textView.setOnClickListener(new BlockNumberConfirmClickListener(callBlockActivity, editText, blockDialog));
        ((TextView) blockDialog.findViewById(R.id.view_0463)).setOnClickListener(new DialogDismissListener(blockDialog));
    }
}
