/*
 * One RecyclerView adapter serving three lists, fixed once by which constructor runs: audio
 * entries (mode 0), saved recent contacts held as maps (mode 1), or live telecom calls (mode 2).
 * onCreateViewHolder inflates and wires a holder for the mode, and onBindViewHolder casts that
 * same holder back, so the mode set in the constructor must match the element type stored in
 * items. Row clicks go to small listener objects that keep a reference to this adapter and reach
 * its items and host fields.
 */
package com.belnofen.icallscreen.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.telecom.Call;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.listeners2.CallbackDispatcher;
import com.belnofen.icallscreen.model.AudioModel;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.utils.Utils;

import io.paperdb.Paper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CallListAdapter2 extends BaseRecyclerAdapter {
    /**
     * Holds AudioModel, HashMap or Call elements depending on mode; RecentRemoveListener removes
     * from this same list in place.
     */
    public List items;
    public final Context context;
    /**
     * Mode 0 stores a CallbackDispatcher here and mode 1 a DataChangeListener; the calls
     * constructor leaves it null.
     */
    public Object host;
    // 0 = audio items, 1 = recent contacts, 2 = calls
    public final int mode;

    /**
     * Calls mode starts with its own empty list; the context must be an Activity, because
     * inflation and binding cast it to one.
     */
    public CallListAdapter2(Activity context) {
        this.mode = 2;
        this.items = new ArrayList();
        this.context = context;
    }

    /**
     * Recent-contacts mode; Paper is initialised here so the Paper.book() write in
     * RecentRemoveListener has a storage context.
     */
    public CallListAdapter2(Context context, DataChangeListener activity, List aList) {
        this.mode = 1;
        this.context = context;
        this.host = activity;
        this.items = aList;
        Paper.init(context);
    }

    @Override
    public final int getItemCount() {
        // Every mode counts the same list, so all three cases return items.size().
        switch (mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        switch (mode) {
            case 0:
                TitleViewHolder titleHolder = (TitleViewHolder) holder;
                View view_item = titleHolder.itemView;
                // The holder is stored as the row's tag, so code given only the view can recover
                // it.
                view_item.setTag(titleHolder);
                AudioModel audioModel = (AudioModel) items.get(i);
                titleHolder.titleView.setText(audioModel.audioTitle);
                titleHolder.subtitleView.setText(audioModel.duration);
                // Each bind creates a fresh listener tied to this row's AudioModel.
                view_item.setOnClickListener(new AudioItemClickListener(this, audioModel));
                return;
            case 1:
                ContactViewHolder contactHolder = (ContactViewHolder) holder;
                HashMap hashMap = (HashMap) items.get(i);
                String name = (String) hashMap.get("PREF_FC_NAME");
                String image =  (String) hashMap.get("PREF_FC_IMAGE");
                // color is unboxed from the map, so a missing "color" entry throws; it must be 0
                // to 4 to index the five backgrounds, e.g. 2 picks tabs_initial_bg_3.
                int color = (Integer) hashMap.get("color");
                contactHolder.primaryText.setBackgroundResource(new int[]{R.drawable.tabs_initial_bg_1, R.drawable.tabs_initial_bg_2, R.drawable.tabs_initial_bg_3, R.drawable.tabs_initial_bg_4, R.drawable.tabs_initial_bg_5}[color]);
                contactHolder.secondaryText.setText(name);
                String number = (String) hashMap.get("PREF_FC_NUMBER");
                contactHolder.tertiaryText.setText(number);
                // A null image changes neither view, so they keep whatever state the recycled
                // holder last had.
                if (image != null) {
                    if (image.equals("default")) {
                        // The badge shows the name's first character upper-cased, e.g. "anna"
                        // gives "A"; a null name gives a blank.
                        contactHolder.primaryText.setText(String.valueOf(name == null ? ' ' : name.charAt(0)).toUpperCase());
                        contactHolder.avatar.setVisibility(View.INVISIBLE);
                        contactHolder.primaryText.setVisibility(View.VISIBLE);
                    } else {
                        InputStream fis = null;
                        try {
                            // Opening the stream only tests that the URI can still be read; any
                            // exception leaves fis null, and the initial letter is shown instead.
                            fis = context.getContentResolver().openInputStream(Uri.parse(image));
                        } catch (Exception it) {
                        }
                        if (fis != null) {
                            contactHolder.avatar.setVisibility(View.VISIBLE);
                            contactHolder.primaryText.setVisibility(View.INVISIBLE);
                            // The image is loaded from the URI itself, not from the probe stream,
                            // which is closed right after.
                            contactHolder.avatar.setImageURI(Uri.parse(image));
                            try {
                                fis.close();
                            } catch (Exception it) {
                            }
                        } else {
                            contactHolder.primaryText.setText(String.valueOf(name.charAt(0)).toUpperCase());
                            contactHolder.avatar.setVisibility(View.INVISIBLE);
                            contactHolder.primaryText.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Delete uses the holder's current adapter position rather than i, so it still
                // hits the right entry after earlier rows are removed.
                RecentRemoveListener btnListener = new RecentRemoveListener(this, contactHolder);
                contactHolder.actionButton.setOnClickListener(btnListener);
                return;
            default:
                ButtonPreviewHolder buttonHolder = (ButtonPreviewHolder) holder;
                // The number is the scheme-specific part of the call's handle, e.g. "tel:5550100"
                // gives "5550100".
                String mobileNumber = ((Call) this.items.get(i)).getDetails().getHandle().getSchemeSpecificPart();
                Activity activityOrFragment = (Activity) this.context;
                String imageUri = Utils.getDisplayImage(activityOrFragment, mobileNumber);
                String searchDisplayName = Utils.searchDisplayName(activityOrFragment, mobileNumber);
                // Falls back to the raw number when no contact name is found for it.
                if (searchDisplayName != null) {
                    buttonHolder.titleText.setText(searchDisplayName);
                } else {
                    buttonHolder.titleText.setText(mobileNumber);
                }
                if (imageUri != null) {
                    RequestBuilder request = Glide.with(activityOrFragment).load(imageUri);
                    // The shared centre-inside options are built once, on first use, and every
                    // later row reuses them.
                    request.apply(RequestOptions.centerInsideTransform()).into(buttonHolder.thumbnail);
                } else {
                    // Clearing cancels any pending load into a recycled thumbnail, so an earlier
                    // row's picture does not stay visible.
                    Glide.with(activityOrFragment).clear(buttonHolder.thumbnail);
                }
                // The decline listener captures the bind position i.
                buttonHolder.container.setOnClickListener(new CallDeclineListener(this, i));
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (mode) {
            case 0:
                // Unlike the other two modes, no child views are looked up here.
                return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.audio_list_row, viewGroup, false));
            case 1:
                ContactViewHolder contactViewHolder = new ContactViewHolder(LayoutInflater.from(context).inflate(R.layout.recent_contact_row, viewGroup, false));
                View view = contactViewHolder.itemView;
                contactViewHolder.avatar = view.findViewById(R.id.image);
                contactViewHolder.secondaryText = view.findViewById(R.id.text1);
                contactViewHolder.tertiaryText = view.findViewById(R.id.text2);
                contactViewHolder.primaryText = view.findViewById(R.id.text_image);
                contactViewHolder.actionButton = view.findViewById(R.id.btnDelete);
                return contactViewHolder;
            default:
                ButtonPreviewHolder buttonPreviewHolder = new ButtonPreviewHolder(LayoutInflater.from((Activity) context).inflate(R.layout.conference_call_row, viewGroup, false));
                View view2 = buttonPreviewHolder.itemView;
                buttonPreviewHolder.titleText = view2.findViewById(R.id.title);
                buttonPreviewHolder.thumbnail = view2.findViewById(R.id.imageView);
                buttonPreviewHolder.container = view2.findViewById(R.id.rv_container);
                return buttonPreviewHolder;
        }
    }

    /**
     * Audio mode; stores the CallbackDispatcher in host, the same field mode 1 uses for its
     * DataChangeListener.
     */
    public CallListAdapter2(Context context, ArrayList arrayList, CallbackDispatcher callbackDispatcher) {
        this.mode = 0;
        this.context = context;
        this.items = arrayList;
        this.host = callbackDispatcher;
    }
}
