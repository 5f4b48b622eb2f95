/*
 * Sets up the music picker screen. It binds the toolbar, close button, loading view and list, and
 * attaches a CallListAdapter2 that starts with an empty list. It then starts a background thread
 * running DispatchRunnable code 17 and registers an app bar offset listener. The close button goes
 * to MusicPickerBackListener.
 */
package com.belnofen.icallscreen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.adapter.CallListAdapter2;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.consent.DispatchRunnable;
import com.belnofen.icallscreen.listeners.AppBarOffsetListener;
import com.belnofen.icallscreen.listeners2.CallbackDispatcher;
import com.belnofen.icallscreen.listeners2.MusicPickerBackListener;
import com.belnofen.icallscreen.utils.PrefManager;

import java.util.ArrayList;

public class MusicPickerActivity extends BaseActivity {
    public AppBarLayout appBar;
    public RecyclerView musicList;
    public View loadingView;
    public RelativeLayout closeLayout;
    public Toolbar toolbar;
    public MaterialTextView titleText;
    public CallListAdapter2 adapter;
    public TextView subtitleText;
    public PrefManager prefManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_music_picker);
        this.closeLayout = findViewById(R.id.closeBtnMusic);
        toolbar = findViewById(R.id.toolbarMusic);
        titleText = findViewById(R.id.toolbarTitleMusic);
        appBar = findViewById(R.id.appBarMusic);
        loadingView = findViewById(R.id.loading_view);
        musicList = findViewById(R.id.musicList);
        subtitleText = findViewById(R.id.toolbarSubtitleMusic);
        prefManager = new PrefManager(this);

        closeLayout.setOnClickListener(new MusicPickerBackListener(this));
        musicList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, and its item callbacks go to CallbackDispatcher
        // code 5.
        adapter = new CallListAdapter2(this, new ArrayList(), new CallbackDispatcher(5, this));
        musicList.setAdapter(adapter);


        // Started only after every view and the adapter are bound, so the runnable finds these
        // fields already assigned.
        new Thread(new DispatchRunnable(17, this)).start();

        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this, 6));


    }
}
