/*
 * Holds a contact's id, name, number and photo URL for a list, plus a shared comparator that sorts
 * these entries by name.
 */
package com.belnofen.icallscreen.model;

import java.util.Comparator;

public class ContactsListModel {

    String id;
    String name;
    String number;
    String photoUrl;


    public ContactsListModel(String id, String name, String number, String photoUrl) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.photoUrl = photoUrl;
    }


    public String getId() {
        return id;
    }


    public String getName() {
        return name;
    }


    public String getNumber() {
        return number;
    }


    public String getPhotourl() {
        return photoUrl;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setNumber(String number) {
        this.number = number;
    }


    public void setPhotourl(String photourl) {
        this.photoUrl = photourl;
    }


    /**
     * Orders by String.compareTo on names, which is case-sensitive; for example "Zoe" sorts before
     * "adam". A null name throws NullPointerException. The comparator keeps no state, so one
     * static instance serves all sorts.
     */
    public static Comparator<ContactsListModel> contracts = new Comparator<ContactsListModel>() {
        @Override
        public int compare(ContactsListModel contactsListModel, ContactsListModel t1) {
            return contactsListModel.getName().compareTo(t1.getName());
        }
    };

}
