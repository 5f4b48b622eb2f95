/*
 * Static pass-through that shapes an Outline from a Path through setConvexPath.
 */
package com.belnofen.icallscreen.outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class ConvexOutlineHelper {

    public static void setConvexOutlinePath(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
