/*
 * Holds two int values, receive and reject, which the constructor sets together.
 */
package com.belnofen.icallscreen.model;

public class CallReceiveRejectCall {

    /**
     * Package-private, so other classes in this package can read or write them without the
     * accessors.
     */
    int receive;
    int reject;

    public CallReceiveRejectCall(int receive, int reject) {
        this.receive = receive;
        this.reject = reject;
    }

    public int getReceive() {
        return this.receive;
    }

    public int getReject() {
        return this.reject;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public void setReject(int reject) {
        this.reject = reject;
    }
}
