package com.belnofen.icallscreen.config;

/**
 * App-wide switches. adsEnabled turns the ad placements (banner, interstitial, rewarded) on.
 */
public final class AppConfig {
    public static boolean adsEnabled = true;
}
