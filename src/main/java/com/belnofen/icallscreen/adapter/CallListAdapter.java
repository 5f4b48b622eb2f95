/*
 * Binds the call list to rows that show one name per call: onCreateViewHolder inflates the
 * call_list layout and stores its name TextView in a CallViewHolder, and onBindViewHolder fills
 * that label for the call at the same index. A conference call shows a fixed label, and any other
 * call shows the contact name found for its number, or the number itself when no contact matches.
 * getItemCount reads the same calls list, so the list and the row count always agree.
 */
package com.belnofen.icallscreen.adapter;

import android.content.Context;
import android.telecom.Call;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.utils.CallManager;
import com.belnofen.icallscreen.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public final class CallListAdapter extends BaseRecyclerAdapter {
    public final Context context;
    /**
     * Row i always shows calls.get(i), and getItemCount returns this list's size.
     */
    public List<Call> calls = new ArrayList<>();
    public String filter = "";
    public String conferenceId;

    public CallListAdapter(Context callCustomService) {
        this.context = callCustomService;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.call_list, parent, false);
        CallViewHolder holder = new CallViewHolder(view);
        holder.nameText = view.findViewById(R.id.tv_name);
        TextView callEnd = view.findViewById(R.id.phone_number);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        CallViewHolder viewHolder = (CallViewHolder) holder;
        Call call = calls.get(position);
        if (call.getDetails() != null) {
            // The fixed conference label is used only when the call has the conference property
            // and conferenceId is non-empty; either condition failing sends the row down the
            // number path.
            if (call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && !conferenceId.equals("")) {
                viewHolder.nameText.setText("Conference Calls");
            } else {
                // The scheme-specific part drops the URI scheme, so a handle of tel:5551234 yields
                // 5551234.
                String phoneNumber = call.getDetails().getHandle().getSchemeSpecificPart();
                String name = Utils.searchDisplayName(context, phoneNumber);
                // A matching contact name wins; when the lookup returns null the raw number is
                // shown instead.
                if (name != null)
                    viewHolder.nameText.setText(name);
                else viewHolder.nameText.setText(phoneNumber);
            }
        }

        int size = 0;

        if (CallManager.callList != null) {
            size = CallManager.callList.size();
        }

        TextUtils.isEmpty(filter);
    }

    @Override
    public int getItemCount() {
        return calls.size();
    }

}
