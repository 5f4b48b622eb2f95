/*
 * Runs a read/write permission check before continuing the action tied to this button. It wraps a
 * BackgroundListCallback (kind 3, with this listener as its source) in a PermissionCallback bound
 * to the settings. Utils.checkReadWritePermission then receives that callback.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

import com.belnofen.icallscreen.callbacks.BackgroundListCallback;
import com.belnofen.icallscreen.utils.Utils;

public final class PermissionClickListener implements View.OnClickListener {
    public final CallInputController settings;

    public PermissionClickListener(CallInputController settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {

        BackgroundListCallback listener = new BackgroundListCallback(3, this);

        CallInputController settings = this.settings;
        // The getClass call throws when settings is null, before any callback is built.
        settings.getClass();

        PermissionCallback callback = new PermissionCallback(settings, listener);

        Utils.checkReadWritePermission(settings.activity, callback);

    }
}
