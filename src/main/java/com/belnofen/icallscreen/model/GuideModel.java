package com.belnofen.icallscreen.model;

/**
 * One onboarding page: a title, the page's number text and its image resource (0 for none).
 */
public class GuideModel {
    public String title;
    public String number;
    public int image;

    public GuideModel(String title, String number, int image) {
        this.title = title;
        this.number = number;
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public String getNumber() {
        return number;
    }
}
