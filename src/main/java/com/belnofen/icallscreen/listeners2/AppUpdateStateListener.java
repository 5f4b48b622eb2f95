package com.belnofen.icallscreen.listeners2;

import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.belnofen.icallscreen.activity.MainActivity;

public final class AppUpdateStateListener implements InstallStateUpdatedListener {

    public final MainActivity activity;

    public AppUpdateStateListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Branches on state.installStatus(). Value 11 (DOWNLOADED) shows the update snackbar, value 4 (INSTALLED) unregisters the listener,
     * and every other value does nothing.
     */
    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            SharedPreferences prefs = MainActivity.sharedPrefs;
            activity.showUpdateSnackbar();
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            AppUpdateManager manager = activity.appUpdateManager;
            if (manager != null) {
                // Removes the activity's updateListener field, not necessarily this instance.
                AppUpdateStateListener listener = activity.updateListener;
                // Unregister this listener from the update manager
                manager.unregisterListener(listener);
            }
        }
    }
}
