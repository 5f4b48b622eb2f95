/*
 * Static pass-through to Outline.setPath, which exists only from API level 30.
 */
package com.belnofen.icallscreen.outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlinePathHelper {

    public static void setOutlinePath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
