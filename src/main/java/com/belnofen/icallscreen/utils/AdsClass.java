/*
 * Holds ad unit identifiers and ad settings as mutable static fields that the whole app reads and
 * writes.
 */
package com.belnofen.icallscreen.utils;

public class AdsClass {

    public static String appAppopen;
    /**
     * appInter starts as an empty string; the other strings start as null until assigned.
     */
    public static String appInter = "";
    public static String appBanner;
    public static String appNative;
    public static String appReward;
   /**
    * appClick defaults to 3.
    */
   public static int appClick = 3;

    public static String appAdStatus;
    public static int appAdsSecond;
    public static String appUpdate;
}
