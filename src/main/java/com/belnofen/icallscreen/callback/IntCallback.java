package com.belnofen.icallscreen.callback;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.activity.SplashActivity;
import com.belnofen.icallscreen.billing.BillingStatus;
import com.belnofen.icallscreen.billing.PurchasesResultListener;
import com.belnofen.icallscreen.consent.DispatchRunnable;
import com.belnofen.icallscreen.listeners2.InAppBillingListener;
import com.belnofen.icallscreen.listeners2.SubsBillingListener;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.listeners.ConsentListener;
import com.belnofen.icallscreen.result.Entry;

import java.util.List;

/**
 * One callback class for several callers, chosen by kind; target is what that kind acts on.
 * As a consent listener it is the splash's "consent gathering done" callback (kind 28, target
 * SplashActivity): it logs a consent error, if any, then routes on with routeAfterSplash.
 */
public final class IntCallback implements ConsentListener, OnSuccessListener, PurchasesResultListener {
    public final int kind;
    public final Object target;

    public IntCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConsentFormDismissed(Entry formError) {
        if (formError != null) {
            Log.w("TAG", formError.kind + ": " + formError.text);
        }
        ((SplashActivity) this.target).routeAfterSplash();
    }

    /**
     * Kind 27, target MainActivity: the app update info. An available update that may be
     * installed flexibly starts downloading in the background; AppUpdateStateListener offers the
     * install once it is downloaded.
     */
    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;
        MainActivity activity = (MainActivity) this.target;
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 1001);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Kinds 25 (one-time products, target InAppBillingListener) and 26 (subscriptions, target
     * SubsBillingListener): the purchases found when restoring. Any purchase makes the user
     * premium and shows "Successfully restored"; none leaves the flag as it is.
     */
    @Override
    public void onPurchasesResponse(BillingStatus billingResult, List purchases) {
        InAppBillingListener listener = this.kind == 26 ? ((SubsBillingListener) this.target).delegate : (InAppBillingListener) this.target;
        if (billingResult.responseCode == 0 && purchases.size() > 0) {
            PreferenceManager.Companion.getInstance(listener.activity).putBoolean(Constant.isPremium, true);
            listener.activity.runOnUiThread(new DispatchRunnable(12, listener));
        }
    }
}
