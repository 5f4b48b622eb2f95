// Stand-in for Play Billing's BillingResult (the billing library is renamed into the app and can't be
// had here): the response code (0 = OK) and debug message of a billing call.
package com.belnofen.icallscreen.billing;

public final class BillingStatus {
    public final int responseCode;
    public final String debugMessage;

    public BillingStatus(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
