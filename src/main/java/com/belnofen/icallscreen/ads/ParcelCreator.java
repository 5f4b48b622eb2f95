/*
 * Rebuilds a family of ad-related objects from an Android Parcel, with one creator class serving
 * many types picked by an integer kind that is fixed at construction. newArray and
 * createFromParcel switch on that same kind, so each number maps to one class in both, and any
 * kind outside 0 to 20 falls to BaseParcel. Most kinds share one pattern: ParcelReader.readHeader
 * gives an end position, a loop reads one header int per field and dispatches on its id to a
 * ParcelReader helper, unmatched ids go to skipUnknownField, finishHeader receives the end bound,
 * and then the target constructor runs. Kinds 11, 12, 13, 20 and the default instead hand the
 * whole Parcel to the target class's own constructor.
 */
package com.belnofen.icallscreen.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzef;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.belnofen.icallscreen.parcel.ParcelReader;

import java.util.ArrayList;

/**
 * A raw Parcelable.Creator, so both methods return Object and callers must cast the result.
 * Because kind is final, one instance builds one class for its whole life, and several instances
 * with different kinds are needed to cover every class listed here.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    /**
     * Stores the kind without any check. A value with no matching case is not rejected here; both
     * methods then build BaseParcel, so new ParcelCreator(42) and new ParcelCreator(-1) behave the
     * same.
     */
    public ParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Allocates an empty array of length i whose element class matches what createFromParcel
     * builds for this kind; every entry starts as null. A negative i throws
     * NegativeArraySizeException from the array creation itself.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Keep this case list in step with createFromParcel: if one kind's number mapped to
        // different classes in the two methods, storing a created object into the array would
        // throw ArrayStoreException.
        switch (this.kind) {
            case 0:
                return new BinderPairParcel[i];
            case 1:
                return new AdResponseParcel[i];
            case 2:
                return new AppInfoParcel[i];
            case 3:
                return new ListFlagParcel[i];
            case 4:
                return new PayloadParcel[i];
            case 5:
                return new VersionedAppParcel[i];
            case 6:
                return new ItemParcel[i];
            case 7:
                return new RewardItem[i];
            case 8:
                return new VerificationOptionsParcel[i];
            case 9:
                return new FlagsParcel[i];
            case 10:
                return new TargetParcel[i];
            case 11:
                return new SignalParcel[i];
            case 12:
                return new StatusParcel[i];
            case 13:
                return new ResultParcel[i];
            case 14:
                return new SizeParcel[i];
            case 15:
                return new ByteChunkParcel[i];
            case 16:
                return new LabelParcel[i];
            case 17:
                return new BlobParcel[i];
            case 18:
                return new CounterParcel[i];
            case 19:
                return new BlobCountParcel[i];
            case 20:
                return new LargeParcel[i];
            // Any kind above 20 or below 0 lands here, matching the BaseParcel fallback at the end
            // of createFromParcel.
            default:
                return new BaseParcel[i];
        }
    }

    /**
     * Reads one object of this kind's class starting at the parcel's current position. In every
     * field-by-field case the locals start at null, 0, 0L, 0.0f or false, so a field whose id
     * never appears reaches the constructor with that default, and a body with no fields at all
     * still yields an object built entirely from defaults.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Field ids are the low 16 bits of each field header.
        switch (this.kind) {
            case 0:
                // Both binders stay null unless their field appears, so a BinderPairParcel may
                // hold one, two or no binders.
                IBinder iBinder = null;
                IBinder iBinder2 = null;
                // The returned value is an absolute data position where this object's fields stop,
                // which is why the loop compares it with dataPosition instead of counting fields.
                int end = ParcelReader.readHeader(parcel);
                // The loop only ends when the position reaches end, so every helper call has to
                // move the position across its whole field; a call that left the position
                // unchanged would make the loop read the same bytes again.
                while (parcel.dataPosition() < end) {
                    // One header int precedes every field. With the low-16-bit mask, a header of
                    // 131073 (2 × 65536 + 1) selects id 1, and the helpers below always receive
                    // this full header, not the masked id.
                    int readInt = parcel.readInt();
                    int i = 65535 & readInt;
                    if (i != 1) {
                        if (i != 2) {
                            // Ids other than 1 and 2 go to skipUnknownField instead of ending the
                            // read, so extra fields in the parcel do not stop this object from
                            // being built.
                            ParcelReader.skipUnknownField(readInt, parcel);
                        } else {
                            // A repeated id overwrites the earlier value, so the last occurrence
                            // of id 2 wins; the same holds for every field in every case below.
                            iBinder2 = ParcelReader.readStrongBinder(readInt, parcel);
                        }
                    } else {
                        iBinder = ParcelReader.readStrongBinder(readInt, parcel);
                    }
                }
                // Receives the same end bound that stopped the loop, and runs once per object
                // after all its fields have been consumed.
                ParcelReader.finishHeader(end, parcel);
                // The binder from id 1 is the first constructor argument and the one from id 2 the
                // second.
                return new BinderPairParcel(iBinder, iBinder2);
            case 1:
                // The largest layout: 58 optional fields, each filled only if its id appears. Ids
                // 17, 22, 23, 24, 32, 38 and 62 have no case and are passed to skipUnknownField
                // like any unknown id.
                int end2 = ParcelReader.readHeader(parcel);
                // These locals are declared in an order unrelated to the field ids, so find a
                // field by its case label below rather than by its place in this list.
                int i2 = 0;
                String str4 = null;
                Bundle bundle = null;
                zzm zzmVar = null;
                zzs zzsVar = null;
                boolean z = false;
                float f = 0.0f;
                float f2 = 0.0f;
                boolean z2 = false;
                boolean z3 = false;
                boolean z4 = false;
                zzef zzefVar = null;
                boolean z5 = false;
                ApplicationInfo applicationInfo = null;
                PackageInfo packageInfo = null;
                String str9 = null;
                String str10 = null;
                String str11 = null;
                VersionInfoParcel versionInfoParcel = null;
                Bundle bundle2 = null;
                int i3 = 0;
                ArrayList arrayList = null;
                Bundle bundle3 = null;
                boolean z6 = false;
                int i4 = 0;
                int i5 = 0;
                int i6 = 0;
                int i7 = 0;
                String str12 = null;
                String str13 = null;
                long j = 0;
                String str14 = null;
                ArrayList arrayList2 = null;
                String str15 = null;
                TokenParcel tokenParcel = null;
                ArrayList arrayList3 = null;
                long j2 = 0;
                String str16 = null;
                String str17 = null;
                int i8 = 0;
                String str18 = null;
                String str19 = null;
                Bundle bundle4 = null;
                String str20 = null;
                boolean z10 = false;
                Bundle bundle5 = null;
                String str21 = null;
                String str22 = null;
                boolean z11 = false;
                ArrayList arrayList4 = null;
                ArrayList arrayList5 = null;
                int i11 = 0;
                boolean z12 = false;
                ArrayList arrayList6 = null;
                String str23 = null;
                ExtrasParcel extrasParcel = null;
                String str24 = null;
                Bundle bundle6 = null;
                // Bounded by end2, not by a field count, so the fields may come in any order and
                // any subset, and missing ones keep the defaults above.
                while (parcel.dataPosition() < end2) {
                    int readInt2 = parcel.readInt();
                    // Every branch ends with continue, which goes straight to the next header
                    // read; no case falls through into another.
                    switch (65535 & readInt2) {
                        case 1:
                            i2 = ParcelReader.readInt(readInt2, parcel);
                            continue;
                        case 2:
                            bundle = ParcelReader.createBundle(readInt2, parcel);
                            continue;
                        case 3:
                            // Nested objects are built by their own type's CREATOR through
                            // createParcelable, so how a zzm lays out its fields is set by that
                            // type and not by this switch.
                            zzmVar = (zzm) ParcelReader.createParcelable(parcel, readInt2, zzm.CREATOR);
                            continue;
                        case 4:
                            zzsVar = (zzs) ParcelReader.createParcelable(parcel, readInt2, zzs.CREATOR);
                            continue;
                        case 5:
                            str4 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 6:
                            applicationInfo = (ApplicationInfo) ParcelReader.createParcelable(parcel, readInt2, ApplicationInfo.CREATOR);
                            continue;
                        case 7:
                            packageInfo = (PackageInfo) ParcelReader.createParcelable(parcel, readInt2, PackageInfo.CREATOR);
                            continue;
                        case 8:
                            str9 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 9:
                            str10 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 10:
                            str11 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 11:
                            versionInfoParcel = (VersionInfoParcel) ParcelReader.createParcelable(parcel, readInt2, VersionInfoParcel.CREATOR);
                            continue;
                        case 12:
                            bundle2 = ParcelReader.createBundle(readInt2, parcel);
                            continue;
                        case 13:
                            i3 = ParcelReader.readInt(readInt2, parcel);
                            continue;
                        case 14:
                            arrayList = ParcelReader.createTypedArrayList(readInt2, parcel);
                            continue;
                        case 15:
                            bundle3 = ParcelReader.createBundle(readInt2, parcel);
                            continue;
                        case 16:
                            z6 = ParcelReader.readBoolean(readInt2, parcel);
                            continue;
                        case 18:
                            i4 = ParcelReader.readInt(readInt2, parcel);
                            continue;
                        case 19:
                            i5 = ParcelReader.readInt(readInt2, parcel);
                            continue;
                        case 20:
                            // Floats get no ParcelReader read helper in this switch: 4, the byte
                            // width of a float, is passed to enforceSize together with the header,
                            // and then readFloat takes the value straight from the parcel.
                            ParcelReader.enforceSize(parcel, readInt2, 4);
                            f = parcel.readFloat();
                            continue;
                        case 21:
                            str12 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 25:
                            // Longs come through readLong; if id 25 is absent, j stays 0.
                            j = ParcelReader.readLong(readInt2, parcel);
                            continue;
                        case 26:
                            str13 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 27:
                            arrayList2 = ParcelReader.createTypedArrayList(readInt2, parcel);
                            continue;
                        case 28:
                            str14 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 29:
                            tokenParcel = (TokenParcel) ParcelReader.createParcelable(parcel, readInt2, TokenParcel.CREATOR);
                            continue;
                        case 30:
                            arrayList3 = ParcelReader.createTypedArrayList(readInt2, parcel);
                            continue;
                        case 31:
                            j2 = ParcelReader.readLong(readInt2, parcel);
                            continue;
                        case 33:
                            str15 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 34:
                            // Same two-step float read as id 20, giving f2. Nothing after this
                            // read resets the position, so it has to consume exactly 4 bytes or
                            // the next header would be read from the wrong place.
                            ParcelReader.enforceSize(parcel, readInt2, 4);
                            f2 = parcel.readFloat();
                            continue;
                        case 35:
                            i6 = ParcelReader.readInt(readInt2, parcel);
                            continue;
                        case 36:
                            i7 = ParcelReader.readInt(readInt2, parcel);
                            continue;
                        case 37:
                            z = ParcelReader.readBoolean(readInt2, parcel);
                            continue;
                        case 39:
                            str16 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 40:
                            z2 = ParcelReader.readBoolean(readInt2, parcel);
                            continue;
                        case 41:
                            str17 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 42:
                            z3 = ParcelReader.readBoolean(readInt2, parcel);
                            continue;
                        case 43:
                            i8 = ParcelReader.readInt(readInt2, parcel);
                            continue;
                        case 44:
                            bundle4 = ParcelReader.createBundle(readInt2, parcel);
                            continue;
                        case 45:
                            str18 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 46:
                            zzefVar = (zzef) ParcelReader.createParcelable(parcel, readInt2, zzef.CREATOR);
                            continue;
                        case 47:
                            z5 = ParcelReader.readBoolean(readInt2, parcel);
                            continue;
                        case 48:
                            bundle5 = ParcelReader.createBundle(readInt2, parcel);
                            continue;
                        case 49:
                            str20 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 50:
                            str22 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 51:
                            str21 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 52:
                            z10 = ParcelReader.readBoolean(readInt2, parcel);
                            continue;
                        case 53:
                            // list of ints stored inline: count followed by the values
                            int readArrayLength = ParcelReader.readArrayLength(readInt2, parcel);
                            // Remembers where the payload starts, so the end of the field can be
                            // reached exactly once the values have been read.
                            int dataPosition = parcel.dataPosition();
                            // With a zero size nothing follows in the payload, so no count is read
                            // and the position is left where it is.
                            if (readArrayLength == 0) {
                                arrayList4 = null;
                            } else {
                                arrayList4 = new ArrayList();
                                // The element count comes from the payload itself, not from the
                                // header; for three values the payload is 16 bytes, a 4-byte count
                                // followed by 3 × 4 bytes.
                                int readInt3 = parcel.readInt();
                                for (int i12 = 0; i12 < readInt3; i12++) {
                                    // Each int is boxed with Integer.valueOf and appended, so the
                                    // list keeps the order in which the values were written.
                                    arrayList4.add(Integer.valueOf(parcel.readInt()));
                                }
                                // Jumping to start plus size lands on the next header whatever the
                                // count said; with a 16-byte payload starting at position 200, the
                                // next header read begins at 216.
                                parcel.setDataPosition(dataPosition + readArrayLength);
                            }
                            continue;
                        case 54:
                            str19 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 55:
                            arrayList5 = ParcelReader.createTypedArrayList(readInt2, parcel);
                            continue;
                        case 56:
                            i11 = ParcelReader.readInt(readInt2, parcel);
                            continue;
                        case 57:
                            z11 = ParcelReader.readBoolean(readInt2, parcel);
                            continue;
                        case 58:
                            z4 = ParcelReader.readBoolean(readInt2, parcel);
                            continue;
                        case 59:
                            z12 = ParcelReader.readBoolean(readInt2, parcel);
                            continue;
                        case 60:
                            arrayList6 = ParcelReader.createTypedArrayList(readInt2, parcel);
                            continue;
                        case 61:
                            str23 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 63:
                            extrasParcel = (ExtrasParcel) ParcelReader.createParcelable(parcel, readInt2, ExtrasParcel.CREATOR);
                            continue;
                        case 64:
                            str24 = ParcelReader.readString(readInt2, parcel);
                            continue;
                        case 65:
                            bundle6 = ParcelReader.createBundle(readInt2, parcel);
                            continue;
                        default:
                            // Ids without a case here, such as 17, 22, 23, 24, 32, 38 and 62, pass
                            // through this branch and leave every local unchanged.
                            ParcelReader.skipUnknownField(readInt2, parcel);
                            continue;
                    }
                }
                // Gets end2, the same bound that ended the loop above.
                ParcelReader.finishHeader(end2, parcel);
                // Arguments follow id order with one exception: z2 (id 40) sits between f2 (id 34)
                // and i6 (id 35). Local names such as str21 and str22 do not follow id order
                // either, so a new field must be placed by the constructor's parameter list and
                // matched to its case label, not to a variable name.
                return new AdResponseParcel(i2, bundle, zzmVar, zzsVar, str4, applicationInfo, packageInfo, str9, str10, str11, versionInfoParcel, bundle2, i3, arrayList, bundle3, z6, i4, i5, f, str12, j, str13, arrayList2, str14, tokenParcel, arrayList3, j2, str15, f2, z2, i6, i7, z, str16, str17, z3, i8, bundle4, str18, zzefVar, z5, bundle5, str20, str22, str21, z10, arrayList4, str19, arrayList5, i11, z11, z4, z12, arrayList6, str23, extrasParcel, str24, bundle6);
            case 2:
                ArrayList arrayList7 = null;
                ApplicationInfo applicationInfo2 = null;
                PackageInfo packageInfo2 = null;
                String str25 = null;
                String str26 = null;
                String str27 = null;
                boolean z15 = false;
                boolean z16 = false;
                // Nine ids, 1 to 9; i13, the only int, stays 0 if id 5 is absent.
                int end3 = ParcelReader.readHeader(parcel);
                int i13 = 0;
                while (parcel.dataPosition() < end3) {
                    int readInt4 = parcel.readInt();
                    // Here, and in cases 10, 14 and 18, handled branches end with break, which
                    // leaves only the inner switch; the while loop then reads the next header
                    // exactly as continue would.
                    switch (65535 & readInt4) {
                        case 1:
                            applicationInfo2 = (ApplicationInfo) ParcelReader.createParcelable(parcel, readInt4, ApplicationInfo.CREATOR);
                            break;
                        case 2:
                            str25 = ParcelReader.readString(readInt4, parcel);
                            break;
                        case 3:
                            packageInfo2 = (PackageInfo) ParcelReader.createParcelable(parcel, readInt4, PackageInfo.CREATOR);
                            break;
                        case 4:
                            str26 = ParcelReader.readString(readInt4, parcel);
                            break;
                        case 5:
                            i13 = ParcelReader.readInt(readInt4, parcel);
                            break;
                        case 6:
                            str27 = ParcelReader.readString(readInt4, parcel);
                            break;
                        case 7:
                            arrayList7 = ParcelReader.createTypedArrayList(readInt4, parcel);
                            break;
                        case 8:
                            z15 = ParcelReader.readBoolean(readInt4, parcel);
                            break;
                        case 9:
                            z16 = ParcelReader.readBoolean(readInt4, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt4, parcel);
                            continue;
                    }
                }
                ParcelReader.finishHeader(end3, parcel);
                // Arguments follow id order 1 through 9.
                return new AppInfoParcel(applicationInfo2, str25, packageInfo2, str26, i13, str27, arrayList7, z15, z16);
            case 3:
                ArrayList arrayList8 = null;
                boolean z17 = false;
                // Only ids 2 and 3 are read; id 1 and any other id go to skipUnknownField.
                int end4 = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end4) {
                    int readInt5 = parcel.readInt();
                    int i14 = 65535 & readInt5;
                    if (i14 != 2) {
                        if (i14 != 3) {
                            ParcelReader.skipUnknownField(readInt5, parcel);
                        } else {
                            arrayList8 = ParcelReader.createTypedArrayList(readInt5, parcel);
                        }
                    } else {
                        z17 = ParcelReader.readBoolean(readInt5, parcel);
                    }
                }
                ParcelReader.finishHeader(end4, parcel);
                // The list from id 3 is the first argument and the flag from id 2 the second, the
                // reverse of id order.
                return new ListFlagParcel(arrayList8, z17);
            case 4:
                String str28 = null;
                String str29 = null;
                String str = null;
                byte[] bArr = null;
                Bundle bundle7 = null;
                // Seven ids, 1 to 7, which may arrive in any order; the int and the boolean
                // default to 0 and false.
                int end5 = ParcelReader.readHeader(parcel);
                int i15 = 0;
                boolean z18 = false;
                while (parcel.dataPosition() < end5) {
                    int readInt6 = parcel.readInt();
                    switch (65535 & readInt6) {
                        case 1:
                            str28 = ParcelReader.readString(readInt6, parcel);
                            continue;
                        case 2:
                            i15 = ParcelReader.readInt(readInt6, parcel);
                            continue;
                        case 3:
                            bundle7 = ParcelReader.createBundle(readInt6, parcel);
                            continue;
                        case 4:
                            // Byte arrays use createByteArray; if id 4 is absent, bArr stays null
                            // rather than an empty array.
                            bArr = ParcelReader.createByteArray(readInt6, parcel);
                            continue;
                        case 5:
                            z18 = ParcelReader.readBoolean(readInt6, parcel);
                            continue;
                        case 6:
                            str29 = ParcelReader.readString(readInt6, parcel);
                            continue;
                        case 7:
                            str = ParcelReader.readString(readInt6, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(readInt6, parcel);
                            continue;
                    }
                }
                ParcelReader.finishHeader(end5, parcel);
                // Arguments follow id order 1 through 7, even though the local names (str28,
                // str29, str) do not.
                return new PayloadParcel(str28, i15, bundle7, bArr, z18, str29, str);
            case 5:
                // Ids 1 to 7 and 9 to 14 are read; id 8 has no case and is skipped like any
                // unknown id.
                int end6 = ParcelReader.readHeader(parcel);
                String str30 = null;
                boolean z19 = false;
                VersionInfoParcel versionInfoParcel2 = null;
                ApplicationInfo applicationInfo3 = null;
                String str31 = null;
                ArrayList arrayList9 = null;
                PackageInfo packageInfo3 = null;
                String str32 = null;
                String str33 = null;
                SizeParcel sizeParcel = null;
                String str34 = null;
                Bundle bundle8 = null;
                Bundle bundle9 = null;
                boolean z20 = false;
                while (parcel.dataPosition() < end6) {
                    int readInt7 = parcel.readInt();
                    switch (65535 & readInt7) {
                        case 1:
                            bundle8 = ParcelReader.createBundle(readInt7, parcel);
                            continue;
                        case 2:
                            versionInfoParcel2 = (VersionInfoParcel) ParcelReader.createParcelable(parcel, readInt7, VersionInfoParcel.CREATOR);
                            continue;
                        case 3:
                            applicationInfo3 = (ApplicationInfo) ParcelReader.createParcelable(parcel, readInt7, ApplicationInfo.CREATOR);
                            continue;
                        case 4:
                            str33 = ParcelReader.readString(readInt7, parcel);
                            continue;
                        case 5:
                            arrayList9 = ParcelReader.createTypedArrayList(readInt7, parcel);
                            continue;
                        case 6:
                            packageInfo3 = (PackageInfo) ParcelReader.createParcelable(parcel, readInt7, PackageInfo.CREATOR);
                            continue;
                        case 7:
                            str34 = ParcelReader.readString(readInt7, parcel);
                            continue;
                        case 9:
                            str30 = ParcelReader.readString(readInt7, parcel);
                            continue;
                        case 10:
                            // Id 10 nests a whole SizeParcel inside this object, read through
                            // SizeParcel.CREATOR.
                            sizeParcel = (SizeParcel) ParcelReader.createParcelable(parcel, readInt7, SizeParcel.CREATOR);
                            continue;
                        case 11:
                            str32 = ParcelReader.readString(readInt7, parcel);
                            continue;
                        case 12:
                            z20 = ParcelReader.readBoolean(readInt7, parcel);
                            continue;
                        case 13:
                            z19 = ParcelReader.readBoolean(readInt7, parcel);
                            continue;
                        case 14:
                            bundle9 = ParcelReader.createBundle(readInt7, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(readInt7, parcel);
                            continue;
                    }
                }
                ParcelReader.finishHeader(end6, parcel);
                // Arguments follow id order 1 to 7 and then 9 to 14, so z20 (id 12) comes before
                // z19 (id 13).
                return new VersionedAppParcel(bundle8, versionInfoParcel2, applicationInfo3, str33, arrayList9, packageInfo3, str34, str30, sizeParcel, str32, z20, z19, bundle9);
            case 6:
                String str35 = null;
                // Only ids 2 and 3 are read: the zzm from id 2 becomes the first argument and the
                // string from id 3 the second.
                int end7 = ParcelReader.readHeader(parcel);
                zzm zzmVar2 = null;
                while (parcel.dataPosition() < end7) {
                    int readInt8 = parcel.readInt();
                    int i16 = 65535 & readInt8;
                    if (i16 != 2) {
                        if (i16 != 3) {
                            ParcelReader.skipUnknownField(readInt8, parcel);
                        } else {
                            str35 = ParcelReader.readString(readInt8, parcel);
                        }
                    } else {
                        zzmVar2 = (zzm) ParcelReader.createParcelable(parcel, readInt8, zzm.CREATOR);
                    }
                }
                ParcelReader.finishHeader(end7, parcel);
                return new ItemParcel(zzmVar2, str35);
            case 7:
                // The string comes from id 2 and the int from id 3; when absent they stay null and
                // 0, and the constructor takes them in that order.
                int end8 = ParcelReader.readHeader(parcel);
                int i17 = 0;
                String str36 = null;
                while (parcel.dataPosition() < end8) {
                    int readInt9 = parcel.readInt();
                    int i18 = 65535 & readInt9;
                    if (i18 != 2) {
                        if (i18 != 3) {
                            ParcelReader.skipUnknownField(readInt9, parcel);
                        } else {
                            i17 = ParcelReader.readInt(readInt9, parcel);
                        }
                    } else {
                        str36 = ParcelReader.readString(readInt9, parcel);
                    }
                }
                ParcelReader.finishHeader(end8, parcel);
                return new RewardItem(str36, i17);
            case 8:
                String str37 = null;
                // Two strings: id 1 fills str38 and id 2 fills str37, and the constructor takes
                // str38 first, so the arguments keep id order despite the names.
                int end9 = ParcelReader.readHeader(parcel);
                String str38 = null;
                while (parcel.dataPosition() < end9) {
                    int readInt10 = parcel.readInt();
                    int i19 = 65535 & readInt10;
                    if (i19 != 1) {
                        if (i19 != 2) {
                            ParcelReader.skipUnknownField(readInt10, parcel);
                        } else {
                            str37 = ParcelReader.readString(readInt10, parcel);
                        }
                    } else {
                        str38 = ParcelReader.readString(readInt10, parcel);
                    }
                }
                ParcelReader.finishHeader(end9, parcel);
                return new VerificationOptionsParcel(str38, str37);
            case 9:
                ArrayList arrayList10 = null;
                ArrayList arrayList11 = null;
                String str39 = null;
                String str40 = null;
                // Ids 2 to 9 are read and id 1 has no case; the four booleans default to false and
                // both lists to null.
                int end10 = ParcelReader.readHeader(parcel);
                boolean z21 = false;
                boolean z22 = false;
                boolean z23 = false;
                boolean z24 = false;
                while (parcel.dataPosition() < end10) {
                    int readInt11 = parcel.readInt();
                    switch (65535 & readInt11) {
                        case 2:
                            str39 = ParcelReader.readString(readInt11, parcel);
                            continue;
                        case 3:
                            str40 = ParcelReader.readString(readInt11, parcel);
                            continue;
                        case 4:
                            z21 = ParcelReader.readBoolean(readInt11, parcel);
                            continue;
                        case 5:
                            z22 = ParcelReader.readBoolean(readInt11, parcel);
                            continue;
                        case 6:
                            arrayList10 = ParcelReader.createTypedArrayList(readInt11, parcel);
                            continue;
                        case 7:
                            z23 = ParcelReader.readBoolean(readInt11, parcel);
                            continue;
                        case 8:
                            z24 = ParcelReader.readBoolean(readInt11, parcel);
                            continue;
                        case 9:
                            arrayList11 = ParcelReader.createTypedArrayList(readInt11, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(readInt11, parcel);
                            continue;
                    }
                }
                ParcelReader.finishHeader(end10, parcel);
                // Arguments follow id order 2 through 9.
                return new FlagsParcel(str39, str40, z21, z22, arrayList10, z23, z24, arrayList11);
            case 10:
                String str41 = null;
                zzs zzsVar2 = null;
                zzm zzmVar3 = null;
                // Id 1 fills str42 and id 2 fills str41; since the constructor takes str42 first,
                // the arguments keep id order 1 to 4.
                int end11 = ParcelReader.readHeader(parcel);
                String str42 = null;
                while (parcel.dataPosition() < end11) {
                    int readInt12 = parcel.readInt();
                    switch (65535 & readInt12) {
                        case 1:
                            str42 = ParcelReader.readString(readInt12, parcel);
                            break;
                        case 2:
                            str41 = ParcelReader.readString(readInt12, parcel);
                            break;
                        case 3:
                            zzsVar2 = (zzs) ParcelReader.createParcelable(parcel, readInt12, zzs.CREATOR);
                            break;
                        case 4:
                            zzmVar3 = (zzm) ParcelReader.createParcelable(parcel, readInt12, zzm.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt12, parcel);
                            break;
                    }
                }
                ParcelReader.finishHeader(end11, parcel);
                return new TargetParcel(str42, str41, zzsVar2, zzmVar3);
            // These kinds read no header here; each target class's Parcel constructor does all the
            // reading, so their field layout lives in those classes.
            case 11:
                return new SignalParcel(parcel);
            case 12:
                return new StatusParcel(parcel);
            case 13:
                return new ResultParcel(parcel);
            case 14:
                // Seven fields, six ints and one string at id 5, all passed to the constructor in
                // id order.
                int end12 = ParcelReader.readHeader(parcel);
                String str43 = null;
                int i20 = 0;
                int i21 = 0;
                int i22 = 0;
                int i23 = 0;
                int i24 = 0;
                int i25 = 0;
                while (parcel.dataPosition() < end12) {
                    int readInt13 = parcel.readInt();
                    switch (65535 & readInt13) {
                        case 1:
                            i20 = ParcelReader.readInt(readInt13, parcel);
                            break;
                        case 2:
                            i21 = ParcelReader.readInt(readInt13, parcel);
                            break;
                        case 3:
                            i22 = ParcelReader.readInt(readInt13, parcel);
                            break;
                        case 4:
                            i23 = ParcelReader.readInt(readInt13, parcel);
                            break;
                        case 5:
                            str43 = ParcelReader.readString(readInt13, parcel);
                            break;
                        case 6:
                            i24 = ParcelReader.readInt(readInt13, parcel);
                            break;
                        case 7:
                            i25 = ParcelReader.readInt(readInt13, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt13, parcel);
                            break;
                    }
                }
                ParcelReader.finishHeader(end12, parcel);
                return new SizeParcel(i20, i21, i22, i23, str43, i24, i25);
            case 15:
                byte[] bArr2 = null;
                // Id 1 is an int and id 2 a byte array, but the constructor takes the array first;
                // case 17 reads the same layout for BlobParcel.
                int end13 = ParcelReader.readHeader(parcel);
                int i26 = 0;
                while (parcel.dataPosition() < end13) {
                    int readInt14 = parcel.readInt();
                    int i27 = 65535 & readInt14;
                    if (i27 != 1) {
                        if (i27 != 2) {
                            ParcelReader.skipUnknownField(readInt14, parcel);
                        } else {
                            bArr2 = ParcelReader.createByteArray(readInt14, parcel);
                        }
                    } else {
                        i26 = ParcelReader.readInt(readInt14, parcel);
                    }
                }
                ParcelReader.finishHeader(end13, parcel);
                return new ByteChunkParcel(bArr2, i26);
            case 16:
                // An int at id 1 and strings at ids 2 and 3, passed in id order.
                int end14 = ParcelReader.readHeader(parcel);
                int i28 = 0;
                String str44 = null;
                String str45 = null;
                while (parcel.dataPosition() < end14) {
                    int readInt15 = parcel.readInt();
                    int i29 = 65535 & readInt15;
                    if (i29 != 1) {
                        if (i29 != 2) {
                            if (i29 != 3) {
                                ParcelReader.skipUnknownField(readInt15, parcel);
                            } else {
                                str45 = ParcelReader.readString(readInt15, parcel);
                            }
                        } else {
                            str44 = ParcelReader.readString(readInt15, parcel);
                        }
                    } else {
                        i28 = ParcelReader.readInt(readInt15, parcel);
                    }
                }
                ParcelReader.finishHeader(end14, parcel);
                return new LabelParcel(i28, str44, str45);
            case 17:
                byte[] bArr3 = null;
                // Same ids and the same argument swap as case 15: the bytes from id 2 come first
                // and the int from id 1 second.
                int end15 = ParcelReader.readHeader(parcel);
                int i30 = 0;
                while (parcel.dataPosition() < end15) {
                    int readInt16 = parcel.readInt();
                    int i31 = 65535 & readInt16;
                    if (i31 != 1) {
                        if (i31 != 2) {
                            ParcelReader.skipUnknownField(readInt16, parcel);
                        } else {
                            bArr3 = ParcelReader.createByteArray(readInt16, parcel);
                        }
                    } else {
                        i30 = ParcelReader.readInt(readInt16, parcel);
                    }
                }
                ParcelReader.finishHeader(end15, parcel);
                return new BlobParcel(bArr3, i30);
            case 18:
                String str46 = null;
                // Ids 1, 2 and 5 are ints and ids 3 and 4 strings; the constructor takes the three
                // ints first, so id 5's value becomes the third argument, ahead of both strings.
                int end16 = ParcelReader.readHeader(parcel);
                String str47 = null;
                int i32 = 0;
                int i33 = 0;
                int i34 = 0;
                while (parcel.dataPosition() < end16) {
                    int readInt17 = parcel.readInt();
                    switch (65535 & readInt17) {
                        case 1:
                            i32 = ParcelReader.readInt(readInt17, parcel);
                            break;
                        case 2:
                            i33 = ParcelReader.readInt(readInt17, parcel);
                            break;
                        case 3:
                            str46 = ParcelReader.readString(readInt17, parcel);
                            break;
                        case 4:
                            str47 = ParcelReader.readString(readInt17, parcel);
                            break;
                        case 5:
                            i34 = ParcelReader.readInt(readInt17, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt17, parcel);
                            break;
                    }
                }
                ParcelReader.finishHeader(end16, parcel);
                return new CounterParcel(i32, i33, i34, str46, str47);
            case 19:
                byte[] bArr4 = null;
                // Id 1 is an int, id 2 bytes and id 3 an int; the constructor puts the bytes
                // first, then id 1's value, then id 3's.
                int end17 = ParcelReader.readHeader(parcel);
                int i35 = 0;
                int i36 = 0;
                while (parcel.dataPosition() < end17) {
                    int readInt18 = parcel.readInt();
                    int i37 = 65535 & readInt18;
                    if (i37 != 1) {
                        if (i37 != 2) {
                            if (i37 != 3) {
                                ParcelReader.skipUnknownField(readInt18, parcel);
                            } else {
                                i36 = ParcelReader.readInt(readInt18, parcel);
                            }
                        } else {
                            bArr4 = ParcelReader.createByteArray(readInt18, parcel);
                        }
                    } else {
                        i35 = ParcelReader.readInt(readInt18, parcel);
                    }
                }
                ParcelReader.finishHeader(end17, parcel);
                return new BlobCountParcel(bArr4, i35, i36);
            // LargeParcel reads itself from the parcel, as kinds 11 to 13 do.
            case 20:
                return new LargeParcel(parcel);
            // Any other kind builds a BaseParcel from the parcel, the same fallback newArray uses.
            default:
                return new BaseParcel(parcel);
        }
    }
}
