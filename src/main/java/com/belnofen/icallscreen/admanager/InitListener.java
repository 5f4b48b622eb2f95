/*
 * Completion callback handed to MobileAds.initialize. It ignores the returned status and at most
 * writes a debug line, depending on its type. InterstitialManager passes type 1, so its
 * initializations finish without logging.
 */
package com.belnofen.icallscreen.admanager;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitListener implements OnInitializationCompleteListener {
    public final int type;

    public InitListener(int type) {
        this.type = type;
    }

    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Only types other than 0, 1 and 2 log the completion
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                Log.d("ASD", "initilize SDk Done");
                break;
        }
    }
}
