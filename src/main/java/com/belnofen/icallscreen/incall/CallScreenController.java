/*
 * Holds the state of the incoming-call screen: the active Call, the owning activity, its views,
 * the quick-response list and the reminder duration lists. The click listeners in this package
 * read these fields to answer, reject or open dialogs. When a call ends, showCallInfo hands the
 * number and the call times to CallinfoActivity. rejectAndShowInfo links these steps: it records
 * the time, rejects the call, and opens the summary only when no calls are left.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.telecom.Call;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ncorti.slidetoact.SlideToActView;
import com.belnofen.icallscreen.activity.CallScreenActivity;
import com.belnofen.icallscreen.activity.CallinfoActivity;
import com.belnofen.icallscreen.model.CallModel;
import com.belnofen.icallscreen.utils.CallManager;
import com.belnofen.icallscreen.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * Plain holder whose public fields are set by the call screen activity and read directly by the
 * listeners. It keeps no encapsulation and runs no checks.
 */
public final class CallScreenController {
    public CallScreenActivity activity;
    /**
     * The call every answer, reject and dialog listener acts on. It must be set before any of them
     * is clicked.
     */
    public Call call;
    public String tag;
    /** Quick-response messages offered in the message dialog. */
    public ArrayList contactNames;
    /**
     * Reminder labels shown in the duration dialog. They are kept index-aligned with
     * durationValues.
     */
    public ArrayList durationLabels;
    /**
     * Reminder durations in milliseconds, one for each entry in durationLabels.
     */
    public int[] durationValues;
    public TextView declineText;
    public LinearLayout reminderLayout;
    public LinearLayout messageLayout;
    public RelativeLayout answerWaitingButton;
    public ConstraintLayout rootLayout;
    public RelativeLayout endAndAnswerButton;
    public RelativeLayout answerAltButton;
    public LinearLayout iconButtonsLayout;
    public ImageView answerIcon;
    public ImageView rejectIcon;
    public SlideToActView slideToAnswer;
    public RelativeLayout rejectButton;
    public LinearLayout waitingCallLayout;
    public RelativeLayout answerButton;
    public String answerIconUri;
    public String rejectIconUri;

    public final void hideRootLayout() {
        rootLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the decoded number in Utils.numberCall, broadcasts "com.hello.action", then starts
     * CallinfoActivity with the number, the start and end times, and a state code.
     */
    public final void showCallInfo(CallModel callModel) {
        try {
            // The handle is a tel: URI. URL-decoding it turns escapes such as %2B back into
            // characters, and stripping "tel:" leaves the bare number. UTF-8 is a charset every
            // JVM must support, so the catch is not expected to run; if it did, Utils.numberCall
            // would keep its previous value.
            Utils.numberCall = URLDecoder.decode(callModel.getCall().getDetails().getHandle().toString(), "utf-8").replace("tel:", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Intent intent;
        long connectTimeMillis = callModel.getCall().getDetails().getConnectTimeMillis();
        // The state is 3 by default. It is 2 only when the call connected and Utils.callEndTime
        // is non-zero.
        int callState = 3;
        // Both branches build the same intent. The only difference is that a call that connected
        // and has an end time gets state 2. For example, connectTime 0 gives 3; connectTime 1000
        // with callEndTime 0 gives 3; connectTime 1000 with callEndTime 5000 gives 2.
        if (connectTimeMillis != 0L) {
            Intent intentCloseCallScreen = new Intent();
            intentCloseCallScreen.setAction("com.hello.action1");

            // This second setAction replaces the first, so only "com.hello.action" is broadcast.
            intentCloseCallScreen.setAction("com.hello.action");
            this.activity.sendBroadcast(intentCloseCallScreen);

            intent = new Intent(this.activity, CallinfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CLEAR_TASK together with NEW_TASK makes the info activity the only activity in its
            // task, so Back does not return to the call screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("number", Utils.numberCall);
            intent.putExtra("start", Utils.callStartTime);
            intent.putExtra("end", Utils.callEndTime);
            if (Utils.callEndTime != 0L) {
                callState = 2;
            }
        } else {
            Intent intentCloseCallScreen = new Intent();
            intentCloseCallScreen.setAction("com.hello.action1");

            intentCloseCallScreen.setAction("com.hello.action");
            this.activity.sendBroadcast(intentCloseCallScreen);

            intent = new Intent(this.activity, CallinfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("number", Utils.numberCall);
            intent.putExtra("start", Utils.callStartTime);
            intent.putExtra("end", Utils.callEndTime);
        }
        intent.putExtra("state", callState);
        this.activity.startActivity(intent);
    }

    /**
     * Captures the call time through CallManager before rejecting, rejects without a text message,
     * and opens the summary only when the in-call service holds no calls.
     */
    public static void rejectAndShowInfo(CallScreenController callScreenController) {
        Utils.totaltime = CallManager.getTime(callScreenController.call, callScreenController.activity);
        callScreenController.call.reject(false, null);
        // If another call is still present, for example a held or waiting call, the summary is not
        // shown. Any exception thrown while building or starting it is swallowed.
        if (CallManager.inCallService.getCalls().size() == 0) {
            try {
                callScreenController.showCallInfo(new CallModel(callScreenController.call));
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
