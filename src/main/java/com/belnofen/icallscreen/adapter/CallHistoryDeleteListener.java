/*
 * Deletes a contact's call history when its row's delete control is tapped. Each call log row
 * listed in the contact's details is removed from the system call log by _id, and then the contact
 * is dropped from CallHistoryAdapter's list.
 */
package com.belnofen.icallscreen.adapter;

import android.provider.CallLog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.model.ContactHistoryBean;
import com.belnofen.icallscreen.model.HistoryDetailBean;

import java.util.ArrayList;

public final class CallHistoryDeleteListener implements View.OnClickListener {
    public final CallHistoryAdapter screen;
    public final CallHistoryViewHolder2 holder;

    public CallHistoryDeleteListener(CallHistoryAdapter screen, CallHistoryViewHolder2 holder) {
        this.screen = screen;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, not at bind time, so earlier removals don't shift
        // it; when the holder has no current position the click is ignored.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION) {
            CallHistoryAdapter outer = screen;
            ArrayList<HistoryDetailBean> details =
                    ((ContactHistoryBean) outer.items.get(adapterPosition)).getDetails();
            // Remove every call log entry of this contact
            for (int i = 0; i < details.size(); i++) {
                String[] mSelectionArgs = new String[1];
                String id = details.get(i).callLogId;
                mSelectionArgs[0] = String.valueOf(id);
                // There is one delete per detail entry, and each one matches a single call log row
                // by _id, so a contact with three details makes three delete calls.
                outer.activity.getContentResolver().delete(
                        CallLog.Calls.CONTENT_URI, "_id = ? ", mSelectionArgs);
            }
            outer.items.remove(adapterPosition);
            outer.notifyItemRemoved(adapterPosition);
            // Once the last contact is gone, a full data-set refresh follows the single-item
            // removal notice.
            if (outer.items.size() <= 0) {
                outer.notifyDataSetChanged();
            }
        }
    }
}
