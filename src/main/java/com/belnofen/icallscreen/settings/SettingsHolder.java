/*
 * Collects twelve text settings and twenty-three on/off flags in public fields and fills them from
 * a SettingsSource. copyFrom reads each getter of the source once and keeps a result only when it
 * is non-null and reports itself valid, checked through isPresent or isPresentFlag. Otherwise it
 * leaves the field as it was. Fields start null and may stay null, so readers should test them
 * with the same two helpers before use. Calling copyFrom with several sources in turn layers them,
 * and the last valid value for each field wins.
 */
package com.belnofen.icallscreen.settings;

import com.belnofen.icallscreen.model.SettingFlag;
import com.belnofen.icallscreen.model.SettingValue;
import com.belnofen.icallscreen.model.SettingsSource;

public final class SettingsHolder {

    /**
     * Each text field holds the SettingValue instance the source's getter returned, since copyFrom
     * makes no copy of its own.
     */
    public SettingValue primaryText;
    public SettingValue secondaryText;
    public SettingValue tertiaryText;
    public SettingValue subtitleText;
    public SettingValue titleText;
    public SettingValue labelText;
    public SettingValue hintText;
    public SettingValue captionText;
    public SettingValue footerText;
    public SettingValue descriptionText;
    public SettingValue actionText;
    public SettingValue linkText;
    public SettingFlag toggleA;
    public SettingFlag toggleB;
    public SettingFlag toggleC;
    public SettingFlag toggleD;
    public SettingFlag toggleH;
    public SettingFlag toggleI;
    public SettingFlag toggleJ;
    public SettingFlag toggleK;
    public SettingFlag toggleL;
    public SettingFlag toggleM;
    public SettingFlag toggleN;
    public SettingFlag toggleO;
    public SettingFlag toggleP;
    public SettingFlag toggleQ;
    public SettingFlag toggleR;
    public SettingFlag toggleS;
    public SettingFlag toggleT;
    public SettingFlag toggleU;
    public SettingFlag toggleV;
    public SettingFlag toggleW;
    public SettingFlag toggleX;
    public SettingFlag toggleY;
    public SettingFlag toggleZ;

    /**
     * Treats null and an invalid value alike, so a source can leave a text unset either way; the
     * && short-circuits, so isValid is never called on null.
     */
    public static boolean isPresent(SettingValue value) {
        return value != null && value.isValid();
    }

    /**
     * Applies the same rule as isPresent, for flags.
     */
    public static boolean isPresentFlag(SettingFlag flag) {
        return flag != null && flag.isValid();
    }

    // Takes over every value the source has set; unset ones keep their current value.
    public final void copyFrom(SettingsSource source) {
        // Each temporary holds one getter result so every getter runs once, serving both the check
        // and the assignment; source must be non-null or the first getter call throws
        // NullPointerException.
        SettingValue tmpText;
        SettingFlag tmpFlag;

        // Example: with primaryText already set, a null or invalid result from getPrimaryText
        // leaves it unchanged, while a valid one replaces it.
        if (isPresent(tmpText = source.getPrimaryText())) primaryText = tmpText;
        if (isPresent(tmpText = source.getSecondaryText())) secondaryText = tmpText;
        if (isPresent(tmpText = source.getTertiaryText())) tertiaryText = tmpText;
        if (isPresent(tmpText = source.getLabelText())) labelText = tmpText;
        if (isPresent(tmpText = source.getHintText())) hintText = tmpText;
        if (isPresent(tmpText = source.getTitleText())) titleText = tmpText;
        if (isPresent(tmpText = source.getSubtitleText())) subtitleText = tmpText;
        if (isPresent(tmpText = source.getFooterText())) footerText = tmpText;
        if (isPresent(tmpText = source.getCaptionText())) captionText = tmpText;
        if (isPresent(tmpText = source.getDescriptionText())) descriptionText = tmpText;
        if (isPresent(tmpText = source.getActionText())) actionText = tmpText;
        if (isPresent(tmpText = source.getLinkText())) linkText = tmpText;

        // Each line writes only the field it names, so a flag the source leaves unset, for
        // instance toggleB when getToggleB returns null, keeps its prior state.
        if (isPresentFlag(tmpFlag = source.getToggleH())) toggleH = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleI())) toggleI = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleJ())) toggleJ = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleK())) toggleK = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleL())) toggleL = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleM())) toggleM = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleN())) toggleN = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleO())) toggleO = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleP())) toggleP = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleQ())) toggleQ = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleR())) toggleR = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleS())) toggleS = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleT())) toggleT = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleU())) toggleU = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleV())) toggleV = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleW())) toggleW = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleX())) toggleX = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleY())) toggleY = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleZ())) toggleZ = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleA())) toggleA = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleB())) toggleB = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleC())) toggleC = tmpFlag;
        if (isPresentFlag(tmpFlag = source.getToggleD())) toggleD = tmpFlag;
    }
}
