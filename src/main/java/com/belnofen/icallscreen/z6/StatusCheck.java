package com.belnofen.icallscreen.z6;

public interface StatusCheck {
    boolean isEnabled();
    boolean isGranted();
}
