/*
 * Click handler that answers the controller's current call, passing the call's own video state so
 * the answer keeps the call's audio or video mode.
 */
package com.belnofen.icallscreen.incall;

import android.telecom.Call;
import android.view.View;

public final class AnswerCallClickListener implements View.OnClickListener {
    public final CallScreenController callScreen;

    public AnswerCallClickListener(CallScreenController callScreen) {
        this.callScreen = callScreen;
    }

    @Override
    public void onClick(View view) {
        Call call = this.callScreen.call;
        call.answer(call.getDetails().getVideoState());
    }
}
