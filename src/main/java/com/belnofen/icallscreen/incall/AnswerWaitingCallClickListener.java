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
        // Needs at least one call. With two or more, index 1 is rejected before index 0 is
        // answered.
        List<Call> callList = CallManager.getCallList(this.callScreen.activity);
        if (callList.size() > 1) {
            callList.get(1).reject(false,null);
        }
        Call firstCall = callList.get(0);
        firstCall.answer(firstCall.getDetails().getVideoState());
    }
}
