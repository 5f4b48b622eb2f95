package com.belnofen.icallscreen.shimmer;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * Holds the paint, gradient and state used to draw the shimmer of a view.
 */
public final class ShimmerHelper {
  public View view;
  public Paint paint;
  public Matrix matrix;
  public LinearGradient gradient;
  public float translateX;
  public boolean animating;
  public boolean shimmering;
  public int startColor;
  public int centerColor;
  public AnimationSetupCallback callback;

  /**
   * Builds a new gradient spanning the width of the view and sets it on the paint.
   */
  public final void updateGradient() {
    // The gradient runs from one view width left of the origin to 0. For example, width 200 gives
    // -200..0 with centerColor at -100.
    float startX = -view.getWidth();
    int[] colors = {startColor, centerColor, startColor};
    // CLAMP paints startColor beyond both ends, so centerColor shows only inside the band.
    LinearGradient linearGradient =
        new LinearGradient(startX, 0.0f, 0.0f, 0.0f, colors, new float[] {0.0f, 0.5f, 1.0f},
            Shader.TileMode.CLAMP);
    gradient = linearGradient;
    paint.setShader(linearGradient);
  }

}
