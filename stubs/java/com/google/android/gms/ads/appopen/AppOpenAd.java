// Stand-in for Google Mobile Ads' AppOpenAd: load() never fills; the callback gets "no fill" on the
// main thread, so no app-open ad is ever shown.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback loadCallback) {
        // No ad to fill the request: "no fill" on the main thread, after the caller returns.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
