/*
 * Opens a cancelable, borderless dialog listing four reminder durations for the current call. The
 * labels and millisecond values are written into the controller's shared fields, then handed to a
 * NumberListAdapter in mode 100 together with the call. The adapter can then map a picked row back
 * to its duration.
 */
package com.belnofen.icallscreen.incall;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.adapter.NumberListAdapter;

import java.util.ArrayList;

public final class ReminderDurationClickListener implements View.OnClickListener {
    public final CallScreenController callScreen;

    public ReminderDurationClickListener(CallScreenController callScreen) {
        this.callScreen = callScreen;
    }

    @Override
    public void onClick(View view) {
        CallScreenController callScreen = this.callScreen;
        Context context = callScreen.activity;

        // Get duration labels and values
        ArrayList durationLabels = callScreen.durationLabels;
        // The controller's shared list is refilled on each click.
        durationLabels.clear();
        // Label order must match durationValues, because the two are paired by index.
        durationLabels.add(context.getString(R.string.custom_reminder_duration_5_min));
        durationLabels.add(context.getString(R.string.custom_reminder_duration_10_min));
        durationLabels.add(context.getString(R.string.custom_reminder_duration_30_min));
        durationLabels.add(context.getString(R.string.custom_reminder_duration_1_hour));

        // The values are in milliseconds, for example 5 × 60 × 1000 = 300000 for 5 minutes and 60
        // × 60 × 1000 = 3600000 for 1 hour. A new array replaces the old one on each click.
        callScreen.durationValues = new int[]{300000, 600000, 1800000, 3600000};

        Dialog durationDialog = new Dialog(context, R.style.CustomPauseButtonTheme);
        durationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        durationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        durationDialog.setCancelable(true);
        durationDialog.setContentView(R.layout.contact_list_layout);
        durationDialog.show();

        RecyclerView recyclerView = durationDialog.findViewById(R.id.rvContactList);

        // Mode 100 together with the value array separates this list from the quick-response
        // dialog, which passes 0 and null.
        recyclerView.setAdapter(new NumberListAdapter(context, durationLabels, 100, callScreen.durationValues, callScreen.call));
    }
}
