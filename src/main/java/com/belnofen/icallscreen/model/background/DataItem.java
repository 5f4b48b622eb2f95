package com.belnofen.icallscreen.model.background;

import com.belnofen.icallscreen.f5.CoM4;

import java.io.Serializable;

/**
 * Serializable, so all four fields travel with the object; keep new fields serializable too.
 */
public class DataItem implements Serializable {

    @CoM4("is_premium")
    private int is_premium;

    @CoM4("file_name")
    private String fileName;

    @CoM4("thumb_name")
    private String thumb_name;

    @CoM4("text_color")
    private String color;

    public void setThumb_name(String thumb_name) {
        this.thumb_name = thumb_name;
    }
    public void setIs_premium(int is_premium) {
        this.is_premium = is_premium;
    }

    /**
     * A primitive int, so an item whose premium flag was never set reads as 0.
     */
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
     * Only fileName appears in the output, so items that differ in other fields print the same.
     */
    @Override
    public String toString() {
        return "DataItem{" +
                "file_name = '" + fileName + '\'' +
                "}";
    }
}
