/*
 * Handles the default dialer setting. If the app already holds the default dialer, it opens the
 * system default-apps settings. Otherwise it requests the dialer role through RoleManager on
 * Android Q and later, or uses the CHANGE_DEFAULT_DIALER intent on older releases. Results come
 * back to the activity with request code 114 for settings and 100 for the request.
 */
package com.belnofen.icallscreen.incall;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Build;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.compat.DialerRoleHelper;

public final class DefaultDialerClickListener implements View.OnClickListener {
    public final SettingsScreen screen;

    public DefaultDialerClickListener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }

    @Override
    public void onClick(View view) {
        int sdkInt = Build.VERSION.SDK_INT;
        SettingsScreen screen = this.screen;
        String defaultDialerPackage = screen.telecomManager.getDefaultDialerPackage();
        Activity activity = screen.activity;
        // Already the default dialer: open the system default apps settings
        if (activity.getPackageName().equals(defaultDialerPackage)) {
            Log.d("Settingfragment", String.valueOf(true));
            Intent intent = new Intent();
            intent.setAction("android.settings.MANAGE_DEFAULT_APPS_SETTINGS");
            activity.startActivityForResult(intent, 114);
            return;
        }
        // A TelecomManager is fetched again from the activity, and the check is repeated before
        // any request is made.
        TelecomManager telecomManager = (TelecomManager) activity.getSystemService("telecom");
        if (activity.getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
            Toast.makeText(activity, "Your App Is Already Default", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent;
            // On Q and later, nothing happens if the dialer role is unavailable or already held.
            // Otherwise DialerRoleHelper builds the role request intent.
            if (sdkInt >= Build.VERSION_CODES.Q) {
                RoleManager roleManager = activity.getSystemService(RoleManager.class);
                if (!DialerRoleHelper.isRoleAvailable(roleManager)
                        || DialerRoleHelper.isRoleHeld(roleManager)) {
                    return;
                }
                intent = DialerRoleHelper.createRequestRoleIntent(roleManager);
            } else {
                // Before Q, the package-name extra tells Telecom which app asks to become the
                // default dialer.
                if (activity.getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                    return;
                }
                intent = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER");
                intent.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", activity.getPackageName());
            }
            // Request code 100 lets onActivityResult tell this request apart from the settings
            // launch, which uses 114.
            activity.startActivityForResult(intent, 100);
        }
    }
}
