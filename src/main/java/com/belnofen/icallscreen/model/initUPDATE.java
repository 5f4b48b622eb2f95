/*
 * Gson holder for the version, des and mb strings, mapped by @SerializedName. Only des has a
 * setter, so the other two keep their parsed values.
 */
package com.belnofen.icallscreen.model;

import com.google.gson.annotations.SerializedName;

public class initUPDATE {
    @SerializedName("version")
    private String version;
    @SerializedName("des")
    private String des;
    @SerializedName("mb")
    private String mb;

    public String getVersion() {
        return version;
    }

    public String getDes() {
        return des;
    }

    public String getMb() {
        return mb;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
