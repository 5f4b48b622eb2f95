/*
 * Refreshes the fake-call recents list and opens the end panel titled with the recents string. On
 * each tap the list is read again from Paper storage under the key "recents" and handed to a new
 * CallListAdapter2 bound to the panel's recycler view. The panel opens whether or not anything was
 * loaded.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.view.View;

import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.adapter.CallListAdapter2;
import com.belnofen.icallscreen.dialogs.FakeCallRecentsPanel;

import io.paperdb.Paper;

import java.util.Collections;
import java.util.List;

public final class RecentsClickListener implements View.OnClickListener {

    public final FakeCallActivity activity;

    public RecentsClickListener(FakeCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FakeCallRecentsPanel converterRegistry = activity.dialogHelper;
        // Clears the adapter and items left from an earlier tap before the fresh read.
        converterRegistry.adapter = null;
        converterRegistry.items = null;

        List<String> list = (List<String>) Paper.book().read("recents");
        converterRegistry.items = list;
        if (list != null) {
            if (list.size() != 0) {
                // Newest entries first
                Collections.reverse(list);
                // The reversal happens in place, so the panel's items field, which holds the same
                // list object, is reversed too.
                CallListAdapter2 adapter = new CallListAdapter2(converterRegistry.context, converterRegistry, (List<String>) converterRegistry.items);
                converterRegistry.adapter = adapter;
                converterRegistry.recyclerView.setAdapter(adapter);
            } else {
                // An empty list shows the empty view. A null list, with nothing stored, leaves
                // both the recycler view and the empty view as they were.
                converterRegistry.emptyView.setVisibility(View.VISIBLE);
            }
        }
        FakeCallActivity fakeCallActivity = activity;
        String string = fakeCallActivity.getString(R.string.tools_fake_recents_title);
        fakeCallActivity.showPanel(fakeCallActivity.endPanel, 8, 8, string, 8);
    }
}
