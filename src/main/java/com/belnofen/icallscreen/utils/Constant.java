/*
 * Shared static settings: ad unit identifier strings, flags that screens read and write,
 * subscription product identifiers, and the preference key for premium status.
 * getPurchaseValueFromPref reads that status from the app's PreferenceManager singleton.
 */
package com.belnofen.icallscreen.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

public class Constant {

    public static String splashinter = "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID";

    public static String appOpen = "YOUR_APP_OPEN_AD_UNIT_ID";
    public static String inter = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String banner = "YOUR_BANNER_AD_UNIT_ID";
    public static String bannercallinfor = "YOUR_CALL_INFO_BANNER_AD_UNIT_ID";
    public static String rewared = "YOUR_REWARDED_AD_UNIT_ID";
    public static String nativeAd = "YOUR_NATIVE_AD_UNIT_ID";



    public static boolean adsdisplay;
    public static boolean singleContact;
    public static String des;
    public static boolean isChecked;
    public static boolean isWallpapaerChecked;
    public static CountDownTimer allcount60;


    public static int ContectNumber;
    // subscribpreference
    public static String buy_premium = "buy_premium";
    /**
     * The preference key under which premium status is stored and read back.
     */
    public static String isPremium = "is_premium";
    public static boolean img_video;

    /**
     * Product identifiers for the yearly, one-month, six-month and lifetime purchase options.
     */
    public static String yearsku = "com_belnofen_icallscreen_year";
    public static String onesku = "com_belnofen_icallscreen_onemonth";
    public static String sixsku = "com_belnofen_icallscreen_six";
    public static String sku = "com_belnofen_icallscreen_lifetime";


    public static String key = "YOUR_LICENSE_PUBLIC_KEY";

    /**
     * Logs the stored value and then reads it again to return it, so the preference is read twice
     * for each call.
     */
    public static boolean getPurchaseValueFromPref(Context context) {
        Log.e("TAG", "getPurchaseValueFromPref: "+  PreferenceManager.Companion.getInstance(context).getBoolean(isPremium) );
        return  PreferenceManager.Companion.getInstance(context).getBoolean(isPremium);
    }

    public static String version ;
}
