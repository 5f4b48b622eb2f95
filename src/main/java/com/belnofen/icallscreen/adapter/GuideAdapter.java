/*
 * Feeds a RecyclerView of setup-guide pages built from GuideModel items. Every index except 3
 * shows the page's image and number. Index 3 is the setup page, where three icons show done or add
 * for default-dialer status, runtime permissions and overlay permission; tapping an icon starts
 * its request. Because these states can change outside the list, refreshStatus rebinds every page.
 * requestDefaultDialer and hasAllPermissions supply the request and status logic behind two of
 * those icons.
 */
package com.belnofen.icallscreen.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import androidx.core.content.ContextCompat;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.compat.DialerRoleHelper;
import com.belnofen.icallscreen.model.GuideModel;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public final class GuideAdapter extends BaseRecyclerAdapter {
    /**
     * Used for permission and overlay checks and as the host for startActivityForResult.
     */
    public Activity activity;
    /**
     * A raw list whose elements are cast to GuideModel when bound.
     */
    public List guides;
    /**
     * Used for inflation, system services and Utils.isDefaultDialer.
     */
    public Context context;

    public GuideAdapter(List guides, Activity activity, Context context) {
        this.guides = guides;
        this.activity = activity;
        this.context = context;
    }

    /**
     * Rebinds every page, so the setup page's icons show the current role and permission state.
     */
    public void refreshStatus() {
        notifyDataSetChanged();
    }

    @Override 
    public int getItemCount() {
        return guides.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder , int i) {
        ItemViewHolder viewHolder = (ItemViewHolder) baseViewHolder;

        Context context = this.context;
        context.getSharedPreferences("ColorCallFlash", Context.MODE_PRIVATE);

        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Index 3 is fixed as the setup page, so a list of three or fewer guides never shows it.
        if (i!=3){
            viewHolder.footer.setVisibility(View.VISIBLE);
            viewHolder.badge.setVisibility(View.VISIBLE);
            viewHolder.container.setVisibility(View.GONE);
            // Glide loads the page image into the badge and ties the request to that view.
            Glide
                    .with(viewHolder.badge)
                    .load(((GuideModel) guides.get(i)).getImage())
                    .into(viewHolder.badge);

            viewHolder.title.setText(((GuideModel) guides.get(i)).getNumber());
        }else {
            viewHolder.footer.setVisibility(View.GONE);
            viewHolder.badge.setVisibility(View.GONE);
            viewHolder.container.setVisibility(View.VISIBLE);
            // The secondary permission layout is hidden here, even though a click listener is set
            // on it next.
            viewHolder.secondaryLayout.setVisibility(View.GONE);
            viewHolder.secondaryLayout.setOnClickListener(new PermissionClickListener2(this,viewHolder));

            // The icon shows done only while this app is the default dialer; it switches back to
            // add if the role is lost.
            if (Utils.isDefaultDialer(context)) {
                viewHolder.premiumIcon.setImageResource(R.drawable.done);
            } else {
                viewHolder.premiumIcon.setImageResource(R.drawable.add);
            }

            // A single missing permission from this SDK's list shows add.
            boolean v = hasAllPermissions(activity);

            if (!v) {
                viewHolder.thumbnail.setImageResource(R.drawable.add);

            } else {
                viewHolder.thumbnail.setImageResource(R.drawable.done);
            }


            // The overlay icon shows whether the app may draw over other apps.
            if (Settings.canDrawOverlays(activity)) {
                viewHolder.selected.setImageResource(R.drawable.done);
            } else {
                viewHolder.selected.setImageResource(R.drawable.add);
            }


            // Listeners are replaced on every bind, so each one holds the holder it was bound
            // with.
            viewHolder.selected.setOnClickListener(new OverlayPermissionClickListener(this,viewHolder));
            viewHolder.thumbnail.setOnClickListener(new PermissionClickListener(this,viewHolder));
            viewHolder.premiumIcon.setOnClickListener(new DefaultDialerClickListener(this));

        }


    }

    @Override 
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup , int i) {
        View inflate = LayoutInflater.from(
                this.context).inflate(
                        R.layout.guide_list_template, viewGroup, false);

        // Every view field is looked up once here; onBindViewHolder uses them without null checks.
        ItemViewHolder viewHolder = new ItemViewHolder(inflate);

        viewHolder.title = inflate.findViewById(R.id.device_info_title);

        viewHolder.badge = inflate.findViewById(R.id.image);
        viewHolder.container = inflate.findViewById(R.id.contacts);
        viewHolder.footer = inflate.findViewById(R.id.top);

        viewHolder.secondaryLayout = inflate.findViewById(R.id.permission_layout);
        TextView permissionTxt = inflate.findViewById(R.id.permission_txt);
        viewHolder.premiumIcon = inflate.findViewById(R.id.settings2);
        viewHolder.thumbnail = inflate.findViewById(R.id.settings);
        viewHolder.selected = inflate.findViewById(R.id.overlay_img);

        return viewHolder;
    }




    /**
     * Asks the user to make this app the default dialer. On Q and newer it uses the role request
     * intent, only when the role is available and not yet held. On older versions it uses
     * ACTION_CHANGE_DEFAULT_DIALER. Both paths use request code 100, which the activity's
     * onActivityResult must match. A null default dialer package counts as not default. Any
     * exception is swallowed and nothing is shown.
     */
    public void requestDefaultDialer() {
        Context context = this.context;
        try {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);

            // The TelecomManager comparison handles the already-default case on every API level
            // before any request is made.
            if (context.getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                Toast.makeText(context, "Your app is already default", Toast.LENGTH_SHORT).show();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    RoleManager roleManager = context.getSystemService(RoleManager.class);
                    if (DialerRoleHelper.isRoleAvailable(roleManager)) {
                        if (!DialerRoleHelper.isRoleHeld(roleManager)) {
                            activity.startActivityForResult(DialerRoleHelper.createRequestRoleIntent(roleManager),
                                    100);
                        }
                    }
                }else {
                    if (!context.getPackageName().equals(telecomManager.getDefaultDialerPackage())){


                        Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                                .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, context.getPackageName());
                        activity.startActivityForResult(intent,100);
                    }
                }

            }
        } catch (Exception e) {
            // failures are ignored
        }
    }


    /**
     * For Android 12 (S) and 12L: the legacy set plus BLUETOOTH_CONNECT.
     */
    public static final String[] PERMISSIONS_S;
    /**
     * For versions below S: contacts, call log, external storage read and phone state.
     */
    public static final String[] PERMISSIONS_LEGACY;
    /**
     * For Android 13 (Tiramisu) and newer: READ_EXTERNAL_STORAGE is replaced by the two media-read
     * permissions, and BLUETOOTH_CONNECT is kept.
     */
    public static final String[] PERMISSIONS_T;

    static {
        PERMISSIONS_S = new String[]{
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_CONNECT
        };
        PERMISSIONS_LEGACY = new String[]{
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };

        PERMISSIONS_T = new String[]{
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_CONNECT};
    }

    /**
     * Picks one list by SDK level (33 and up T, 31 to 32 S, else legacy) and collects each
     * permission not granted. For example, on API 30 with READ_PHONE_STATE denied, one entry is
     * collected and the result is false. It returns true only when nothing was collected.
     */
    public static boolean hasAllPermissions(Activity activity) {
        ArrayList<String> requiredPermissions = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String str : PERMISSIONS_T) {
                if (ContextCompat.checkSelfPermission(activity, str) != PackageManager.PERMISSION_GRANTED) {
                    requiredPermissions.add(str);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            for (String str2 : PERMISSIONS_S) {
                if (ContextCompat.checkSelfPermission(activity, str2) != PackageManager.PERMISSION_GRANTED) {
                    requiredPermissions.add(str2);
                }
            }
        } else {
            for (String str3 : PERMISSIONS_LEGACY) {
                if (ContextCompat.checkSelfPermission(activity, str3) != PackageManager.PERMISSION_GRANTED) {
                    requiredPermissions.add(str3);
                }
            }
        }

        if (!requiredPermissions.isEmpty()) {
            return false;
        }

        return true;
    }
}
