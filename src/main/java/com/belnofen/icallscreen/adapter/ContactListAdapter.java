/*
 * Shows one row per entry of a map from phone number to a count, with the contact's name and that
 * count beside the number, and reports row taps to a CallActionListener through
 * ContactItemClickListener. Rows come from the big history item layout in onCreateViewHolder and
 * are filled in onBindViewHolder, which reads the map through the names and counts lists. The map,
 * context, both lists and the listener are public fields that the caller must set before binding;
 * nothing shown here creates them.
 */
package com.belnofen.icallscreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.listeners.CallActionListener;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.utils.Utils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class ContactListAdapter extends BaseRecyclerAdapter {

    /**
     * Keys must be Strings and values Longs, since onBindViewHolder casts them to those types.
     */
    public Map contacts;
    public Context context;

    public ArrayList names;
    public ArrayList counts;

    public CallActionListener listener;


    @Override
    public final int getItemCount() {
        // The row count comes from the map, not from names, which is only filled while binding.
        return contacts.size();
    }


    @Override
    public final void onBindViewHolder(final BaseViewHolder holder, int position) {
        ContactItemHolder itemHolder = (ContactItemHolder) holder;

        itemHolder.subtitleText.setVisibility(View.GONE);
        itemHolder.divider.setVisibility(View.VISIBLE);
        // Each bind refills the lists with every key and value. position indexes them directly,
        // provided the map keeps a fixed iteration order.
        names.clear();
        counts.clear();
        names.addAll(contacts.keySet());
        counts.addAll(contacts.values());
        String key = (String) names.get(position);
        String contactName = Utils.getContactName(context, (String) names.get(position));
        itemHolder.titleText.setText((String) names.get(position));
        // An empty name from the lookup shows the unknown-name string with no count; otherwise a
        // key whose name is "Home" and whose count is 3 shows "Home (3)".
        if (Objects.equals(contactName, "")) {
            itemHolder.nameText.setText(context.getString(R.string.unknown_name));
        } else {
            itemHolder.nameText.setText(contactName + " (" + ((Long) counts.get(position)).longValue() + ")");
        }
        itemHolder.icon.setVisibility(View.GONE);

        itemHolder.container.setOnClickListener(new ContactItemClickListener(this, key));
    }
    
    @Override
    public final BaseViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.callha_history_big_item, viewGroup, false);
        ImageView img_v_child_sim = inflate.findViewById(R.id.img_call_type_icon_bottom);
        ContactItemHolder contactViewHolder = new ContactItemHolder(inflate);
        // Every holder field is assigned here because the holder's constructor sets none of them,
        // and onBindViewHolder touches each one.
        contactViewHolder.container = inflate.findViewById(R.id.card_view);
        contactViewHolder.nameText = inflate.findViewById(R.id.txtContactListName);
        contactViewHolder.titleText = inflate.findViewById(R.id.txtContactListPhoneNumber);
        contactViewHolder.subtitleText = inflate.findViewById(R.id.txtContactCallBigTimer);
        contactViewHolder.icon = inflate.findViewById(R.id.img_call_type_icon);
        contactViewHolder.divider = inflate.findViewById(R.id.divider);
        return contactViewHolder;
    }
}
