package com.belnofen.icallscreen.popup;

/**
 * The two action buttons of an InputDialog.
 */
public enum DialogButton {
    POSITIVE,
    NEGATIVE
}
