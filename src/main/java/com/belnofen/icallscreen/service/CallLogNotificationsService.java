/*
 * Intent-driven worker that, on the missed-call update action, starts a call-log request whose
 * result goes to a MultiRoleTask built around the application's CallService. It does nothing when
 * READ_CALL_LOG is not granted to this process, when the intent or the service is null, or when
 * the action differs.
 */
package com.belnofen.icallscreen.service;

import android.Manifest;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.belnofen.icallscreen.TrueCallApplication;
import com.belnofen.icallscreen.loader.CallLogRequest;
import com.belnofen.icallscreen.executor.MultiRoleTask;

/**
 * Updates the missed call notifications when asked to by an intent.
 */
public final class CallLogNotificationsService extends IntentService {

    public static final int CODE_NONE = 0;

    public CallLogNotificationsService() {
        // IntentService takes a name for its worker thread, and the class name is used for it.
        super(CallLogNotificationsService.class.getName());
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // if we don't have call log permission, don't update notifications and abort.
        if (getApplicationContext().checkPermission(Manifest.permission.READ_CALL_LOG, android.os.Process.myPid(),
                android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The cast succeeds only when the application object is a TrueCallApplication. callService
        // may still be null, which the next check handles.
        CallService callService = ((TrueCallApplication) getApplicationContext()).callService;

        if (intent != null && callService != null) {
            String action = intent.getAction();
            if (action != null
                    && action.equals("com.belnofen.icallscreen.service.UPDATE_MISSED_CALL_NOTIFICATIONS")) {
                new CallLogRequest(getApplicationContext(), true, true).request(
                        new MultiRoleTask(13, callService));

            }
        }
    }
}
