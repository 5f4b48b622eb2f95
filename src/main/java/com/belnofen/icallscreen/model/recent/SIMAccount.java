/*
 * Mutable holder that pairs an android.telecom PhoneAccountHandle with an integer id, a label and
 * a phone number. The no-argument constructor leaves the id at 0 and the other fields null until
 * the setters fill them. The four-argument constructor sets all of them at once.
 */
package com.belnofen.icallscreen.model.recent;

import android.telecom.PhoneAccountHandle;

public final class SIMAccount {

    private PhoneAccountHandle handle;
    private int id;
    private String label;
    private String phoneNumber;
    public SIMAccount() {
    }

    public SIMAccount(
            int id, PhoneAccountHandle handle, String label,
            String phoneNumber
    ) {

        this.id = id;
        this.handle = handle;
        this.label = label;
        this.phoneNumber = phoneNumber;
    }

    public final PhoneAccountHandle getHandle() {
        return this.handle;
    }

    public final int getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final void setHandle(PhoneAccountHandle handle) {
        this.handle = handle;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLabel(String label) {

        this.label = label;
    }

    public final void setPhoneNumber(String phoneNumber) {

        this.phoneNumber = phoneNumber;
    }
}
