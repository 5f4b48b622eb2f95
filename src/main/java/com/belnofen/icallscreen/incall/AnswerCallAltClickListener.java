/*
 * Click handler that answers the controller's current call with the video state read from that
 * call's details, so a video call is answered as video and an audio call as audio.
 */
package com.belnofen.icallscreen.incall;

import android.telecom.Call;
import android.view.View;

import com.belnofen.icallscreen.utils.CallManager;

public final class AnswerCallAltClickListener implements View.OnClickListener {
    public final CallScreenController callScreen;

    public AnswerCallAltClickListener(CallScreenController callScreen) {
        this.callScreen = callScreen;
    }

    @Override
    public void onClick(View view) {
        CallScreenController callScreen = this.callScreen;
        CallManager.getCallList(callScreen.activity).size();

        Call call = callScreen.call;
        call.answer(call.getDetails().getVideoState());
    }
}
