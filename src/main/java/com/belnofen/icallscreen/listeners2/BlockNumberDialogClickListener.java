package com.belnofen.icallscreen.listeners2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.belnofen.icallscreen.activity.CallBlockActivity;

/**
 * Swaps the option dialog for a number-entry dialog. Confirm goes to
 * BlockNumberConfirmClickListener and cancel goes to DialogCancelClickListener.
 */
public final class BlockNumberDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final CallBlockActivity activity;

    public BlockNumberDialogClickListener(CallBlockActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The option dialog is dismissed first so that only the entry dialog stays on screen.
        this.dialog.dismiss();
        int i = CallBlockActivity.zero;
        CallBlockActivity callBlockActivity = this.activity;
        Dialog blockDialog = new Dialog(callBlockActivity, 2132017155);
        // 1 is Window.FEATURE_NO_TITLE, and it must come before setContentView.
        blockDialog.requestWindowFeature(1);
        Window window = blockDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        blockDialog.setContentView(2131558430);
        blockDialog.show();
        EditText editText = (EditText) blockDialog.findViewById(2131362133);
        TextView textView = (TextView) blockDialog.findViewById(2131362913);
        ((TextView) blockDialog.findViewById(2131362924)).setText(callBlockActivity.getString(2131951659));
        editText.setHint(callBlockActivity.getString(2131951962));
        // 2 is InputType.TYPE_CLASS_NUMBER, which brings up a numeric keyboard.
        editText.setInputType(2);
        editText.requestFocus();
        textView.setText(callBlockActivity.getString(2131951658));
        // The confirm listener receives this dialog so that it can show a field error or dismiss
        // it.
        textView.setOnClickListener(new BlockNumberConfirmClickListener(callBlockActivity, editText, blockDialog));
        ((TextView) blockDialog.findViewById(2131362915)).setOnClickListener(new DialogDismissListener(blockDialog));
    }
}
