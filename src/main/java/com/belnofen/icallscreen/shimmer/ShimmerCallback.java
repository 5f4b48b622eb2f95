package com.belnofen.icallscreen.shimmer;

/**
 * Interface for views that set up a shimmer animation and
 * toggle the shimmer effect.
 */
public interface ShimmerCallback {
    /**
     * Toggles the shimmer effect on or off.
     *
     * @param shimmering True to enable the shimmer effect, false to disable it.
     */
    void setShimmering(boolean shimmering);

    /**
     * Sets the callback that is told when the shimmer animation is set up.
     */
    void setAnimationSetupCallback(AnimationSetupCallback callback);
}
