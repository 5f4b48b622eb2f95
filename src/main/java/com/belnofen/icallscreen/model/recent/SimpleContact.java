/*
 * Serializable contact record with a raw id and a contact id, a name, a photo URI and a list of
 * PhoneNumberModel entries. Java serialization of an instance writes the list too, which requires
 * every PhoneNumberModel in it to be serializable.
 */
package com.belnofen.icallscreen.model.recent;

import com.belnofen.icallscreen.model.PhoneNumberModel;

import java.io.Serializable;
import java.util.ArrayList;

public final class SimpleContact implements Serializable {


    /**
     * Starts as an empty list under the no-argument constructor. The full constructor stores the
     * caller's list itself, so later changes to that list show up here.
     */
    private ArrayList<PhoneNumberModel> phoneNumbers;

    private int contactID;
    private String name;
    private String photoUri;
    private int rawID;

    public final int getContactID() {
        return contactID;
    }


    public final String getName() {
        return name;
    }

    public final String getPhotoUri() {
        return photoUri;
    }

    public final int getRawID() {
        return rawID;
    }

    public SimpleContact() {
        phoneNumbers = new ArrayList<>();
    }

    public SimpleContact(
            int rawID, int contactID, String name, String photoUri,
            ArrayList<PhoneNumberModel> phoneNumbers,
            ArrayList<String> firstList,
            ArrayList<String> secondList
    ) {
        new ArrayList<>();

        this.rawID = rawID;
        this.contactID = contactID;
        this.name = name;
        this.photoUri = photoUri;
        this.phoneNumbers = phoneNumbers;
    }

    public final void setContactID(int contactID) {
        this.contactID = contactID;
    }

    public final void setName(String name) {

        this.name = name;
    }

    public final void setPhotoUri(String photoUri) {

        this.photoUri = photoUri;
    }

    public final void setRawID(int rawID) {
        this.rawID = rawID;
    }
}
