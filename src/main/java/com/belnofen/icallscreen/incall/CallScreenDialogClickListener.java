/*
 * Opens a borderless, cancelable dialog that lists the controller's quick-response messages in a
 * RecyclerView. The NumberListAdapter gets the current call so a chosen item can act on it.
 */
package com.belnofen.icallscreen.incall;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.CallScreenActivity;
import com.belnofen.icallscreen.adapter.NumberListAdapter;

public final class CallScreenDialogClickListener implements View.OnClickListener {
    public final CallScreenController callScreen;

    public CallScreenDialogClickListener(CallScreenController callScreen) {
        this.callScreen = callScreen;
    }

    @Override
    public void onClick(View view) {
        CallScreenController callScreen = this.callScreen;
        CallScreenActivity activity = callScreen.activity;

        Dialog dialog = new Dialog(activity, R.style.CustomPauseButtonTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(true);
        dialog.setContentView(R.layout.contact_list_layout);
        // The content view is set before lookup, so findViewById can find the list inside the
        // dialog.
        dialog.show();

        RecyclerView recyclerView = dialog.findViewById(R.id.rvContactList);
        // Mode 0 with a null value array separates this list from the reminder dialog, which uses
        // mode 100 with millisecond values.
        recyclerView.setAdapter(new NumberListAdapter(activity, callScreen.contactNames, 0, null, callScreen.call));
    }
}
