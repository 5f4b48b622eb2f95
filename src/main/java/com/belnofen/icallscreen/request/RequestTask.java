package com.belnofen.icallscreen.request;

import android.app.Activity;

import com.belnofen.icallscreen.callback.IntCallback;
import com.belnofen.icallscreen.consent.Preferences;
import com.belnofen.icallscreen.listeners.ConsentUpdateListener;
import com.belnofen.icallscreen.tasks.RecyclerHolder;

/**
 * Success listener of a consent-info request; kind 8 is the splash's. Once the consent info is up to
 * date, the consent form is loaded and shown if one is required, and callback hears when it is done
 * (at once, with no error, when no form is needed).
 */
public final class RequestTask implements ConsentUpdateListener {
    public final RecyclerHolder holder;
    public final int kind;
    public final IntCallback callback;

    public RequestTask(RecyclerHolder holder, int kind, IntCallback callback) {
        this.holder = holder;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        Activity activity = (Activity) holder.activity;
        Preferences.getInstance(activity).loadAndShowConsentFormIfRequired(activity, callback);
    }
}
