package com.belnofen.icallscreen.model;

/**
 * A flag held by SettingsHolder; it counts only while isValid() says so.
 */
public interface SettingFlag {
    boolean isValid();
}
