package com.belnofen.icallscreen.listeners;

/**
 * Marks a screen that a list adapter reports back to (the favourites screen for its adapter).
 */
public interface ScreenCallback {
}
