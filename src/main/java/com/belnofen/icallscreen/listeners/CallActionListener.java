package com.belnofen.icallscreen.listeners;

/**
 * Receives a phone number picked from a list (call history, contacts), to call it.
 */
public interface CallActionListener {

    void onNumberSelected(String number);
}
