package com.belnofen.icallscreen.listeners2;

import android.content.SharedPreferences;

import com.google.android.play.core.install.zza;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.appupdate.AppUpdateManager;
import com.belnofen.icallscreen.appupdate.AppUpdateTaskRegistry;

public final class AppUpdateStateListener {

    public final MainActivity activity;

    public AppUpdateStateListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Branches on state.NUL. Value 11 shows the update snackbar, value 4 unregisters the listener,
     * and every other value does nothing.
     */
    public final void onStateUpdate(zza state) {
        if (state.NUL  == 11) {
            SharedPreferences prefs = MainActivity.sharedPrefs;
            activity.showUpdateSnackbar();
        } else if (state.NUL  == 4) {
            AppUpdateManager manager = activity.appUpdateManager;
            if (manager != null) {
                // Removes the activity's updateListener field, not necessarily this instance.
                AppUpdateStateListener listener = activity.updateListener;
                // Unregister this listener from the update manager
                synchronized (manager) {
                    AppUpdateTaskRegistry registry = manager.registry;
                    synchronized (registry) {
                        registry.logger.log("unregisterListener");
                        // A null listener throws while both locks are held.
                        if (listener == null) {
                            throw new NullPointerException("Unregistered Play Core listener should not be null.");
                        }
                        registry.listeners.remove(listener);
                        // Runs after the removal so the registry sees the reduced listener set.
                        registry.updateRegistration();
                    }
                }
            }
        }
    }
}
