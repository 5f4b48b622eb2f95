/*
 * Serializable Gson model for one category: its id, image URL and a premium flag stored as an int.
 */
package com.belnofen.icallscreen.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryListDTO implements Serializable{
    /**
     * The JSON key "id" fills categoryId, which getId and setId expose under the shorter name.
     */
    @SerializedName("id")
    private String categoryId;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("is_premium")
    private int is_premium;

    /**
     * Prints only the id and image URL; the premium flag is left out.
     */
    @Override
    public String toString() {
        return "CategoryListDTO{" +
                "id = '" + categoryId + '\'' +
                ",image_url = '" + imageUrl + '\'' +
                "}";
    }

    public String getId() {
        return categoryId;
    }

    public void setId(String id) {
        this.categoryId = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIs_premium() {
        return is_premium;
    }

    public void setIs_premium(int is_premium) {
        this.is_premium = is_premium;
    }
}
