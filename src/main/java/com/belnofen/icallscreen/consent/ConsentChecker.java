/*
 * Decides whether ads may be requested by reading flags from the config's preferences, with the
 * stored consent status read only after an initialization flag guarded by a shared lock is set.
 */
package com.belnofen.icallscreen.consent;

public final class ConsentChecker {

    public final ConsentConfig config;
    public final Preferences preferences;
    public final Object lock = new Object();
    public boolean initialized = false;

    public ConsentChecker(ConsentConfig config, Preferences preferences) {
        this.config = config;
        this.preferences = preferences;
    }

    // Ads may be requested when the publisher is misconfigured or the stored consent status is 1 or 3.
    public final boolean canRequestAds() {
        if (config.preferences.getBoolean("is_pub_misconfigured", false)) {
            return true;
        }

        final boolean initialized;
        // Reading the flag under the lock makes a value written by another thread holding the same
        // lock visible here.
        synchronized (lock) {
            initialized = this.initialized;
        }

        int consentStatus = 0;

        // Before initialization the status stays 0, so the result is false unless the
        // misconfigured flag is set.
        if (initialized) {
            consentStatus = config.preferences.getInt("consent_status", 0);
        }

        return consentStatus == 1 || consentStatus == 3;
    }

}
