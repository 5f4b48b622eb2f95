/*
 * Opens SelectContactActivity to fill the fake call from a contact, routing the result to a
 * ByteBufferFetcher through the controller's ActivityResultHolder.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.SelectContactActivity;
import com.belnofen.icallscreen.fetch.ByteBufferFetcher;
import com.belnofen.icallscreen.activityresult.ActivityResultHolder;
import com.belnofen.icallscreen.utils.Utils;

public final class PickContactClickListener implements View.OnClickListener {
    public final CallInputController controller;

    public PickContactClickListener(CallInputController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(controller.activity, SelectContactActivity.class);
        // Utils.fromFakecall is a static flag; this method sets it to true before the picker
        // starts and never resets it.
        Utils.fromFakecall = true;
        ByteBufferFetcher fetcher = new ByteBufferFetcher(2, this);
        ActivityResultHolder holder = controller.activityResultHolder;
        // The fetcher is installed as the holder's callback before launch, replacing the previous
        // one.
        holder.callback = fetcher;
        holder.launcher.launch(intent);
    }
}
