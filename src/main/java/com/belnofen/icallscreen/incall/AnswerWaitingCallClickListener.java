package com.belnofen.icallscreen.incall;

import android.telecom.Call;
import android.view.View;

import com.belnofen.icallscreen.utils.CallManager;

import java.util.List;

public final class AnswerWaitingCallClickListener implements View.OnClickListener {
    public final CallScreenController callScreen;

    public AnswerWaitingCallClickListener(CallScreenController callScreen) {
        this.callScreen = callScreen;
    }

    @Override
    public void onClick(View view) {
        // Needs at least one call. Telecom lists calls oldest first: with two or more, the first
        // (the ongoing call) is ended before the last (the waiting call) is answered.
        List<Call> callList = CallManager.getCallList(this.callScreen.activity);
        if (callList.size() > 1) {
            callList.get(0).disconnect();
        }
        Call firstCall = callList.get(callList.size() - 1);
        firstCall.answer(firstCall.getDetails().getVideoState());
    }
}
