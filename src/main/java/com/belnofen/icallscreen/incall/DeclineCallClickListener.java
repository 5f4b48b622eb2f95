/*
 * Click handler for the decline button that delegates to CallScreenController.rejectAndShowInfo,
 * which rejects the call and may open the call summary.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

public final class DeclineCallClickListener implements View.OnClickListener {
    public final CallScreenController callScreen;

    public DeclineCallClickListener(CallScreenController callScreen) {
        this.callScreen = callScreen;
    }

    @Override
    public void onClick(View view) {
        CallScreenController.rejectAndShowInfo(this.callScreen);
    }
}
