/*
 * Declares the getters a settings copy reads from: text slots typed SettingValue, then toggle
 * slots typed SettingFlag. An implementation hands back its own holder objects, and each holder's
 * isValid result, not just being non-null, decides whether that value counts.
 */
package com.belnofen.icallscreen.model;

/**
 * Where SettingsHolder.copyFrom takes its values from; a getter returns null for a value not set.
 */
public interface SettingsSource {
    /**
     * The twelve text slots, from primary to link, are each read through their own getter.
     */
    SettingValue getPrimaryText();
    SettingValue getSecondaryText();
    SettingValue getTertiaryText();
    SettingValue getLabelText();
    SettingValue getHintText();
    SettingValue getTitleText();
    SettingValue getSubtitleText();
    SettingValue getFooterText();
    SettingValue getCaptionText();
    SettingValue getDescriptionText();
    SettingValue getActionText();
    SettingValue getLinkText();
    /**
     * The toggle letters skip E, F and G, so a letter does not give a position: getToggleH is the
     * fifth flag.
     */
    SettingFlag getToggleA();
    SettingFlag getToggleB();
    SettingFlag getToggleC();
    SettingFlag getToggleD();
    SettingFlag getToggleH();
    SettingFlag getToggleI();
    SettingFlag getToggleJ();
    SettingFlag getToggleK();
    SettingFlag getToggleL();
    SettingFlag getToggleM();
    SettingFlag getToggleN();
    SettingFlag getToggleO();
    SettingFlag getToggleP();
    SettingFlag getToggleQ();
    SettingFlag getToggleR();
    SettingFlag getToggleS();
    SettingFlag getToggleT();
    SettingFlag getToggleU();
    SettingFlag getToggleV();
    SettingFlag getToggleW();
    SettingFlag getToggleX();
    SettingFlag getToggleY();
    SettingFlag getToggleZ();
}
