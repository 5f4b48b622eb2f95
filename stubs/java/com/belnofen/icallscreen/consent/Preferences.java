// Stand-in for the User Messaging Platform's component (the consent SDK is renamed into the app and
// can't be had here): one per process, holding the consent store, the consent information, the
// background executor the consent request runs on and the main-thread handler its answers are posted
// to. No consent form exists here: every user is "consent not required".
package com.belnofen.icallscreen.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belnofen.icallscreen.listeners.ConsentListener;

import java.util.concurrent.Executors;

public final class Preferences {
    public static Preferences instance;

    public final ConsentConfig consentConfig;
    public final Object configSupplier;
    public final Object executor;
    public final Handler handler;

    public Preferences(Context context) {
        this.consentConfig = new ConsentConfig(context.getApplicationContext());
        this.configSupplier = new ConfigSupplier(new ConsentChecker(consentConfig, this));
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static synchronized Preferences getInstance(Context context) {
        if (instance == null) {
            instance = new Preferences(context);
        }
        return instance;
    }

    /**
     * Stands in for loadAndShowConsentFormIfRequired. No form is ever required here, so the listener
     * is told at once that none was shown (a null error).
     */
    public void loadAndShowConsentFormIfRequired(Activity activity, ConsentListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
