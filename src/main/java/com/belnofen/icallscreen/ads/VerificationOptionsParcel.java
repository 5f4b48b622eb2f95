/*
 * Parcelable holder for the user ID and custom data of server-side verification options, written
 * as string fields 1 and 2 inside a header-delimited block. CREATOR is the shared ParcelCreator
 * selected by code 8, and it must read the fields with the same numbering. The second constructor
 * copies both values out of a ServerSideVerificationOptions.
 */
package com.belnofen.icallscreen.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

public final class VerificationOptionsParcel extends com.belnofen.icallscreen.safeparcel.ParcelableBase {

    public static final Parcelable.Creator<VerificationOptionsParcel> CREATOR = new ParcelCreator(8);

    public final String userId;

    public final String customData;

    public VerificationOptionsParcel(String userId, String customData) {
        this.userId = userId;
        this.customData = customData;
    }

    public VerificationOptionsParcel(ServerSideVerificationOptions options) {
        this(options.getUserId(), options.getCustomData());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns the position that finishHeader needs to close the block, so every
        // field must be written between these two calls.
        int header = com.belnofen.icallscreen.parcelio.ParcelWriter.beginHeader(20293, parcel);
        com.belnofen.icallscreen.parcelio.ParcelWriter.writeString(parcel, 1, this.userId);
        com.belnofen.icallscreen.parcelio.ParcelWriter.writeString(parcel, 2, this.customData);
        com.belnofen.icallscreen.parcelio.ParcelWriter.finishHeader(header, parcel);
    }
}
