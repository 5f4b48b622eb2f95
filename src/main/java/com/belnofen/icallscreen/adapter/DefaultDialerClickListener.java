/*
 * Asks the system to make this app the default phone handler when a guide item is tapped. It takes
 * the context and activity from the owning GuideAdapter and returns early with a toast if Utils
 * already reports the app as default. Otherwise it picks the request by platform level, and the
 * outcome comes back to that activity's onActivityResult under request code 100.
 */
package com.belnofen.icallscreen.adapter;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.compat.DialerRoleHelper;
import com.belnofen.icallscreen.utils.Utils;

public final class DefaultDialerClickListener implements View.OnClickListener {
    public final GuideAdapter owner;

    public DefaultDialerClickListener(GuideAdapter permissions) {
        this.owner = permissions;
    }

    public void onClick(View view) {
        Context context = this.owner.context;
        TelecomManager telecomManager = (TelecomManager) context.getSystemService("telecom");
        if (Utils.isDefaultDialer(context)) {
            Toast.makeText(context, "Your app is already default", Toast.LENGTH_SHORT).show();
            return;
        }
        Activity activity = this.owner.activity;
        // From Android 10 the dialer role is requested through RoleManager, and the click does
        // nothing if the role is unavailable or already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = context.getSystemService(RoleManager.class);
            if (!DialerRoleHelper.isRoleAvailable(roleManager) || DialerRoleHelper.isRoleHeld(roleManager)) {
                return;
            }
            activity.startActivityForResult(DialerRoleHelper.createRequestRoleIntent(roleManager), 100);
        } else if (!context.getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
            try {
                Intent intent = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER");
                intent.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", context.getPackageName());
                activity.startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(activity, "Your device is not supported.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
