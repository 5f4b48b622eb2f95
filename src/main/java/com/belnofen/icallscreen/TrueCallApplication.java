package com.belnofen.icallscreen;

import android.app.Application;
import android.os.StrictMode;
import android.telecom.Call;

import com.google.android.gms.ads.MobileAds;
import com.belnofen.icallscreen.admanager.InitListener;
import com.belnofen.icallscreen.theme.ThemeHelper;
import com.belnofen.icallscreen.service.CallService;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.SP_Helper;
import com.belnofen.icallscreen.utils.TTSClass;
import com.belnofen.icallscreen.utils.Utils;

public class TrueCallApplication extends Application {
    public static TrueCallApplication instance;

    public CallService callService;
    public TTSClass tts;
    public Call currentCall = null; // Initial state for currentCall



    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned before anything else in onCreate, so code reached from the later steps can
        // already read the static instance.
        instance = this;



        Utils.INCOMING_call=false;

        PreferenceManager.Companion.init(this);
        // Initialize Preference Manager for Shared Preferences

        int theme_mode = SP_Helper.getIntValueFromSharedprefrence(this, SP_Helper.SYSTEM_THEME, 100);

        // Replace the VM policy with one that has no checks enabled
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
                .build();
        // This replaces the whole VM policy, so any StrictMode VM checks enabled earlier in the
        // process are dropped.
        StrictMode.setVmPolicy(vmPolicy);

        // Apply theme based on stored preference (-1 follows the system, 1 light, 2 dark)
        if (theme_mode == 100) {
            // 100 is also the default when nothing is stored, so a fresh install follows the
            // system; any stored value other than 100 to 102 leaves the night mode unchanged.
            ThemeHelper.setNightMode(-1);
        } else if (theme_mode == 101) {
            ThemeHelper.setNightMode(1);
        } else if (theme_mode == 102) {
            ThemeHelper.setNightMode(2);
        }

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, new InitListener(2));
    }
}
