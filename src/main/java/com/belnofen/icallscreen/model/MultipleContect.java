/*
 * Holds one contact number with an int type. There is no constructor, so the number is null and
 * the type is 0 until set.
 */
package com.belnofen.icallscreen.model;

public class MultipleContect {

    private String contectNumer;
    private int type;


    public String getContectNumer() {
        return contectNumer;
    }

    public int getType() {
        return type;
    }


    public void setContectNumer(String contectNumer) {
        this.contectNumer = contectNumer;
    }

    public void setType(int type) {
        this.type = type;
    }


}
