/*
 * Runs one of several actions on a CallService, chosen by kind. Kind 0 cancels the missed-call
 * notification at once. Kinds 1 and 2 are polls that reschedule themselves on the main looper,
 * every 500 ms and 3000 ms. Each tick clears the service's handler field, and while the first call
 * is still live it installs a fresh handler and posts itself again. Once no live call is left, it
 * cancels notifications instead. Every other kind sends a broadcast and opens CallinfoActivity
 * with the number, times and end state kept in Utils.
 */
package com.belnofen.icallscreen.telecom;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;

import com.belnofen.icallscreen.TrueCallApplication;
import com.belnofen.icallscreen.activity.CallinfoActivity;
import com.belnofen.icallscreen.service.CallService;
import com.belnofen.icallscreen.utils.Utils;

public final class CallServiceTask implements Runnable {
    public final int kind;
    public final CallService service;

    public CallServiceTask(CallService callService, int i) {
        this.kind = i;
        this.service = callService;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.service.cancelMissedCallsNotification2();
                return;
            case 1:
                CallService callService = this.service;
                Handler handler = callService.delayHandler;
                // A null field ends the poll with no successor posted, so clearing delayHandler
                // stops a pending loop at its next tick.
                if (handler != null) {
                    callService.delayHandler = null;
                    // Only the first call in the list is checked: an empty list, or a first call
                    // that is disconnected or disconnecting, counts as the end of the call.
                    if (((TrueCallApplication) callService.context.getApplicationContext()).callService.getCalls().isEmpty() || (((TrueCallApplication) callService.context.getApplicationContext()).callService.getCalls().get(0)).getState() == Call.STATE_DISCONNECTED || (((TrueCallApplication) callService.context.getApplicationContext()).callService.getCalls().get(0)).getState() == Call.STATE_DISCONNECTING) {
                        callService.cancelMissedCallsNotification2();
                        return;
                    } else {
                        // A new handler is stored before posting, and finding that field non-null
                        // is what lets the next tick continue.
                        callService.delayHandler = new Handler(Looper.getMainLooper());
                        callService.delayHandler.postDelayed(new CallServiceTask(callService, 1), 500L);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                CallService callService2 = this.service;
                Handler handler2 = callService2.handler;
                if (handler2 != null) {
                    callService2.handler = null;
                    // Same test as kind 1, but the end of the call here cancels all notifications,
                    // and the poll repeats every 3000 ms.
                    if (((TrueCallApplication) callService2.context.getApplicationContext()).callService.getCalls().isEmpty() || (((TrueCallApplication) callService2.context.getApplicationContext()).callService.getCalls().get(0)).getState() == Call.STATE_DISCONNECTED || (((TrueCallApplication) callService2.context.getApplicationContext()).callService.getCalls().get(0)).getState() == Call.STATE_DISCONNECTING) {
                        callService2.cancelNotifications();
                        return;
                    } else {
                        callService2.handler = new Handler(Looper.getMainLooper());
                        callService2.handler.postDelayed(new CallServiceTask(callService2, 2), 3000L);
                        return;
                    }
                } else {
                    return;
                }
            default:
                Intent intent = new Intent();
                intent.setAction("com.hello.action1");
                // This replaces the action set just above, so the broadcast carries only this one.
                intent.setAction("com.hello.action");
                CallService callService3 = this.service;
                callService3.sendBroadcast(intent);
                Intent intent2 = new Intent(callService3, CallinfoActivity.class);
                // A service context needs NEW_TASK to start an activity, and together with
                // CLEAR_TASK any task already holding CallinfoActivity is cleared first.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.putExtra("number", Utils.numberCall);
                intent2.putExtra("start", Utils.callStartTime);
                intent2.putExtra("end", Utils.callEndTime);
                // 2 when an end time has been recorded, or 3 while callEndTime is still 0.
                intent2.putExtra("state", Utils.callEndTime != 0 ? 2 : 3);
                callService3.startActivity(intent2);
                return;
        }
    }
}
