/*
 * Carries five request strings: app key, device, OS, package name and version. There is no
 * constructor, so each field is null until its setter is called.
 */
package com.belnofen.icallscreen.model;

public class GoogleAdRequest {
    private String appkey;
    private String device;
    private String os;
    private String pkg_name;
    private String ver;

    public String getAppkey() {
        return appkey;
    }

    public String getDevice() {
        return device;
    }

    public String getOs() {
        return os;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public String getVer() {
        return ver;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPkg_name(String pkgName) {
        this.pkg_name = pkgName;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
