/*
 * Holds ad request, app and device values in final fields and writes them into a Parcel as tagged
 * fields through ParcelWriter. The constructor copies each argument into its field, wrapping the
 * click URL and test device lists as unmodifiable views, or using empty lists when they are null.
 * writeToParcel opens one enclosing object, emits each field under its own numeric tag and closes
 * that object. CREATOR is the standard Parcelable.Creator the platform uses to rebuild instances.
 */
package com.belnofen.icallscreen.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzef;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.belnofen.icallscreen.parcel.ParcelableBase;
import com.belnofen.icallscreen.util.ParcelWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdResponseParcel extends ParcelableBase {

    /**
     * The platform looks this creator up by the exact name CREATOR when unparceling, so the field
     * name and its static modifier must stay as they are.
     */
    public static final Parcelable.Creator<AdResponseParcel> CREATOR = new ParcelCreator(1);
    /**
     * Written first inside the outer object, under tag 1, as a raw int.
     */
    public final int versionCode;
    public final Bundle extras;
    public final zzm adRequest;
    public final zzs adSize;
    public final String adUnit;
    public final ApplicationInfo appInfo;
    public final PackageInfo packageInfo;
    public final String contentUrl;
    public final String token;
    public final String sessionToken;
    public final VersionInfoParcel versionInfo;
    public final Bundle deviceExtras;
    public final int orientation;
    /**
     * References the caller's ArrayList directly, with no wrapping, so later changes to that list
     * also change what gets written.
     */
    public final List keywords;
    public final Bundle mediationExtras;
    public final boolean isTestMode;
    public final int screenWidth;
    public final int screenHeight;
    public final float density;
    public final String userAgent;
    public final long timestamp;
    public final String locale;
    /**
     * Never null after construction; otherwise an unmodifiable view, so writing through this field
     * throws, while edits to the caller's list still show through.
     */
    public final List clickUrls;
    public final String adKey;
    /**
     * Nested Parcelable written under tag 29 with the same flags as the outer write.
     */
    public final TokenParcel sizeInfo;
    public final List testDeviceIds;
    public final long expirationTime;
    public final String mimeType;
    public final float scale;
    /**
     * Declared next to scale but written under tag 40, after carrier, so its place in the parcel
     * does not follow declaration order.
     */
    public final boolean isForeground;
    public final int rotation;
    public final int displayWidth;
    public final boolean isLowRam;
    public final String carrier;
    public final String networkType;
    public final boolean isAppInstalled;
    public final int pageFlags;
    public final Bundle appExtras;
    public final String appSignatures;
    public final zzef errorInfo;
    public final boolean isInstrumented;
    public final Bundle userInfo;
    public final String userIdHash;
    public final String consentString;
    public final String countryCode;
    public final boolean isMediationAllowed;
    /**
     * Each element must be an Integer: writeToParcel unboxes them with a cast, so a null or
     * non-Integer element makes the write throw.
     */
    public final List ids;
    public final String requestHash;
    public final List excludedAdIds;
    public final int sdkVersion;
    public final boolean isNativeAd;
    public final boolean isDebugMode;
    public final boolean isConnected;
    /**
     * Typed as ArrayList and stored without wrapping, unlike clickUrls and testDeviceIds.
     */
    public final ArrayList impressionUrls;
    public final String lastUpdateToken;
    public final ExtrasParcel extrasParcel;
    public final String lastRefresh;
    public final Bundle lastExtras;

    /**
     * Parameters follow field declaration order one to one, not tag order; since many neighbours
     * share a type (screenWidth and screenHeight are both int), a positional swap compiles
     * silently and ends up under the wrong tag.
     */
    public AdResponseParcel(
            int versionCode, Bundle extras, zzm adRequest, zzs adSize, String adUnit,
            ApplicationInfo appInfo, PackageInfo packageInfo, String contentUrl, String token,
            String sessionToken, VersionInfoParcel versionInfo, Bundle deviceExtras, int orientation,
            ArrayList keywords, Bundle mediationExtras, boolean isTestMode, int screenWidth,
            int screenHeight, float density, String userAgent, long timestamp, String locale,
            ArrayList clickUrls, String adKey, TokenParcel sizeInfo, ArrayList testDeviceIds,
            long expirationTime, String mimeType, float scale, boolean isForeground, int rotation,
            int displayWidth, boolean isLowRam, String carrier, String networkType,
            boolean isAppInstalled, int pageFlags, Bundle appExtras, String appSignatures,
            zzef errorInfo, boolean isInstrumented, Bundle userInfo, String userIdHash,
            String consentString, String countryCode, boolean isMediationAllowed, ArrayList ids,
            String requestHash, ArrayList excludedAdIds, int sdkVersion, boolean isNativeAd,
            boolean isDebugMode, boolean isConnected, ArrayList impressionUrls,
            String lastUpdateToken, ExtrasParcel extrasParcel, String lastRefresh,
            Bundle lastExtras) {
        this.versionCode = versionCode;
        this.extras = extras;
        this.adRequest = adRequest;
        this.adSize = adSize;
        this.adUnit = adUnit;
        this.appInfo = appInfo;
        this.packageInfo = packageInfo;
        this.contentUrl = contentUrl;
        this.token = token;
        this.sessionToken = sessionToken;
        this.versionInfo = versionInfo;
        this.deviceExtras = deviceExtras;
        this.orientation = orientation;
        this.keywords = keywords;
        this.mediationExtras = mediationExtras;
        this.isTestMode = isTestMode;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.density = density;
        this.userAgent = userAgent;
        this.timestamp = timestamp;
        this.locale = locale;
        // Mapping null to the shared empty list keeps clickUrls non-null for later readers and for
        // writeList at tag 27.
        if (clickUrls == null) {
            this.clickUrls = Collections.emptyList();
        } else {
            this.clickUrls = Collections.unmodifiableList(clickUrls);
        }
        this.adKey = adKey;
        this.sizeInfo = sizeInfo;
        // Same null handling as clickUrls, feeding tag 30.
        if (testDeviceIds == null) {
            this.testDeviceIds = Collections.emptyList();
        } else {
            this.testDeviceIds = Collections.unmodifiableList(testDeviceIds);
        }
        this.expirationTime = expirationTime;
        this.mimeType = mimeType;
        this.scale = scale;
        this.isForeground = isForeground;
        this.rotation = rotation;
        this.displayWidth = displayWidth;
        this.isLowRam = isLowRam;
        this.carrier = carrier;
        this.networkType = networkType;
        this.isAppInstalled = isAppInstalled;
        this.pageFlags = pageFlags;
        this.appExtras = appExtras;
        this.appSignatures = appSignatures;
        this.errorInfo = errorInfo;
        this.isInstrumented = isInstrumented;
        this.userInfo = userInfo;
        this.userIdHash = userIdHash;
        this.consentString = consentString;
        this.countryCode = countryCode;
        this.isMediationAllowed = isMediationAllowed;
        // ids, excludedAdIds and impressionUrls, like keywords, keep the caller's list as is, so a
        // null argument stays null here.
        this.ids = ids;
        this.requestHash = requestHash;
        this.excludedAdIds = excludedAdIds;
        this.sdkVersion = sdkVersion;
        this.isNativeAd = isNativeAd;
        this.isDebugMode = isDebugMode;
        this.isConnected = isConnected;
        this.impressionUrls = impressionUrls;
        this.lastUpdateToken = lastUpdateToken;
        this.extrasParcel = extrasParcel;
        this.lastRefresh = lastRefresh;
        this.lastExtras = lastExtras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be kept and handed to finishObject at the very end, so
        // every field write sits between these two calls.
        int start = ParcelWriter.beginObject(20293, parcel);
        // Primitive fields are written as a header with the tag and a byte size, then the raw
        // value; the size given matches the bytes that follow, 4 for int, float and boolean and 8
        // for long.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        // Bundles, Parcelables, Strings and lists use typed helpers that take the tag themselves,
        // with no separate writeHeader call.
        ParcelWriter.writeBundle(parcel, 2, this.extras);
        // The incoming flags are passed on so nested Parcelables write under the same flags as
        // this call.
        ParcelWriter.writeParcelable(parcel, 3, this.adRequest, flags);
        ParcelWriter.writeParcelable(parcel, 4, this.adSize, flags);
        ParcelWriter.writeString(parcel, 5, this.adUnit);
        ParcelWriter.writeParcelable(parcel, 6, this.appInfo, flags);
        ParcelWriter.writeParcelable(parcel, 7, this.packageInfo, flags);
        ParcelWriter.writeString(parcel, 8, this.contentUrl);
        ParcelWriter.writeString(parcel, 9, this.token);
        ParcelWriter.writeString(parcel, 10, this.sessionToken);
        ParcelWriter.writeParcelable(parcel, 11, this.versionInfo, flags);
        ParcelWriter.writeBundle(parcel, 12, this.deviceExtras);
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(this.orientation);
        ParcelWriter.writeList(parcel, 14, this.keywords);
        ParcelWriter.writeBundle(parcel, 15, this.mediationExtras);
        ParcelWriter.writeHeader(parcel, 16, 4);
        // Booleans become ints under a 4-byte header: true writes 1, false writes 0.
        parcel.writeInt(this.isTestMode ? 1 : 0);
        // Tag 17 is skipped, as are 22 to 24, 32, 38 and 62 further on, so a tag is a fixed
        // identifier and not a position; renumbering fields by order would shift every later tag.
        ParcelWriter.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.screenWidth);
        ParcelWriter.writeHeader(parcel, 19, 4);
        parcel.writeInt(this.screenHeight);
        ParcelWriter.writeHeader(parcel, 20, 4);
        parcel.writeFloat(this.density);
        ParcelWriter.writeString(parcel, 21, this.userAgent);
        // Long values such as timestamp and expirationTime need an 8-byte size in the header
        // instead of 4.
        ParcelWriter.writeHeader(parcel, 25, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeString(parcel, 26, this.locale);
        ParcelWriter.writeList(parcel, 27, this.clickUrls);
        ParcelWriter.writeString(parcel, 28, this.adKey);
        // sizeInfo is a nested Parcelable and gets the outer flags like the other Parcelable
        // fields.
        ParcelWriter.writeParcelable(parcel, 29, this.sizeInfo, flags);
        ParcelWriter.writeList(parcel, 30, this.testDeviceIds);
        ParcelWriter.writeHeader(parcel, 31, 8);
        parcel.writeLong(this.expirationTime);
        ParcelWriter.writeString(parcel, 33, this.mimeType);
        ParcelWriter.writeHeader(parcel, 34, 4);
        parcel.writeFloat(this.scale);
        ParcelWriter.writeHeader(parcel, 35, 4);
        parcel.writeInt(this.rotation);
        ParcelWriter.writeHeader(parcel, 36, 4);
        parcel.writeInt(this.displayWidth);
        ParcelWriter.writeHeader(parcel, 37, 4);
        parcel.writeInt(this.isLowRam ? 1 : 0);
        ParcelWriter.writeString(parcel, 39, this.carrier);
        // isForeground is written here, after carrier, even though it is declared after scale.
        ParcelWriter.writeHeader(parcel, 40, 4);
        parcel.writeInt(this.isForeground ? 1 : 0);
        ParcelWriter.writeString(parcel, 41, this.networkType);
        ParcelWriter.writeHeader(parcel, 42, 4);
        parcel.writeInt(this.isAppInstalled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 43, 4);
        parcel.writeInt(this.pageFlags);
        ParcelWriter.writeBundle(parcel, 44, this.appExtras);
        ParcelWriter.writeString(parcel, 45, this.appSignatures);
        ParcelWriter.writeParcelable(parcel, 46, this.errorInfo, flags);
        ParcelWriter.writeHeader(parcel, 47, 4);
        parcel.writeInt(this.isInstrumented ? 1 : 0);
        ParcelWriter.writeBundle(parcel, 48, this.userInfo);
        ParcelWriter.writeString(parcel, 49, this.userIdHash);
        ParcelWriter.writeString(parcel, 50, this.consentString);
        ParcelWriter.writeString(parcel, 51, this.countryCode);
        ParcelWriter.writeHeader(parcel, 52, 4);
        parcel.writeInt(this.isMediationAllowed ? 1 : 0);
        // The ids are written as a length-prefixed int array.
        if (this.ids != null) {
            // A null list omits tag 53 entirely rather than writing an empty array; when present,
            // ids [3, 7] write the count 2 followed by 3 and 7 inside a nested object under tag
            // 53.
            int listStart = ParcelWriter.beginObject(53, parcel);
            int size = this.ids.size();
            parcel.writeInt(size);
            for (int i = 0; i < size; i++) {
                // The Integer cast and unboxing throw on a null or non-Integer element, stopping
                // the write partway through.
                parcel.writeInt(((Integer)this.ids.get(i)).intValue());
            }
            // The nested object must be closed here before the next tagged field starts.
            ParcelWriter.finishObject(listStart, parcel);
        }
        ParcelWriter.writeString(parcel, 54, this.requestHash);
        ParcelWriter.writeList(parcel, 55, this.excludedAdIds);
        ParcelWriter.writeHeader(parcel, 56, 4);
        parcel.writeInt(this.sdkVersion);
        ParcelWriter.writeHeader(parcel, 57, 4);
        parcel.writeInt(this.isNativeAd ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 58, 4);
        parcel.writeInt(this.isDebugMode ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 59, 4);
        parcel.writeInt(this.isConnected ? 1 : 0);
        ParcelWriter.writeList(parcel, 60, this.impressionUrls);
        ParcelWriter.writeString(parcel, 61, this.lastUpdateToken);
        // Tag 62 is unused, so extrasParcel follows lastUpdateToken directly at 63.
        ParcelWriter.writeParcelable(parcel, 63, this.extrasParcel, flags);
        ParcelWriter.writeString(parcel, 64, this.lastRefresh);
        ParcelWriter.writeBundle(parcel, 65, this.lastExtras);
        // Closes the outer object with the start position from beginObject, so it must remain the
        // last call.
        ParcelWriter.finishObject(start, parcel);
    }
}
