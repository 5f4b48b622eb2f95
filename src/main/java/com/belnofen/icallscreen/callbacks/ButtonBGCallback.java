package com.belnofen.icallscreen.callbacks;

import android.app.Activity;
import android.content.Intent;
import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.listeners2.ThemeApplyClickListener;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnofen.icallscreen.loader.HistoryCallback;
import com.belnofen.icallscreen.activity.CallAnnouncerActivity;
import com.belnofen.icallscreen.activity.CallLogActivity;
import com.belnofen.icallscreen.adapter.CallHistoryAdapter;
import com.belnofen.icallscreen.ads.ChoiceItemListener;
import com.belnofen.icallscreen.listeners2.AnnouncementCountClickListener;

import java.util.ArrayList;

/**
 * One callback class for several callers; target is what the caller passed in. As a choice
 * callback (target AnnouncementCountClickListener) it takes the picked announcement count: the
 * activity's speakCount and its count label show it; the save button stores it. As a history
 * callback (target CallLogActivity) it builds the call log screen's two lists from the first load.
 */
public final class ButtonBGCallback implements ChoiceItemListener.Callback, HistoryCallback, AdCompleteListener {
    public final Object target;

    public ButtonBGCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onChoice(Object item) {
        CallAnnouncerActivity activity = ((AnnouncementCountClickListener) this.target).activity;
        activity.speakCount = (String) item;
        activity.countText.setText(activity.speakCount);
    }

    /**
     * After the interstitial (target ThemeApplyClickListener): the blurred wallpaper snapshot is set
     * as the call screen background, so SuccessActivity opens and the preview closes.
     */
    @Override
    public void onAdComplete() {
        Activity activity = ((ThemeApplyClickListener) this.target).activity;
        Intent intent = new Intent(activity, SuccessActivity.class);
        intent.putExtra("success", "call button set successfully");
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * First call log load of CallLogActivity: all calls go to allList, missed calls to missedList,
     * each showing its empty view when it has no rows.
     */
    @Override
    public void onHistoryLoaded(ArrayList allCalls, ArrayList missedCalls) {
        CallLogActivity activity = (CallLogActivity) this.target;
        activity.allList.setEmptyView(activity.allContainer);
        activity.allList.setLayoutManager(new LinearLayoutManager(activity));
        activity.allAdapter = new CallHistoryAdapter(activity, allCalls, false);
        activity.allList.setAdapter(activity.allAdapter);
        activity.missedList.setEmptyView(activity.missedContainer);
        activity.missedList.setLayoutManager(new LinearLayoutManager(activity));
        activity.missedAdapter = new CallHistoryAdapter(activity, missedCalls, false);
        activity.missedList.setAdapter(activity.missedAdapter);
    }
}
