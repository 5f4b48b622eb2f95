package com.belnofen.icallscreen.telecom;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Asks whether this app holds a runtime permission. Every method answers 0
 * (PackageManager.PERMISSION_GRANTED) when it is granted and -1 when it is not.
 */
public final class PermissionChecker {

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
