package com.belnofen.icallscreen.model;

/**
 * A text value held by SettingsHolder; it counts only while isValid() says so.
 */
public interface SettingValue {
    boolean isValid();
}
