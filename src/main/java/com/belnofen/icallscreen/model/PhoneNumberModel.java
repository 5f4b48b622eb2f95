package com.belnofen.icallscreen.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds one phone number, its int type code and two email lists. The constructor stores the lists
 * as passed, without copying. The class is final and Serializable, so it can travel inside
 * SimpleContact.
 */
public final class PhoneNumberModel implements Serializable {
    private ArrayList<String> emailAddress;
    private ArrayList<String> emailAddressType;
    private String phNumber;
    private int phNumberType;

    public PhoneNumberModel(String phNumber, int phNumberType, ArrayList<String> emailAddress, ArrayList<String> emailAddressType) {
        this.phNumber = phNumber;
        this.phNumberType = phNumberType;
        this.emailAddress = emailAddress;
        this.emailAddressType = emailAddressType;
    }


}
