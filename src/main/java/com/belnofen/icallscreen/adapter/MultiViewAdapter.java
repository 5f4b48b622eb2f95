/*
 * One adapter class serves two lists, and the constructor that runs decides which. The
 * two-argument constructor sets viewType 0 and shows BlockedNumber rows, each with its number, a
 * contact name looked up from it and a delete icon. The three-argument constructor sets viewType 1
 * and shows color swatches parsed from color strings. It marks the swatch whose index is stored in
 * SharedPreferences under SP_Helper.POSITION. host holds a Context in mode 0 and a
 * CallActionListener2 in mode 1, so each branch casts it to the matching type.
 */
package com.belnofen.icallscreen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.listeners.CallActionListener2;
import com.belnofen.icallscreen.model.BlockedNumber;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.utils.SP_Helper;
import com.belnofen.icallscreen.utils.Utils;

import java.util.ArrayList;

public final class MultiViewAdapter extends BaseRecyclerAdapter {
    public final Object host; public final int viewType; public final ArrayList items;

    /**
     * Static, set only by the three-argument constructor and read for the preference lookups here
     * and in PositionClickListener, so the last color adapter built decides which context is used.
     */
    public static Context context;

    public MultiViewAdapter(Context context2, ArrayList items) {
        super();
        this.viewType = 0;
        this.host = context2;
        // The caller's list is kept rather than copied, so later changes to it must be followed by
        // a notify call.
        this.items = items;
    }

    @Override
    public int getItemViewType(int i) {
        // The returned type does not choose the layout: onCreateViewHolder and onBindViewHolder
        // switch on the viewType field, so one adapter only ever creates one kind of holder.
        switch (viewType) {
            case 0:
                return super.getItemViewType(i);
            default:
                return 0;
        }
    }

    @Override
    public long getItemId(int i) {
        // Color mode reports -1, which is RecyclerView.NO_ID, for every item; mode 0 defers to the
        // base class.
        switch (viewType) {
            case 1:
                return -1L;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (viewType) {
            case 0:
                // Inflated with host as the Context, which holds only in mode 0; the holder's
                // three views are looked up here.
                View inflate = LayoutInflater.from((Context) host).inflate(R.layout.item_history_divider2, viewGroup, false);
                CallHistoryViewHolder halabViewHolder = new CallHistoryViewHolder(inflate);
                halabViewHolder.titleView = inflate.findViewById(R.id.tv_title);
                halabViewHolder.subtitleView = inflate.findViewById(R.id.tv_subTitle);
                halabViewHolder.iconView = inflate.findViewById(R.id.iconClose);
                return halabViewHolder;
            default:
                // Uses the parent's context, because host is a listener in this mode.
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_theme_color, viewGroup, false);
                ColorViewHolder colorViewHolder = new ColorViewHolder(inflate2);
                colorViewHolder.colorView = inflate2.findViewById(R.id.icon_image);
                colorViewHolder.selectedIcon = inflate2.findViewById(R.id.selected);
                return colorViewHolder;
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        switch (viewType) {
            case 0:
                CallHistoryViewHolder callHistoryViewHolder = (CallHistoryViewHolder) baseViewHolder;
                String name =  ((BlockedNumber) items.get(i)).getNumber();
                // A null or empty lookup shows the unknown string, so a recycled row never keeps
                // another number's name.
                String contactNameFromPhoneNumber = Utils.getContactName((Context)host, name);
                if (contactNameFromPhoneNumber == null || contactNameFromPhoneNumber.equals("")) {
                    callHistoryViewHolder.subtitleView.setText(((Context)host).getString(R.string.unknown));
                }
                else{
                callHistoryViewHolder.subtitleView.setText(contactNameFromPhoneNumber);
                }
                callHistoryViewHolder.titleView.setText(name);
                callHistoryViewHolder.iconView.setOnClickListener(new BlockedNumberDeleteListener(this, i));
                break;
            default:
                ColorViewHolder colorViewHolder =
                        (ColorViewHolder) baseViewHolder;
                // Each item must be a string Color.parseColor accepts, such as "#FF5722"; anything
                // else throws IllegalArgumentException while binding.
                colorViewHolder.colorView.setColorFilter(Color.parseColor((String) items.get(i)), PorterDuff.Mode.SRC_IN);
                // The stored index defaults to 0, so the first swatch is marked until a choice is
                // saved.
                int intValueFromSharedPrefrence =
                        SP_Helper.getIntValueFromSharedprefrence(context,
                                SP_Helper.POSITION, 0);
                if (i == intValueFromSharedPrefrence) {
                    colorViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    colorViewHolder.selectedIcon.setVisibility(View.GONE);
                }
                colorViewHolder.itemView.setOnClickListener(new PositionClickListener(this, i));
                break;
        }

    }

    public MultiViewAdapter(Context context2, ArrayList arrayList, CallActionListener2 callActionListener2) {
        super();
        this.viewType = 1;
        context = context2;
        this.items = arrayList;
        this.host = callActionListener2;
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }

    }
}
