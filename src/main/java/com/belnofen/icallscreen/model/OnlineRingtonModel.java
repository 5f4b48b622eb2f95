/*
 * Holds a ringtone URL plus a selection flag that starts false. getUnloading and setUnloading read
 * and write url.
 */
package com.belnofen.icallscreen.model;

public class OnlineRingtonModel {
    String url;
    boolean isSelect = false;

    public OnlineRingtonModel(String url) {
        this.url = url;
    }


    public String getUnloading() {
        return url;
    }

    public void setUnloading(String unloading) {
        this.url = unloading;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
