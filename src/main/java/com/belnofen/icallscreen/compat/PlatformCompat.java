/*
 * Thin static wrappers that call platform APIs for SDK extensions, CloseGuard and window insets
 * animation, so other code reaches them through one place. Each non-empty method forwards its
 * arguments unchanged and returns the platform result.
 */
package com.belnofen.icallscreen.compat;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.util.CloseGuard;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class PlatformCompat {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static void openCloseGuard(CloseGuard guard) {
        // The string passed to open names the call expected to release the guarded resource.
        guard.open("response.body().close()");
    }

    public static void noOp() {
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}
