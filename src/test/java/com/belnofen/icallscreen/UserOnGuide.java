/*
 * Plays a user on the guide, and gives tests a shortcut to the state that walk leaves behind.
 * grantEverything pages to the setup page and taps its three items in turn. After each tap it
 * takes the system screen or permission request the guide started, grants what was asked on
 * Robolectric's shadows, and only then hands the result back, so the guide's checks find the
 * grants in place.
 */
package com.belnofen.icallscreen;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telecom.TelecomManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.activity.GuideActivity;
import com.belnofen.icallscreen.activity.SplashActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * A user on the guide: pages to its setup page and taps the default-app, permissions and overlay items, while
 * Robolectric plays the system screens they open and grants what they ask for. Then taps Next.
 */
public final class UserOnGuide {

    /** What the system grants the app that holds the dialer role. */
    public static final String[] DIALER_ROLE_PERMISSIONS = {Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS};

    /** The state the guide leaves behind: the app holds the dialer role, its permissions and the overlay. */
    public static void hasGrantedEverything() {
        // Sets the grants straight on the shadows, without opening the guide.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        shadowOf(app).grantPermissions(SplashActivity.REQUIRED_PERMISSIONS_API33);
        shadowOf(app).grantPermissions(DIALER_ROLE_PERMISSIONS);
        ShadowSettings.setCanDrawOverlays(true);
    }

    public static void grantEverything(GuideActivity guide) {
        Application app = RuntimeEnvironment.getApplication();
        RoleManager roleManager = app.getSystemService(RoleManager.class);
        // The dialer role has to be listed as available before the guide can request it.
        shadowOf(roleManager).addAvailableRole(RoleManager.ROLE_DIALER);
        ShadowActivity screen = shadowOf(guide);
        View next = guide.findViewById(R.id.background_image);
        // Three clicks on the background image move from the first page to adapter position 3, the
        // page setupPage reads, and the looper is idled after each click so the page change
        // settles.
        for (int i = 0; i < 3; i++) {
            next.performClick();
            ShadowLooper.idleMainLooper();
        }

        setupPage(guide).findViewById(R.id.settings2).performClick();
        Intent roleRequest = screen.getNextStartedActivity();
        // The role, its permissions and the default dialer are granted before the result arrives,
        // so the guide's result handling finds them held.
        shadowOf(roleManager).addHeldRole(RoleManager.ROLE_DIALER);
        shadowOf(app).grantPermissions(DIALER_ROLE_PERMISSIONS);
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        screen.receiveResult(roleRequest, Activity.RESULT_OK, null);

        setupPage(guide).findViewById(R.id.settings).performClick();
        // The intent this tap starts is taken and dropped, so the overlay tap's intent is the next
        // one returned.
        screen.getNextStartedActivity();
        ShadowActivity.PermissionsRequest request = screen.getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Robolectric records the request but does not answer it, so the callback is called by
        // hand with every requested permission granted.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        guide.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        setupPage(guide).findViewById(R.id.overlay_img).performClick();
        Intent overlayRequest = screen.getNextStartedActivity();
        ShadowSettings.setCanDrawOverlays(true);
        screen.receiveResult(overlayRequest, Activity.RESULT_OK, null);

        next.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View setupPage(GuideActivity guide) {
        // The looper is idled first so pending page and result work is done before the setup
        // page's view is looked up again.
        ShadowLooper.idleMainLooper();
        RecyclerView pages = (RecyclerView) guide.viewPager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(3).itemView;
    }
}
