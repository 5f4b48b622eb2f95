/*
 * Opens a dialog listing the child calls of the current conference. It builds a new dialog and
 * stores it on the activity, where the close listener can reach it. It then inflates the list
 * layout and points the activity's shared callAdapter at the conference children before showing
 * the dialog.
 */
package com.belnofen.icallscreen.listeners2;

import android.telecom.Call;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.dialogs.AudioRouteDialog;
import com.belnofen.icallscreen.activity.CallScreenActivity;
import com.belnofen.icallscreen.adapter.CallListAdapter2;
import com.belnofen.icallscreen.utils.CallManager;

import java.util.ArrayList;

public final class ConferenceDialogOpenListener implements View.OnClickListener {
    public final CallScreenActivity activity;

    public ConferenceDialogOpenListener(CallScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
        // Each click creates a new dialog and overwrites mDismissibleDlg, so the close listener
        // always dismisses the one stored last.
        this.activity.mDismissibleDlg = new AudioRouteDialog(this.activity, R.style.Theme_DevSlopDialog);
        final View inflate = LayoutInflater.from(this.activity).
                inflate(R.layout.conference_item_layout, null);
        final RecyclerView recyclerView = inflate.findViewById(R.id.rvCallList);
        ((ImageView) inflate.findViewById(R.id.ivBack)).setOnClickListener(new ConferenceDialogCloseListener(this));
        final Call conferenceCall1 = CallManager.getConferenceCall1(this.activity.getApplicationContext());
        // The children are copied into a fresh list, so the adapter holds a snapshot taken at open
        // time.
        final ArrayList list = new ArrayList();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // The adapter is attached before its items are replaced; the notifyDataSetChanged below
        // makes the list redraw with the new items. Because callAdapter belongs to the activity,
        // any other view bound to it shows these items too.
        recyclerView.setAdapter(this.activity.callAdapter);
        list.addAll(conferenceCall1.getChildren());
        final CallListAdapter2 conferenceAdapter = this.activity.callAdapter;
        conferenceAdapter.items = list;
        conferenceAdapter.notifyDataSetChanged();
        this.activity.mDismissibleDlg.setContentView(inflate);
        this.activity.mDismissibleDlg.show();
    }
}
