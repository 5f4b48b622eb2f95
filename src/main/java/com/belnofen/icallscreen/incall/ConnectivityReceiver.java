/*
 * Reacts to app broadcasts and connectivity changes for several screens, choosing its behaviour
 * from the kind fixed at construction and acting on the target passed alongside it. Kinds 0 and 10
 * schedule delayed work on a new Handler when their refresh action arrives. Kind 11 closes a SIM
 * dialog. Any other kind handles the system connectivity action for a wallpaper screen: it
 * refreshes the pager either way and, when no network is found, also dismisses the shared
 * wallpaper dialog and shows a toast.
 */
package com.belnofen.icallscreen.incall;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.belnofen.icallscreen.tasks.BackgroundRunnable;
import com.belnofen.icallscreen.activity.SimDailog;
import com.belnofen.icallscreen.activity.WallpaperActivity;
import com.belnofen.icallscreen.adapter.ThemeAdapter;
import com.belnofen.icallscreen.consent.DispatchRunnable;

/**
 * One receiver serving twelve roles, chosen by kind. target is cast to a type that depends on kind
 * without any check, so a mismatched pair throws ClassCastException when the first broadcast
 * arrives. Kinds 1 to 9, library receivers the app never registers, are kept apart in
 * ConnectivityReceiverSdk.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    public Object target;

    public final int kind;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // Only the favourites refresh action does anything here; a runnable of kind 3 gets
                // this receiver and runs half a second later.
                if (intent.getAction().equals("broadcast_refresh_favourite")) {

                    Handler handler = new Handler();
                    // The Handler binds to the thread running onReceive, which is the main thread
                    // for a receiver registered without a scheduler, so the runnable runs there.
                    handler.postDelayed(new BackgroundRunnable(3, this), 500);

                }
                break;

            case 10:
                if (intent.getAction().equals("broadcast_refresh_contacts")) {
                    Handler handler = new Handler();

                    // Contacts refresh waits 1500 ms, three times the favourites delay, before a
                    // dispatch runnable of kind 18 runs with this receiver.
                    handler.postDelayed(new DispatchRunnable(18, this), 1500);
                }

                break;

            case 11:

                // This kind checks no action, so any broadcast it receives finishes the dialog and
                // removes its task.
                final SimDailog simDailog = (SimDailog) this.target;
                simDailog.finishAndRemoveTask();

                break;

            default:

                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

                    WallpaperActivity wallpaperActivity = (WallpaperActivity) target;

                    ConnectivityManager connectivityManager1 = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Each offline outcome breaks out of this labelled block to the shared offline
                    // handling below, while each online outcome refreshes the pager and returns
                    // early.
                    checkConnection:
                    {
                        if (connectivityManager1 != null) {
                            // Below Android 10 the older NetworkInfo query decides, and a null
                            // result or any exception counts as offline.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                try {
                                    if (connectivityManager1.getActiveNetworkInfo() == null) {
                                        break checkConnection;
                                    }
                                } catch (Exception e) {
                                    Log.i("update_statut", "" + e.getMessage());
                                    break checkConnection;
                                }
                                wallpaperActivity.pagerAdapter.notifyDataSetChanged();
                                return;
                            }
                            // From Android 10 the capabilities of the active network decide; null
                            // capabilities count as offline, as does a null ConnectivityManager.
                            if (connectivityManager1.getNetworkCapabilities(connectivityManager1.getActiveNetwork()) != null) {
                                wallpaperActivity.pagerAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }

                    // The dialog is a static field held by ThemeAdapter and may be null; when
                    // present it is closed before the pager refresh and the toast.
                    Dialog dialog = ThemeAdapter.wallpaperDialog;
                    if (dialog != null) {
                        dialog.dismiss();

                    }
                    wallpaperActivity.pagerAdapter.notifyDataSetChanged();
                    Toast.makeText(context, "NetWork Connection is OFF", Toast.LENGTH_LONG).show();
                }

                break;

        }
    }

    public ConnectivityReceiver(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
