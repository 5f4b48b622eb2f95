/*
 * An animator listener that overrides nothing, so each event falls through to the adapter's empty
 * methods.
 */
package com.belnofen.icallscreen.incall;

import android.animation.AnimatorListenerAdapter;

public final class NoOpAnimatorListener extends AnimatorListenerAdapter {
}
