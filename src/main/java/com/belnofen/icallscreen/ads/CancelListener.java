/*
 * Turns cancellation of a dialog into cancelling what the dialog was shown for: a WebView JsResult
 * for kind 0, a JsPromptResult for kind 1, and for any other kind an overlay object whose zzb() is
 * called only when that object is not null.
 */
package com.belnofen.icallscreen.ads;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import com.google.android.gms.ads.internal.overlay.zzm;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object result;

    public CancelListener(int i, Object obj) {
        this.kind = i;
        this.result = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((JsResult) this.result).cancel();
                return;
            case 1:
                ((JsPromptResult) this.result).cancel();
                return;
            default:
                zzm overlay = (zzm) this.result;
                if (overlay != null) {
                    overlay.zzb();
                    return;
                }
                return;
        }
    }
}
