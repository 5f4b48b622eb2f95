/*
 * Requests the runtime permissions the guide needs when the permission row is tapped, or marks the
 * row as done. GuideAdapter.hasAllPermissions decides between the two. The permission list depends
 * on platform level: PERMISSIONS_T from Android 13, PERMISSIONS_S from Android 12, and
 * PERMISSIONS_LEGACY below that. Results return to the activity's permission callback under
 * request code 101.
 */
package com.belnofen.icallscreen.adapter;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.compat.PermissionRequester;
import com.belnofen.icallscreen.telecom.PermissionChecker;

public final class PermissionClickListener implements View.OnClickListener {
    public final GuideAdapter permissions;
    public final ItemViewHolder viewHolder;

    public PermissionClickListener(GuideAdapter permissions, ItemViewHolder itemViewHolder) {
        this.permissions = permissions;
        this.viewHolder = itemViewHolder;
    }

    public void onClick(View view) {
        if (!GuideAdapter.hasAllPermissions(this.permissions.activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!GuideAdapter.hasAllPermissions(this.permissions.activity)) {
                    PermissionRequester.requestPermissions(this.permissions.activity, GuideAdapter.PERMISSIONS_T, 101);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                String[] strArr = GuideAdapter.PERMISSIONS_S;
                int length = strArr.length;
                // Finds the first permission that is not granted and then requests the whole array
                // at once. The break means a single click raises at most one request, even when
                // several permissions are missing.
                for (int i = 0; i < length; i++) {
                    if (PermissionChecker.checkPermission(this.permissions.activity, strArr[i]) != PackageManager.PERMISSION_GRANTED) {
                        PermissionRequester.requestPermissions(this.permissions.activity, strArr, 101);
                        break;
                    }
                }
            } else {
                String[] strArr2 = GuideAdapter.PERMISSIONS_LEGACY;
                int length2 = strArr2.length;
                for (int i2 = 0; i2 < length2; i2++) {
                    if (PermissionChecker.checkPermission(this.permissions.activity, strArr2[i2]) != PackageManager.PERMISSION_GRANTED) {
                        PermissionRequester.requestPermissions(this.permissions.activity, strArr2, 101);
                        break;
                    }
                }
            }
        } else {
            // The green tick is set only when everything was already granted at click time; a
            // grant made through the request does not update it here.
            this.viewHolder.thumbnail.setImageResource(R.drawable.greentick2);
        }
    }
}
