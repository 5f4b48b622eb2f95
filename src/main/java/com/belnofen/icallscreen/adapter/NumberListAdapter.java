/*
 * Shows a list of strings in a RecyclerView using the adapter_string_list layout. Each row's label
 * shows one item. Tapping the label goes to a CallReminderListener that carries this adapter and
 * the row position. The constructor stores the layout id, the id array and the Call exactly as
 * given.
 */
package com.belnofen.icallscreen.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.telecom.Call;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.recycler.BaseViewHolder;

import java.util.ArrayList;

public final class NumberListAdapter extends BaseRecyclerAdapter {

    public final int layoutId;
    public final ArrayList items;
    public final Context context;
    public final int[] ids;
    public final Call call;

    public NumberListAdapter(Context context, ArrayList items, int layoutId, int[] ids, Call call) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        this.ids = ids;
        this.call = call;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context; only tv_name is looked up.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_string_list, parent, false);
        StringItemViewHolder vh = new StringItemViewHolder(v);

        vh.label = v.findViewById(R.id.tv_name);


        return vh;
    }


    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        StringItemViewHolder vh = (StringItemViewHolder) viewHolder;
        // Items are cast to CharSequence, so the list must hold Strings or other CharSequences, or
        // binding throws ClassCastException.
        vh.label.setText((CharSequence) this.items.get(position));
        // A new listener is created on every bind, so its position always matches the row's
        // current bind.
        CallReminderListener listener = new CallReminderListener(this, position);
        vh.label.setOnClickListener(listener);


    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public Bitmap previewImage;




}
