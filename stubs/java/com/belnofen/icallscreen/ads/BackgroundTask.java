// Stand-in for the User Messaging Platform's consent-info update task (the consent SDK is renamed into
// the app; src/main/java/.../ads/BackgroundTask.java is that SDK code, merged with Google Mobile Ads,
// WorkManager and measurement internals, and stays out of the build). Run on the consent executor, it
// stores the answer of this stand-in, "consent not required" (consent status 1), and posts the success
// listener to the main thread. It never fails, so the failure callback is kept but never called. The
// SDK hands its failure listener a FormError, as it does the form-dismissed listener, so the callback
// is typed ConsentListener.
package com.belnofen.icallscreen.ads;

import android.app.Activity;

import com.belnofen.icallscreen.billing.RequestOptions;
import com.belnofen.icallscreen.consent.Preferences;
import com.belnofen.icallscreen.listeners.ConsentListener;
import com.belnofen.icallscreen.listeners.ConsentUpdateListener;

public final class BackgroundTask implements Runnable {
    public final Preferences preferences;
    public final Activity activity;
    public final RequestOptions params;
    public final ConsentUpdateListener listener;
    public final ConsentListener callback;

    public BackgroundTask(Preferences preferences, Activity activity, RequestOptions params,
            ConsentUpdateListener listener, ConsentListener callback) {
        this.preferences = preferences;
        this.activity = activity;
        this.params = params;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        preferences.consentConfig.preferences.edit()
                .putInt("consent_status", 1)
                .putString("privacy_options_requirement_status", "NOT_REQUIRED")
                .apply();
        preferences.handler.post(listener::onConsentInfoUpdateSuccess);
    }
}
