/*
 * Bridges an OverlayFuture into two callback roles: onValue casts each incoming value to
 * OverlayResult and delivers it to the future, while onOverlayReady reads the future's value,
 * casts it to AdOverlayInfoParcel and passes it with the context to an SDK call.
 */
package com.belnofen.icallscreen.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.zzu;

public final class AdOverlayCallback implements OverlayPresenter, ValueListener {
    public final OverlayFuture overlayFuture;

    public AdOverlayCallback(OverlayFuture overlayFuture) {
        this.overlayFuture = overlayFuture;
    }

    @Override
    public void onOverlayReady(boolean landScapeMode, Context context, OverlayListener listener) {
        OverlayFuture overlayFuture = this.overlayFuture;
        try {
            zzu.zzi();
            // The landscape flag and listener are unused, and a ClassCastException from an
            // unexpected future value ends up in the catch below.
            zzn.zza(context, (AdOverlayInfoParcel)overlayFuture.get(), true);
        } catch (Exception e) {
            // Showing the overlay is best-effort; failures are ignored.
        }
    }

    @Override
    public void onValue(Object result) {
        this.overlayFuture.deliver((OverlayResult)result);
    }
}
