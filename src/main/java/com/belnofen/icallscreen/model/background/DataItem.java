/*
 * Holds one background entry parsed by Gson, each field bound to its JSON key by SerializedName.
 * The entry carries a premium flag, a file name, a thumbnail name and a text color, and it can be
 * passed through Java serialization.
 */
package com.belnofen.icallscreen.model.background;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataItem implements Serializable {

    /**
     * Kept as the raw int from the JSON; nothing in this class interprets its value.
     */
    @SerializedName("is_premium")
    private int is_premium;

    @SerializedName("file_name")
    private String fileName;

    @SerializedName("thumb_name")
    private String thumb_name;

    /**
     * The JSON key text_color fills the field named color.
     */
    @SerializedName("text_color")
    private String color;

    public void setThumb_name(String thumb_name) {
        this.thumb_name = thumb_name;
    }
    public void setIs_premium(int is_premium) {
        this.is_premium = is_premium;
    }

    public int getIs_premium() {
        return is_premium;
    }
    public String getThumb_name() {
        return thumb_name;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
    public void setColor(String color) {
        this.color = color;
    }


    public String getColor() {
        return color;
    }

    /**
     * Prints only the file name and leaves out the other fields.
     */
    @Override
    public String toString() {
        return "DataItem{" +
                "file_name = '" + fileName + '\'' +
                "}";
    }
}
