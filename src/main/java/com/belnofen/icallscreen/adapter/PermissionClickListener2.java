/*
 * Handles the guide screen's continue button. It checks default-dialer status, then runtime
 * permissions, then overlay permission, and only when all of them pass does it open MainActivity
 * and finish the guide. A failing check either shows a toast and marks the row off, or asks
 * GuideAdapter to request the dialer role and redraws the list.
 */
package com.belnofen.icallscreen.adapter;

import com.belnofen.icallscreen.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.utils.Utils;

import java.util.Locale;

public final class PermissionClickListener2 implements View.OnClickListener{

    public final GuideAdapter presenter;
    public final ItemViewHolder holder;

    public PermissionClickListener2(GuideAdapter presenter2, ItemViewHolder holder) {
        this.presenter = presenter2;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        GuideAdapter presenter = this.presenter;
        PermissionClickListener2 presenter2 = this;
        // When the app is not the default dialer, control skips to the toast, the dialer request
        // and the redraw at the end.
        if (Utils.isDefaultDialer(presenter.context)) {
            if (GuideAdapter.hasAllPermissions(presenter.activity)) {
                if (!Settings.canDrawOverlays(presenter.activity)) {
                    Toast.makeText(presenter.activity, "Allow overlay permission", Toast.LENGTH_SHORT).show();
                    presenter2.holder.selected.setImageResource(R.drawable.ic_off);
                    return;
                }
                String str = Build.MANUFACTURER;
                Locale locale = Locale.ROOT;
                if (Utils.isDefaultDialer(presenter.context)) {
                    presenter.activity.startActivity(new Intent(presenter.context, MainActivity.class));
                    Activity activity = presenter.activity;
                    // MainActivity is started either way; finish only runs when the activity is
                    // non-null.
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                presenter.requestDefaultDialer();
                return;
            }
            // The app is the default dialer but some permissions are missing: the click does
            // nothing.
            return;
        }
        Toast.makeText(presenter.context, "Allow all permissions to proceed", Toast.LENGTH_SHORT).show();
        presenter.requestDefaultDialer();
        presenter.notifyDataSetChanged();
    }
}
