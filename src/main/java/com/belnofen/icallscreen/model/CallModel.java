package com.belnofen.icallscreen.model;

import android.telecom.Call;

/**
 * Holds the call the service or call screen is handling, plus its phone number once
 * Utils.getPhoneNumberOfCall has worked it out. callDetails is the call to read the number from
 * when it differs from call; it is null unless set.
 */
public final class CallModel {

    private Call call;
    private Call callDetails;
    private String phnNumber;

    public CallModel(Call call) {
        this.call = call;
    }

    public final Call getCall() {
        return call;
    }

    public final Call getCallDetails() {
        return callDetails;
    }

    public final String getPhnNumber() {
        return phnNumber;
    }

    public final void setPhnNumber(String phnNumber) {
        this.phnNumber = phnNumber;
    }
}
