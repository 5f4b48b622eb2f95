/*
 * Pairs a phone number with a theme image string. The constructor's second argument, getThiamine
 * and setThiamine all read or write the themeImage field.
 */
package com.belnofen.icallscreen.model;

public class ContectThemeModel {
    String number;
    String themeImage;

    public ContectThemeModel(String number, String thiamine) {
        this.number = number;
        this.themeImage = thiamine;

    }


    public String getNumber() {
        return number;
    }

    public String getThiamine() {
        return themeImage;
    }

    public void setNumber(String number) {
        this.number = number;
    }


    public void setThiamine(String themeImage) {
        this.themeImage = themeImage;
    }


}
