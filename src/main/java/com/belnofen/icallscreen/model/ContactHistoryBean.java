/*
 * Holds one call-history row for a contact: identity and display fields, SIM data, and the list of
 * HistoryDetailBean records for the individual calls it groups. Being Serializable, the whole row
 * can be passed as one object, and that includes its detail list. getAllIds collapses the detail
 * list into one comma-separated string of call-log ids. The two display-name getters treat a null
 * or empty name differently: one substitutes "Unknown", the other returns null. details, simIndex
 * and simColor are public and are read or changed directly rather than through accessors.
 */
package com.belnofen.icallscreen.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactHistoryBean implements Serializable {
    private String contactId;
    private String displayName;
    private String originalName;
    /**
     * Shared by reference: the constructor stores the caller's list itself, so later changes
     * through either reference are seen by both.
     */
    public ArrayList<HistoryDetailBean> details;
    private String lookUpKey;
    private String numberLabel;
    private String photoId;
    private String phoneNumber;
    private String sim;
    public String simIndex;

    private String sort;

    public int simColor;

    /**
     * Argument order differs from field order, with photoId before phoneNumber, details sixth and
     * lookUpKey last, so callers must match this exact sequence.
     */
    public ContactHistoryBean(String contactId, String displayName, String originalName, String photoId, String phoneNumber, ArrayList<HistoryDetailBean> details, String numberLabel, String sort, String sim, String simIndex, int simColor, String lookUpKey) {
        this.contactId = contactId;
        this.displayName = displayName;
        this.originalName = originalName;
        this.photoId = photoId;
        this.phoneNumber = phoneNumber;
        this.details = details;
        this.numberLabel = numberLabel;
        this.sort = sort;
        this.sim = sim;
        this.simIndex = simIndex;
        this.simColor = simColor;
        this.lookUpKey = lookUpKey;
    }



    public String getAllIds() {
        StringBuilder stringBuilder = new StringBuilder();
        // A null or empty detail list yields "" rather than null.
        if (this.details == null || this.details.size() <= 0) {
            return stringBuilder.toString();
        }
        for (int i = 0; i < this.details.size(); i++) {
            stringBuilder.append(this.details.get(i).callLogId);
            stringBuilder.append(",");
        }
        // Drops the trailing comma left by the loop; for details with ids "12" and "15" the
        // builder holds "12,15," and the result is "12,15". A null callLogId is appended as the
        // text "null".
        return new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1)).toString();
    }

    public String getContactId() {
        return this.contactId;
    }

    public ArrayList<HistoryDetailBean> getDetails() {
        return this.details;
    }

    public String getDisplayName() {
        // Display fallback: a missing or empty name shows as "Unknown".
        return (this.displayName == null || this.displayName.equals("")) ? "Unknown" : this.displayName;
    }

    /**
     * Returns null instead of "Unknown" so the caller can tell that no name is known.
     */
    public String getDisplayNameForNotification() {
        if (this.displayName == null || this.displayName.equals("")) {
            return null;
        }
        return this.displayName;
    }

    public String getLookUpKey() {
        return this.lookUpKey;
    }

    public String getNumberLabel() {
        return this.numberLabel;
    }

    public String getOriginalName() {
        return this.originalName;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getPhotoId() {
        return this.photoId;
    }

    public String getSim() {
        return this.sim;
    }

    public String getSort() {
        return this.sort;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLookUpKey(String lookUpKey) {
        this.lookUpKey = lookUpKey;
    }

    public void setNumberLabel(String numberLabel) {
        this.numberLabel = numberLabel;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }
}
