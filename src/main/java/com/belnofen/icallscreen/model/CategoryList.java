/*
 * Gson-mapped description of one listed app: id, name, description, icon URL and app URL, each
 * read from the JSON key given in its annotation. All fields are strings and each can be replaced
 * through its setter.
 */
package com.belnofen.icallscreen.model;

import com.google.gson.annotations.SerializedName;

public class CategoryList {
    /**
     * Gson matches this annotation value rather than the field name, so renaming the field keeps
     * parsing intact but changing the string breaks it.
     */
    @SerializedName("appDecription")
    private String appDecription;
    @SerializedName("appName")
    private String appName;
    @SerializedName("appURL")
    private String appURL;
    @SerializedName("iconURL")
    private String iconURL;
    @SerializedName("id")
    private String id;

    /**
     * Arguments come in the order id, name, description, icon URL, app URL, which differs from the
     * field declaration order.
     */
    public CategoryList(String id, String appName, String appDecription, String iconURL, String appURL) {
        this.id = id;
        this.appName = appName;
        this.appDecription = appDecription;
        this.iconURL = iconURL;
        this.appURL = appURL;
    }

    public String getAppDecription() {
        return this.appDecription;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAppURL() {
        return this.appURL;
    }

    public String getIconURL() {
        return this.iconURL;
    }

    public String getId() {
        return this.id;
    }

    public void setAppDecription(String appDecription) {
        this.appDecription = appDecription;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppURL(String appURL) {
        this.appURL = appURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public void setId(String id) {
        this.id = id;
    }
}
