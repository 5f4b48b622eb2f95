/*
 * Decides where the app goes after launch and sets up billing, consent and ads on the way.
 * onCreate starts two purchase clients, each bound to its own listener, then builds a
 * RecyclerHolder around the consent checker and runs a BackgroundTask on the Preferences executor.
 * routeAfterSplash sends buyers straight on through openNextScreen. For everyone else it requests
 * interstitial and banner ads, then either opens MainActivity or loads an app open ad, using the
 * "oldtime" preference so that, once setup is complete, that ad is loaded only after more than a
 * day has passed. Setup counts as complete only when the app is the default dialer, every
 * permission for the running API level is granted and overlays are allowed.
 */
package com.belnofen.icallscreen.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.callback.IntCallback;
import com.belnofen.icallscreen.request.RequestTask;
import com.belnofen.icallscreen.billing.PurchaseClient;
import com.belnofen.icallscreen.billing.PurchaseClientBuilder;
import com.belnofen.icallscreen.billing.RequestOptions;
import com.belnofen.icallscreen.options.ClientOptions;
import com.belnofen.icallscreen.telecom.PermissionChecker;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.ads.BackgroundTask;
import com.belnofen.icallscreen.consent.ConfigSupplier;
import com.belnofen.icallscreen.consent.ConsentChecker;
import com.belnofen.icallscreen.consent.Preferences;
import com.belnofen.icallscreen.purchase.PurchaseUpdateListener;
import com.belnofen.icallscreen.admanager.AdBannerLoader;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.tasks.RecyclerHolder;
import com.belnofen.icallscreen.listeners2.SplashAppOpenAdCallback;
import com.belnofen.icallscreen.listeners2.SplashInAppBillingListener;
import com.belnofen.icallscreen.listeners2.SplashSubsBillingListener;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.utils.Pref_Manager;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.Utils;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends BaseActivity {

    /**
     * Editor on prefs, reused for every "oldtime" write in routeAfterSplash.
     */
    public SharedPreferences.Editor prefsEditor;
    public long currentTime;
    /**
     * Millisecond timestamp read from "oldtime"; elapsedTime is currentTime minus this value.
     */
    public long lastOpenTime;
    public SharedPreferences prefs;
    public long elapsedTime; // milliseconds
    /**
     * routeAfterSplash multiplies this by 1000 before comparing, so the threshold is 86,400,000
     * ms.
     */
    public final long adIntervalSeconds = 86400; // one day
    public SplashAppOpenAdCallback openAdCallback;
    /**
     * Used on API 33 and up, where READ_MEDIA_IMAGES and READ_MEDIA_VIDEO take the place of the
     * READ_EXTERNAL_STORAGE entry in the API 31 list.
     */
    public static final String[] REQUIRED_PERMISSIONS_API33 = new String[]{
            android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.WRITE_CONTACTS,
            android.Manifest.permission.READ_CALL_LOG,
            android.Manifest.permission.WRITE_CALL_LOG,
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.BLUETOOTH_CONNECT
    };

    public static final String[] REQUIRED_PERMISSIONS_API31 = new String[]{
            android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.WRITE_CONTACTS,
            android.Manifest.permission.READ_CALL_LOG,
            android.Manifest.permission.WRITE_CALL_LOG,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.BLUETOOTH_CONNECT
    };
    /**
     * Below API 31 the list is the same as the API 31 one but without BLUETOOTH_CONNECT.
     */
    public static final String[] REQUIRED_PERMISSIONS_LEGACY = new String[]{
            android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.WRITE_CONTACTS,
            android.Manifest.permission.READ_CALL_LOG,
            android.Manifest.permission.WRITE_CALL_LOG,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE
    };
    public AppOpenAd appOpenAd = null;
    public static boolean adShownOnce = false;
    public long adLoadTime = 0;
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Carries this activity and the consent checker into the RequestTask built in onCreate.
     */
    public RecyclerHolder startupHelper;

    /**
     * Picks the list for the running API level, checks each entry and returns true only when none
     * is missing. For example, on API 31 with READ_CALL_LOG denied, the list holds one entry and
     * the result is false. Only the API 33 branch logs each missing permission.
     */
    public static boolean hasAllPermissions(Activity activity) {
        ArrayList<String> missingPermissions = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String perm : REQUIRED_PERMISSIONS_API33) {
                if (PermissionChecker.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                    Log.e("TAG", "checkAndRequestPermission: " + perm);
                    missingPermissions.add(perm);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            for (String perm : REQUIRED_PERMISSIONS_API31) {
                if (PermissionChecker.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(perm);
                }
            }
        } else {
            for (String perm : REQUIRED_PERMISSIONS_LEGACY) {
                if (PermissionChecker.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(perm);
                }
            }
        }

        return missingPermissions.isEmpty();
    }

    /**
     * Opens MainActivity only when all three setup conditions hold, otherwise GuideActivity, and
     * finishes so Back does not return to the splash.
     */
    public final void openNextScreen() {
        Intent intent;
        if (Utils.isDefaultDialer(this) &&
                hasAllPermissions(this) &&
                Settings.canDrawOverlays(this)) {
            intent = new Intent(getApplicationContext(), MainActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), GuideActivity.class);
        }
        startActivity(intent);
        finish();
    }

    public SplashActivity() {
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Pref_Manager(getApplicationContext());
        PreferenceManager.Companion.init(this);
        prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this);

        prefsEditor = prefs.edit();

        // Both clients use the same options and update listener values; they differ only in the
        // connection listener, each of which is given its own client.
        PurchaseClientBuilder billingClientBuilder = new PurchaseClientBuilder(this);
        billingClientBuilder.options = new ClientOptions(6);
        billingClientBuilder.listener = new PurchaseUpdateListener(9);
        PurchaseClient billingClient = billingClientBuilder.build();
        billingClient.startConnection(new SplashSubsBillingListener(this, billingClient));

        PurchaseClientBuilder billingClientBuildernew = new PurchaseClientBuilder(this);
        billingClientBuildernew.options = new ClientOptions(6);
        billingClientBuildernew.listener = new PurchaseUpdateListener(9);
        PurchaseClient billingClientNew = billingClientBuildernew.build();
        billingClientNew.startConnection(new SplashInAppBillingListener(this, billingClientNew));

        // Initialize the helper class, passing the current activity context
        this.startupHelper = new RecyclerHolder();
        this.startupHelper.activity = this;
        Preferences preferences = Preferences.getInstance(this);
        // The supplier's get() yields the ConsentChecker that the helper keeps.
        ConfigSupplier configSupplier = (ConfigSupplier) preferences.configSupplier;

        this.startupHelper.consentChecker = (ConsentChecker) configSupplier.get();
        IntCallback initialCheckCallback = new IntCallback(28, this);

        RequestOptions updateParams = new RequestOptions(6);
        updateParams.enabled = false;
        // The options given to the background task are built from updateParams after enabled has
        // been set to false.
        RequestOptions requestParams = new RequestOptions(updateParams);

        // Links the helper to initialCheckCallback; errorCallback below wraps that same callback,
        // so both result paths lead back to it.
        RequestTask postFormCallback = new RequestTask(this.startupHelper, 8, initialCheckCallback);

        IntCallback errorCallback = new IntCallback(24, initialCheckCallback);
        // initialized is written while holding the checker's lock, so code that reads it under the
        // same lock sees the change.
        synchronized (((ConsentChecker) this.startupHelper.consentChecker).lock) {
            ((ConsentChecker) this.startupHelper.consentChecker).initialized = true;
        }

        Preferences prefsInstance = ((ConsentChecker) this.startupHelper.consentChecker).preferences;

        // The task gets the preferences, this activity, the request options and both callbacks,
        // and runs off the main thread on the executor taken from those preferences.
        Runnable task = new BackgroundTask(
                prefsInstance,
                this,
                requestParams,
                postFormCallback,
                errorCallback
        );

        // Run the request on the background executor
        ((Executor) prefsInstance.executor).execute(task);

    }

    public final void loadAppOpenAd() {
        // The callback holds this activity and receives the load result; the ad unit comes from
        // Constant.appOpen and is requested in portrait orientation.
        openAdCallback = new SplashAppOpenAdCallback(this);
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                this, Constant.appOpen, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, openAdCallback);
    }

    /**
     * Decides the route from the purchase flag, the setup state and the time since "oldtime",
     * loading ads only for users who have not bought.
     */
    public final void routeAfterSplash() {
        new PrefManager(getApplicationContext());
        currentTime = System.currentTimeMillis();
// get saved prefrences time
        lastOpenTime = prefs.getLong("oldtime", 0);
        // First run: nothing is stored, so the current time is saved. This makes elapsedTime 0 and
        // holds the app open ad back for at least a day.
        if (lastOpenTime == 0) {
            lastOpenTime = currentTime;
            prefsEditor.putLong("oldtime", lastOpenTime);
            prefsEditor.apply();
            prefsEditor.commit();
        }
// check difference from old time and new one time
        elapsedTime = currentTime - lastOpenTime;
        // Logs the elapsed time in whole seconds.
        Log.e("TAG", "onCreate:diffrence " + elapsedTime/1000);
        // With the purchase flag set, no ads are requested and only setup decides between
        // MainActivity and GuideActivity.
        if (Constant.getPurchaseValueFromPref(this)) {
            openNextScreen();
        } else {

            InterstitialManager.getInstance().loadInterstitial(SplashActivity.this);
            AdBannerLoader.getInstance().loadAds(SplashActivity.this);

            if (Utils.isDefaultDialer(this) &&
                    hasAllPermissions(this) &&
                    Settings.canDrawOverlays(this)) {


                // Example: stored 100,000,000 and now 190,000,000 gives 90,000,000 ms, which is
                // above 86,400,000. The ad loads and the stored time moves to now, so a launch
                // within the next day goes straight to MainActivity.
                if (elapsedTime > (adIntervalSeconds * 1000)) {
                    loadAppOpenAd();
                    prefsEditor.putLong("oldtime", currentTime);
                    prefsEditor.apply();
                    prefsEditor.commit();
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else {
                // Setup is incomplete on this path, and interstitial and banner ads are requested
                // here as well.
                InterstitialManager.getInstance().loadInterstitial(SplashActivity.this);
                AdBannerLoader.getInstance().loadAds(SplashActivity.this);
                if (Utils.isDefaultDialer(this) &&
                        hasAllPermissions(this) &&
                        Settings.canDrawOverlays(this)) {

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {

                    // Loads the app open ad without checking the elapsed time and without updating
                    // "oldtime".
                    loadAppOpenAd();

                }

            }
        }

    }

}
