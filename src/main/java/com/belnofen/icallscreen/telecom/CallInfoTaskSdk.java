// Library internals split out of CallInfoTask: they need SDK classes that can't be had; left out of the build (see README)
package com.belnofen.icallscreen.telecom;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.belnofen.icallscreen.draghelper.SwipeGuard;
import com.belnofen.icallscreen.viewutil.ViewTags;

import java.util.WeakHashMap;

/**
 * Any other kind drives a swipe settle frame by frame.
 */
final class CallInfoTaskSdk {
    public void run(int kind, Object payloadRef, Object target, boolean notify) {
        switch (kind) {
            default:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) payloadRef;
                View view = (View) target;
                SwipeGuard swipeGuard = swipeDismissBehavior.NUL;
                // While settling continues, the task reposts itself on the next animation frame.
                // Once it stops, onDismiss runs only if notify is set.
                if (swipeGuard == null || !swipeGuard.continueSettling()) {
                    if (notify && swipeDismissBehavior.CoM4 != null) {
                        swipeDismissBehavior.CoM4.onDismiss(view);
                    }
                    return;
                }
                WeakHashMap map = ViewTags.viewMap;
                view.postOnAnimation(() -> run(kind, payloadRef, target, notify));
                return;
        }
    }
}
