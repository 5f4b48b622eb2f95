/*
 * Holds one phone number of a contact together with its type label and blocked flag.
 */
package com.belnofen.icallscreen.model;

public class ContactDetailModel {
    public boolean isBlocked;
    public String number;
    public String type;

    /**
     * Shorthand for a number that starts unblocked.
     */
    public ContactDetailModel(String number, String type) {
        this.isBlocked = false;
        this.number = number;
        this.type = type;
    }

    public ContactDetailModel(String number, String type, boolean isBlocked) {
        this.number = number;
        this.type = type;
        this.isBlocked = isBlocked;
    }
}
