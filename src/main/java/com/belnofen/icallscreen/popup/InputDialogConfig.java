package com.belnofen.icallscreen.popup;

import android.content.Context;
import android.view.View;

/**
 * Settings that an InputDialog is built from: the custom view it shows above its buttons, whether
 * it keeps a title bar, how it may be cancelled, and its background colour (0 leaves the window's).
 */
public class InputDialogConfig {
    public final Context context;
    public View customView;
    public boolean showTitle = true;
    public boolean cancelable = true;
    public boolean cancelableOnTouchOutside = true;
    public int backgroundColor;
    /** Tint of the input field while its text is accepted. */
    public int normalColor;

    public InputDialogConfig(Context context) {
        this.context = context;
    }
}
