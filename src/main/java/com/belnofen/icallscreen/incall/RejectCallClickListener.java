/*
 * Click handler for the reject button that delegates to CallScreenController.rejectAndShowInfo,
 * the same path as decline and end.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

public final class RejectCallClickListener implements View.OnClickListener {
    public final CallScreenController callScreen;

    public RejectCallClickListener(CallScreenController callScreen) {
        this.callScreen = callScreen;
    }

    @Override
    public void onClick(View view) {
        CallScreenController.rejectAndShowInfo(this.callScreen);
    }
}
