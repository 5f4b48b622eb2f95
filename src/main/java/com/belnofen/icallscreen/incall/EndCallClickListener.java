/*
 * Click handler for the end-call button that delegates to CallScreenController.rejectAndShowInfo,
 * shared by all three reject buttons.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

public final class EndCallClickListener implements View.OnClickListener {
    public final CallScreenController callScreen;

    public EndCallClickListener(CallScreenController callScreen) {
        this.callScreen = callScreen;
    }

    @Override
    public void onClick(View view) {
        CallScreenController.rejectAndShowInfo(this.callScreen);
    }
}
