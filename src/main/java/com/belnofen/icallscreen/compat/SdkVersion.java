/*
 * Singleton whose getVersion forwards to PlatformCompat.getExtensionVersion.
 */
package com.belnofen.icallscreen.compat;

public final class SdkVersion {
    public static final SdkVersion INSTANCE = new SdkVersion();

    public final int getVersion() {
        return PlatformCompat.getExtensionVersion();
    }
}
