package com.belnofen.icallscreen.ads;

/**
 * Interface for logging errors and messages.
 */
public interface ErrorLogger {
    void logMessage(String message, Throwable throwable);

    /**
     * The float is passed through as given. This interface sets no range for it.
     */
    void logError(Throwable throwable, String additionalInfo, float random);

}
