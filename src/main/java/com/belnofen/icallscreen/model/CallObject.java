/*
 * Pairs a telecom Call with an int state value.
 */
package com.belnofen.icallscreen.model;

import android.telecom.Call;

public final class CallObject {

    private Call call;
    /**
     * Stored independently of the Call and changed only by the constructor or setState, never read
     * from the call itself.
     */
    private int state;

    public CallObject(Call call, int state) {
        this.call = call;
        this.state = state;
    }

    public final Call getCall() {
        return call;
    }

    public final int getState() {
        return state;
    }

    public final void setCall(Call call) {
        this.call = call;
    }

    public final void setState(int state) {
        this.state = state;
    }
}
