/*
 * Declares two boolean queries: whether something is enabled and whether it is granted.
 */
package com.belnofen.icallscreen.status;

public interface StatusCheck {
    boolean isEnabled();
    boolean isGranted();
}
