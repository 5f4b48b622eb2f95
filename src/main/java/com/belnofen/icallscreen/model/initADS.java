/*
 * Gson target for the ad and configuration JSON. Each field's @SerializedName key often differs
 * from the field name, so match JSON against the annotation, not the field. The Integer fields
 * stay null when their key is absent, and unboxing such a getter's result into an int throws
 * NullPointerException. splashcount and appopeninterswitch are primitive ints, default to 0, and
 * are the only fields with setters; everything else is read-only after parsing.
 */
package com.belnofen.icallscreen.model;

import com.google.gson.annotations.SerializedName;

public class initADS {
    /**
     * Key "banner" maps to bannerAd, read through getBannerAd.
     */
    @SerializedName("banner")
    private String bannerAd;
    @SerializedName("native")
    private String nativeAd;
    /**
     * "app_appopen" and the later "appopen" are distinct keys filling different fields,
     * app_appopen and appOpenAds.
     */
    @SerializedName("app_appopen")
    private String app_appopen;
    @SerializedName("normalnative")
    private String normalNativeAd;
    /**
     * Key "inter" is read through getInterAd, not a getter named after the field.
     */
    @SerializedName("inter")
    private String inter;
    @SerializedName("splashinter")
    private String splashinter;
    @SerializedName("extranative")
    private String extraNativeAd;
    @SerializedName("applink")
    private String applink;
    /**
     * Key "adStatus" fills status, which getStatus returns.
     */
    @SerializedName("adStatus")
    private Integer status;
    @SerializedName("sec")
    private Integer sec;
    @SerializedName("toggle")
    private Integer toggle;
    @SerializedName("imagelink")
    private String imagelink;
    /**
     * Key "appopen" fills appOpenAds.
     */
    @SerializedName("appopen")
    private String appOpenAds;
    @SerializedName("reward")
    private String reward;
    @SerializedName("failed_native")
    private String failed_native;
    @SerializedName("failed_inter")
    private String failed_inter;
    @SerializedName("failed_banner")
    private String failed_banner;
    /**
     * A primitive int, so a missing key leaves 0 rather than null.
     */
    @SerializedName("splashcount")
    private int splashcount;
    /**
     * Also a primitive int that defaults to 0, and it can be changed after parsing through its
     * setter.
     */
    @SerializedName("appopeninterswitch")
    private int appopeninterswitch;
    @SerializedName("failed_appopen")
    private String failed_appopen;
    @SerializedName("appopenStatus")
    private Integer appopenStatus;
    /**
     * Key "highappopen" fills appOpenAdsHIGH.
     */
    @SerializedName("highappopen")
    private String appOpenAdsHIGH;
    /**
     * Key "interHIGH" is case-sensitive and fills interHigh.
     */
    @SerializedName("interHIGH")
    private String interHigh;
    /**
     * Like the other Integer fields from here on, these stay null when the JSON omits the key.
     */
    @SerializedName("year")
    private Integer year;
    @SerializedName("sixmonth")
    private Integer sixmonth;
    @SerializedName("onemonth")
    private Integer onemonth;
    @SerializedName("inapptoggle")
    private Integer inapptoggle;
    @SerializedName("lifetime")
    private Integer lifetime;
    @SerializedName("totalcount")
    private Integer totalcount;
    @SerializedName("splashStatus")
    private Integer splashStatus;
    @SerializedName("count")
    private Integer count;
    @SerializedName("showcount")
    private Integer showcount;
    /**
     * Key "policy" is a plain string, returned unchanged by getPolicy.
     */
    @SerializedName("policy")
    private String policy;

    public String getBannerAd() {
        return bannerAd;
    }

    public String getApp_appopen() {
        return app_appopen;
    }

    public String getNormalNativeAd() {
        return normalNativeAd;
    }

    public String getSplashinter() {
        return splashinter;
    }

    public String getNativeAd() {
        return nativeAd;
    }

    public String getInterAd() {
        return inter;
    }

    public String getExtraNativeAd() {
        return extraNativeAd;
    }

    public String getApplink() {
        return applink;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSec() {
        return sec;
    }

    public String getImagelink() {
        return imagelink;
    }

    public Integer getToggle() {
        return toggle;
    }

    public String getAppOpenAds() {
        return appOpenAds;
    }


    public String getReward() {
        return reward;
    }

    public String getFailed_native() {
        return failed_native;
    }

    public String getFailed_inter() {
        return failed_inter;
    }

    public String getFailed_banner() {
        return failed_banner;
    }

    public int getSplashcount() {
        return splashcount;
    }

    public int getAppopeninterswitch() {
        return appopeninterswitch;
    }

    public void setAppopeninterswitch(int appopeninterswitch) {
        this.appopeninterswitch = appopeninterswitch;
    }

    public String getFailed_appopen() {
        return failed_appopen;
    }

    public Integer getAppopenStatus() {
        return appopenStatus;
    }

    public String getAppOpenAdsHIGH() {
        return appOpenAdsHIGH;
    }

    public String getInterHigh() {
        return interHigh;
    }

    public Integer getYear() {
        return year;
    }

    public Integer getSixmonth() {
        return sixmonth;
    }

    public Integer getOnemonth() {
        return onemonth;
    }

    public Integer getInapptoggle() {
        return inapptoggle;
    }

    public Integer getLifetime() {
        return lifetime;
    }

    public Integer getTotalcount() {
        return totalcount;
    }

    public void setSplashcount(int splashcount) {
        this.splashcount = splashcount;
    }

    public Integer getSplashStatus() {
        return splashStatus;
    }

    public Integer getShowcount() {
        return showcount;
    }

    public Integer getCount() {
        return count;
    }

    public String getPolicy() {
        return policy;
    }

}
