package com.belnofen.icallscreen.listeners2;

import android.telecom.CallAudioState;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.belnofen.icallscreen.activity.CallScreenActivity;
import com.belnofen.icallscreen.fragment.AppDialogFragment;
import com.belnofen.icallscreen.model.CallObject;
import com.belnofen.icallscreen.utils.CallManager;

/**
 * The kind sets both the meaning of value and the type of target: CallScreenActivity for 0 to 3,
 * AppDialogFragment otherwise. A mismatch fails with ClassCastException.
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
                // The changed call is shown against a call list fetched at this moment.
                activity.updateCallUi((CallObject) value, CallManager.getCallList(activity.getApplicationContext()));
                break;
            case 2:
                ((CallScreenActivity) target).processCallList();
                break;
            case 3:
                // value must be a CallAudioState, and its route is passed alongside it.
                final CallAudioState callAudioState = (CallAudioState) value;
                ((CallScreenActivity) target).ongoingCallController.updateState(callAudioState, callAudioState.getRoute(), "");
                break;
            default:
                // value is the view lifecycle owner. Null means no view exists, so nothing is
                // attached.
                if (((LifecycleOwner) value) == null) {
                    return;
                }
                AppDialogFragment dialogFragment = (AppDialogFragment) target;
                if (!dialogFragment.showsDialog) {
                    return;
                }
                final View requireView = dialogFragment.requireView();
                // The fragment's view must not already sit in a container before it becomes the
                // dialog content.
                if (requireView.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (dialogFragment.dialog != null) {
                    // Level 3 is Log.DEBUG.
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.dialog);
                    }
                    dialogFragment.dialog.setContentView(requireView);
                    break;
                }
                break;
        }
    }
}
