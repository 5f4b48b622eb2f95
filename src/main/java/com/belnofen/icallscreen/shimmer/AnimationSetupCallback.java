package com.belnofen.icallscreen.shimmer;

/**
 * Callback interface for shimmer animation setup.
 */
public interface AnimationSetupCallback {
}
