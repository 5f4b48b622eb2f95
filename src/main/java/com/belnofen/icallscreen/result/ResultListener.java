package com.belnofen.icallscreen.result;

/**
 * Receives the result of a screen started for a result (for example a picked contact).
 */
public interface ResultListener {
    void onResultReceived(Object value);
}
