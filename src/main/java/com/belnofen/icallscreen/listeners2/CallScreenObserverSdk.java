// Library internals split out of CallScreenObserver: androidx DialogFragment's view-lifecycle observer, read through its public getters
package com.belnofen.icallscreen.listeners2;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import androidx.fragment.app.DialogFragment;

/**
 * Kinds other than 0 to 3: target is a DialogFragment.
 */
final class CallScreenObserverSdk {
    public final Object target;
    /**
     * Only the default branch exists, so every kind is handled the same way.
     */
    public final int kind;

    CallScreenObserverSdk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * value is cast to a LifecycleOwner; if it is null, the call returns at once and nothing is
     * attached.
     */
    public void onChanged(Object value) {
        switch (kind) {
            default:
                if (((LifecycleOwner) value) == null) {
                    return;
                }
                DialogFragment dialogFragment = (DialogFragment) target;
                // A fragment that is not shown as a dialog keeps its view where it was placed.
                if (!dialogFragment.getShowsDialog()) {
                    return;
                }
                final View requireView = dialogFragment.requireView();
                // A view that already has a parent can't be added to the dialog window, so the
                // call fails here with a clearer message.
                if (requireView.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                // If there is no dialog yet, the view is not attached anywhere.
                if (dialogFragment.getDialog() != null) {
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.getDialog());
                    }
                    // Makes the fragment's view the content of the dialog's window.
                    dialogFragment.getDialog().setContentView(requireView);
                    break;
                }
                break;
        }
    }
}
