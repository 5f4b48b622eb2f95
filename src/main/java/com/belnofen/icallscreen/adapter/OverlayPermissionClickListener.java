/*
 * Handles a tap on a guide row: if the app cannot yet draw over other apps, it opens the system
 * overlay-permission screen for this package with request code 201 and stops; otherwise it marks
 * the row's selected image with a green check.
 */
package com.belnofen.icallscreen.adapter;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.belnofen.icallscreen.R;

public final class OverlayPermissionClickListener implements View.OnClickListener {
    public final GuideAdapter host;
    public final ItemViewHolder holder;

    public OverlayPermissionClickListener(GuideAdapter host, ItemViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        GuideAdapter adapter = host;
        if (!Settings.canDrawOverlays(adapter.activity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + adapter.activity.getPackageName()));
            adapter.activity.startActivityForResult(intent, 201);
            return;
        }
        this.holder.selected.setImageResource(R.drawable.green_check);
    }
}
