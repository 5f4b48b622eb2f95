package com.belnofen.icallscreen.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.adapter.CallListAdapter2;
import com.belnofen.icallscreen.adapter.DataChangeListener;

import java.util.List;

/**
 * Recents panel of the fake-call screen: the list of past fake calls and the text shown when it
 * is empty. RecentsClickListener fills it; a removed row refreshes it through onDataChanged.
 */
public final class FakeCallRecentsPanel implements DataChangeListener {
    public final FakeCallActivity context;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public CallListAdapter2 adapter;
    public List items;

    public FakeCallRecentsPanel(FakeCallActivity activity) {
        this.context = activity;
        this.recyclerView = activity.findViewById(R.id.rv_recents);
        this.emptyView = activity.findViewById(R.id.tv_no_calls);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        this.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (items == null || items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
