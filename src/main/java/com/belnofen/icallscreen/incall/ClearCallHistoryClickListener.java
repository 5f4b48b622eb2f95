/*
 * Handles the clear-all action of the missed-calls screen. It wipes the device call log and the
 * adapter's list, then returns the screen from edit mode to its normal state. It does this through
 * the controller's static views and the adapter's static editMode flag.
 */
package com.belnofen.icallscreen.incall;

import android.net.Uri;
import android.provider.CallLog;
import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.adapter.CallHistoryAdapter;

public final class ClearCallHistoryClickListener implements View.OnClickListener {
    public final MissedCallsController controller;

    public ClearCallHistoryClickListener(MissedCallsController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Uri.parse("content://call_log/calls");
        MissedCallsController controller = this.controller;
        // Empty views are attached first, so each list shows its panel once it has no rows.
        controller.contactList.setEmptyView(controller.leftPanel);
        controller.favouriteList.setEmptyView(controller.rightPanel);
        CallHistoryAdapter adapter = controller.adapter;
        // A null selection matches every row, so the whole system call log is deleted, not just
        // the entries listed here.
        adapter.activity.getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
        adapter.items.clear();
        MissedCallsController.actionButton.setVisibility(View.INVISIBLE);
        MissedCallsController.editButton.setText(controller.activity.getString(R.string.edit));
        CallHistoryAdapter.editMode = false;
        MissedCallsController.editBar.setVisibility(View.GONE);
        MissedCallsController.doneBar.setVisibility(View.VISIBLE);
    }
}
