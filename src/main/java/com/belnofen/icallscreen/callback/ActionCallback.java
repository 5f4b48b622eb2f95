/*
 * Single-method callback; run takes no arguments and returns nothing.
 */
package com.belnofen.icallscreen.callback;

public interface ActionCallback {
    void run();
}
