package com.belnofen.icallscreen.model.background;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the background and keypad wallpaper endpoints: the "data" array of items.
 */
public class Background implements Serializable {

    @SerializedName("data")
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }

    public void setData(List<DataItem> data) {
        this.data = data;
    }
}
