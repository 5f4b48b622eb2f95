/*
 * Callback contract that hands back one result, typed only as Object.
 */
package com.belnofen.icallscreen.listeners2;

public interface ResultCallback {
    void onResult(Object obj);
}
