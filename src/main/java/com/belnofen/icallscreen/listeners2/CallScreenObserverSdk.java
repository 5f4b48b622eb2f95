// Library internals split out of CallScreenObserver: they need SDK classes that can't be had; left out of the build (see README)
package com.belnofen.icallscreen.listeners2;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.belnofen.icallscreen.fragment.AppDialogFragment;

/**
 * Kinds other than 0 to 3: target is an AppDialogFragment.
 */
final class CallScreenObserverSdk {
    public final Object target;
    public final int kind;

    CallScreenObserverSdk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onChanged(Object value) {
        switch (kind) {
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
