package com.belnofen.icallscreen.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * Prepares a custom-view dialog: the window gets a plain background of the given colour (0 is
 * transparent, so the view's own rounded background shows) and the child with the id is returned.
 */
public final class DialogUtils {

    public static View findView(int backgroundColor, Window window, View view, int id) {
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        return view.findViewById(id);
    }

    public static View setupWindowAndFindView(int backgroundColor, Window window, View view, int id) {
        return findView(backgroundColor, window, view, id);
    }
}
