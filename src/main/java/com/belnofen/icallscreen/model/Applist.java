/*
 * Gson-mapped wrapper holding the MoreADS entries read from a JSON "data" array; the list stays
 * null when that key is absent.
 */
package com.belnofen.icallscreen.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Applist {
    @SerializedName("data")
    private List<MoreADS> data = null;

    public List<MoreADS> getData() {
        return this.data;
    }

    public void setData(List<MoreADS> data) {
        this.data = data;
    }
}
