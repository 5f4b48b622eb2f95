/*
 * A contact with raw and contact ids, name, photo URI and a list of PhoneNumberModel entries. Both
 * the class and its entries are Serializable, so the contact can be passed as one object.
 */
package com.belnofen.icallscreen.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class SimpleContact implements Serializable {
    private String name;
    private String photoUri;
    private int rawID;
    private int contactID;
    private ArrayList<PhoneNumberModel> phoneNumbers;



    /**
     * Leaves the ids at 0 and name and photoUri null, but phoneNumbers starts as an empty non-null
     * list.
     */
    public SimpleContact() {
        this.phoneNumbers = new ArrayList<>();
    }

    public SimpleContact(int rawID, int contactID, String name, String photoUri, ArrayList<PhoneNumberModel> phoneNumbers, ArrayList<String> emails, ArrayList<String> emailTypes) {
        new ArrayList();

        this.rawID = rawID;
        this.contactID = contactID;
        this.name = name;
        this.photoUri = photoUri;
        // Stores the caller's list, so it is null if null was passed.
        this.phoneNumbers = phoneNumbers;
    }


    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
