/*
 * Forwards change notifications to the call screen activity. Kinds 0 and 2 ignore the value and
 * rebuild from the call list. Kind 1 refreshes the UI for one CallObject against the current list.
 * Kind 3 hands an audio state and its route to the ongoing-call controller. Any other kind does
 * nothing.
 */
package com.belnofen.icallscreen.listeners2;

import android.telecom.CallAudioState;
import androidx.lifecycle.Observer;

import com.belnofen.icallscreen.activity.CallScreenActivity;
import com.belnofen.icallscreen.model.CallObject;
import com.belnofen.icallscreen.utils.CallManager;

/**
 * The kind sets the meaning of value; target is the CallScreenActivity. A mismatch fails with
 * ClassCastException.
 */
public final class CallScreenObserver implements Observer {
    public final Object target;
    public final int kind;

    public CallScreenObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value){
        switch (kind) {
            case 0:
                ((CallScreenActivity) target).processCallList();
                break;
            case 1:
                CallScreenActivity activity = (CallScreenActivity) target;
                // The call list is fetched anew on each notification, so updateCallUi sees the
                // list as it is now, not as it was when the observer was built.
                activity.updateCallUi((CallObject) value, CallManager.getCallList(activity.getApplicationContext()));
                break;
            case 2:
                ((CallScreenActivity) target).processCallList();
                break;
            case 3:
                final CallAudioState callAudioState = (CallAudioState) value;
                ((CallScreenActivity) target).ongoingCallController.applyAudioRoute(callAudioState, callAudioState.getRoute(), "");
                break;
            default:
                break;
        }
    }
}
