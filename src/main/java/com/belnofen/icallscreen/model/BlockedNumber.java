/*
 * Holds one blocked phone number in three forms (as entered, normalized, and a form used for
 * comparison) plus two flags for list selection. The four-argument constructor fills the number
 * data, while the flags start false and change only through their setters.
 */
package com.belnofen.icallscreen.model;

public final class BlockedNumber {
    private long id;

    private String normalizedNumber;

    private String number;

    /**
     * Kept as its own field; nothing here derives it from number or normalizedNumber.
     */
    private String numberToCompare;
    /**
     * Checkbox visibility and selection are view state that neither constructor sets.
     */
    private boolean isCheckboxVisible;
    private boolean isSelected;

    /**
     * Leaves id at 0 and all three number strings null until the setters run.
     */
    public BlockedNumber() {
    }

    public BlockedNumber(long id, String number, String normalizedNumber, String numberToCompare) {
        this.id = id;
        this.number = number;
        this.normalizedNumber = normalizedNumber;
        this.numberToCompare = numberToCompare;
    }

    public final long getId() {
        return this.id;
    }

    public final String getNormalizedNumber() {
        return this.normalizedNumber;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getNumberToCompare() {
        return this.numberToCompare;
    }

    public final boolean isCheckboxVisible() {
        return this.isCheckboxVisible;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setCheckboxVisible(boolean isCheckboxVisible) {
        this.isCheckboxVisible = isCheckboxVisible;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setNormalizedNumber(String normalizedNumber) {
        this.normalizedNumber = normalizedNumber;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setNumberToCompare(String numberToCompare) {
        this.numberToCompare = numberToCompare;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
