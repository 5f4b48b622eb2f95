/*
 * Declares only a public static field of its own type, and no other members.
 */
package com.belnofen.icallscreen.admanager;

public final class AdsHolder {
    public static AdsHolder instance;
}
