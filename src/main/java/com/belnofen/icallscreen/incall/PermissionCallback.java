/*
 * Runs when Utils reports the permission granted. It opens a system chooser for any image type via
 * GET_CONTENT, and the pick goes to the ResultCallback this object was built with.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;

import com.belnofen.icallscreen.listeners2.ResultCallback;
import com.belnofen.icallscreen.activityresult.ActivityResultHolder;
import com.belnofen.icallscreen.utils.Utils;

public final class PermissionCallback implements Utils.OnPermissionInterface {
    public final CallInputController controller;
    public final ResultCallback resultCallback;

    public PermissionCallback(CallInputController controller, ResultCallback resultCallback) {
        this.controller = controller;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onGranted() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        ActivityResultHolder holder = controller.activityResultHolder;
        Intent chooser = Intent.createChooser(intent, "Select Picture");
        // The callback replaces any earlier one in the holder and is set before launch, so it is
        // in place when the result returns.
        holder.callback = resultCallback;
        holder.launcher.launch(chooser);
    }
}
