/*
 * Gson-mapped category holding a name, status and list of CategoryList items. @SerializedName ties
 * the JSON keys category_id, category_name, status and category_list to the fields. The
 * constructor builds an instance directly, and getters and setters expose all four fields.
 */
package com.belnofen.icallscreen.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MoreADS {

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("status")
    private String status;

    /**
     * Each JSON array element is parsed as a CategoryList.
     */
    @SerializedName("category_list")
    private ArrayList<CategoryList> categoryList;


    /**
     * Stores the given list by reference.
     */
    public MoreADS(String categoryId, String categoryName, String status, ArrayList<CategoryList> categoryList) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.status = status;
        this.categoryList = categoryList;
    }

    public String getCategoryId() {
        return categoryId;
    }


    public ArrayList<CategoryList> getCategoryList() {
        return categoryList;
    }


    public String getCategoryName() {
        return categoryName;
    }


    public String getStatus() {
        return status;
    }


    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }


    public void setCategoryList(ArrayList<CategoryList> categoryList) {
        this.categoryList = categoryList;
    }


    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


    public void setStatus(String status) {
        this.status = status;
    }

}
