package com.belnofen.icallscreen.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Server answer for the button background categories: the "data" list of DataDTO, null until set.
 */
public class CategoryModel {

    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }
}
