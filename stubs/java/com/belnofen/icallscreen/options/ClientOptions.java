// Stand-in for Play Billing's PendingPurchasesParams (the pending-purchases option of the client
// builder). The int is the kind the renamed class is built with.
package com.belnofen.icallscreen.options;

public final class ClientOptions {
    public final int kind;

    public ClientOptions(int kind) {
        this.kind = kind;
    }
}
