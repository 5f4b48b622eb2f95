/*
 * Mutable record pairing an ObjectAnimator with its duration and start time.
 */
package com.belnofen.icallscreen.shimmer;

import android.animation.ObjectAnimator;

public final class AnimationState {
  public ObjectAnimator animator;
  public long duration;
  public long startTime;
}
