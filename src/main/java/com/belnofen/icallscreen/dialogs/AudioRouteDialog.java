package com.belnofen.icallscreen.dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet dialog used for the audio route choice on the call screen and for the exit sheet of
 * the main screen. themeFlag holds the theme's enableEdgeToEdge value when a caller reads it.
 */
public class AudioRouteDialog extends BottomSheetDialog {
    public boolean themeFlag;

    /**
     * theme 0 takes the bottomSheetDialogTheme of the context's theme.
     */
    public AudioRouteDialog(Context context, int theme) {
        super(context, theme);
    }
}
