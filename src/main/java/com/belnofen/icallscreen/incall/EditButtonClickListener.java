/*
 * Toggles edit mode on the missed-calls screen. The frame that is showing picks the list to
 * refresh: leftFrame means the controller's adapter, otherwise secondAdapter. Both branches change
 * the same static views on MissedCallsController and the static CallHistoryAdapter.editMode flag,
 * so any list drawn afterwards sees the new mode.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.adapter.CallHistoryAdapter;

public final class EditButtonClickListener implements View.OnClickListener {
    public final MissedCallsController controller;

    public EditButtonClickListener(MissedCallsController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        MissedCallsController controller = this.controller;
        if (controller.leftFrame.getVisibility() == View.VISIBLE) {
            // Entering edit mode depends on the button showing the literal "Edit"; any other text,
            // including a translated R.string.edit, takes the leave path below.
            if (MissedCallsController.editButton.getText().equals("Edit")) {
                MissedCallsController.actionButton.setVisibility(View.VISIBLE);
                MissedCallsController.editButton.setText(controller.activity.getString(R.string.un_do));
                // editMode is static on the adapter class, so it switches every CallHistoryAdapter
                // at once; notifyDataSetChanged makes the rows redraw with it.
                CallHistoryAdapter.editMode = true;
                MissedCallsController.editBar.setVisibility(View.VISIBLE);
                MissedCallsController.doneBar.setVisibility(View.GONE);
                RecyclerView.Adapter adapter = controller.adapter;
                // A missing adapter skips only the refresh; the buttons and bars have already
                // changed.
                if (adapter == null) return;
                adapter.notifyDataSetChanged();
                return;
            }
            // Leaving mirrors entering: the action button is hidden but keeps its space, the label
            // returns to R.string.edit and the done bar replaces the edit bar.
            MissedCallsController.actionButton.setVisibility(View.INVISIBLE);
            MissedCallsController.editButton.setText(controller.activity.getString(R.string.edit));
            CallHistoryAdapter.editMode = false;
            MissedCallsController.editBar.setVisibility(View.GONE);
            MissedCallsController.doneBar.setVisibility(View.VISIBLE);
            RecyclerView.Adapter adapter = controller.adapter;
            if (adapter == null) return;
            adapter.notifyDataSetChanged();
            return;
        }

        // The right frame is showing, so the same toggle refreshes secondAdapter instead.
        if (MissedCallsController.editButton.getText().equals("Edit")) {
            MissedCallsController.actionButton.setVisibility(View.VISIBLE);
            MissedCallsController.editButton.setText(controller.activity.getString(R.string.un_do));
            CallHistoryAdapter.editMode = true;
            MissedCallsController.editBar.setVisibility(View.VISIBLE);
            MissedCallsController.doneBar.setVisibility(View.GONE);
            RecyclerView.Adapter adapter = controller.secondAdapter;
            if (adapter == null) return;
            adapter.notifyDataSetChanged();
        } else {
            MissedCallsController.actionButton.setVisibility(View.INVISIBLE);
            MissedCallsController.editButton.setText(controller.activity.getString(R.string.edit));
            CallHistoryAdapter.editMode = false;
            MissedCallsController.editBar.setVisibility(View.GONE);
            MissedCallsController.doneBar.setVisibility(View.VISIBLE);
            RecyclerView.Adapter adapter = controller.secondAdapter;
            if (adapter == null) return;
            adapter.notifyDataSetChanged();
        }
    }
}
