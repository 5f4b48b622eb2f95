package com.belnofen.icallscreen.compat;

import android.app.role.RoleManager;
import android.content.Intent;

/**
 * Default-dialer role calls (API 29+): is the dialer role on this device, does the app hold it,
 * and the system intent that asks the user to grant it.
 */
public final class DialerRoleHelper {

    public static boolean isRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable(RoleManager.ROLE_DIALER);
    }

    public static boolean isRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld(RoleManager.ROLE_DIALER);
    }

    public static Intent createRequestRoleIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
    }
}
