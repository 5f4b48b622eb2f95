// Stand-in for Google Mobile Ads' AdLoader (native ads): every load ends with "no fill", reported to
// the loader's AdListener on the main thread; no native ad is ever delivered.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // No ad to fill the request: "no fill" on the main thread, after the caller returns.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
