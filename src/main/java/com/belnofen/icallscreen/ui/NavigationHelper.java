package com.belnofen.icallscreen.ui;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

/**
 * The app's snackbars: a material Snackbar together with its layout, which callers reach through
 * view to style the action. forView gives the no internet message shown by the online screens.
 */
public final class NavigationHelper {
    public final Snackbar snackbar;
    public final ViewGroup view;

    public NavigationHelper(Snackbar snackbar) {
        this.snackbar = snackbar;
        this.view = (ViewGroup) snackbar.getView();
    }

    /**
     * duration is a Snackbar length: -2 indefinite, -1 short, 0 long.
     */
    public static NavigationHelper make(View view, CharSequence text, int duration) {
        return new NavigationHelper(Snackbar.make(view, text, duration));
    }

    public static NavigationHelper forView(View view) {
        return make(view, "No internet connection", Snackbar.LENGTH_LONG);
    }

    public NavigationHelper setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void show() {
        snackbar.show();
    }
}
