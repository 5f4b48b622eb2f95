/*
 * Opens WallpaperActivity for a single contact, handing over the choice through static fields of
 * Constant rather than through Intent extras.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.activity.WallpaperActivity;
import com.belnofen.icallscreen.utils.Constant;

public final class CallHistoryWallpaperListener implements View.OnClickListener {

    public final CallHistoryDetailActivity activity;

    public final int position;

    public CallHistoryWallpaperListener(CallHistoryDetailActivity callHistoryDetailActivity, int pos) {
        this.activity = callHistoryDetailActivity;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WallpaperActivity.class);

        // Written before startActivity, so they already hold this contact's values when the launch
        // is requested; because they are static, every caller shares them.
        Constant.singleContact = true;
        Constant.ContectNumber = position;
        activity.startActivity(intent);
    }
}
