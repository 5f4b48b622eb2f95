/*
 * Mutable holder for a call's contact name, photo Uri string and number.
 */
package com.belnofen.icallscreen.model;

public final class CallContact {
    private String name;
    private String photoUri;
    /**
     * Defaults to an empty string, unlike name and photoUri, which stay null until set.
     */
    private String number = "";

    public final String getName() {
        return name;
    }

    public final String getNumber() {
        return number;
    }

    public final String getPhotoUri() {
        return photoUri;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }
}
