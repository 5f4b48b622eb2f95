package com.google.android.gms.ads.internal.overlay;

/**
 * Stand-in for the Google Mobile Ads SDK's ad overlay (not served here); only the member the app's
 * files call: zzb() closes it (no overlay is ever shown here).
 */
public class zzm {
    public void zzb() {
    }
}
