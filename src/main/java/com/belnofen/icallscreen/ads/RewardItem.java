/*
 * Holds a reward's type and amount, parses it from the first element of a JSON array and writes it
 * to a Parcel as two numbered fields; equality and hash code both use exactly the type and amount.
 */
package com.belnofen.icallscreen.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.belnofen.icallscreen.common.ObjectChecks;
import com.belnofen.icallscreen.parcel.BaseParcelable;
import com.belnofen.icallscreen.serialization.ParcelWriter;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

public final class RewardItem extends BaseParcelable {
    public static final Parcelable.Creator<RewardItem> CREATOR = new ParcelCreator(7);

    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != null && o instanceof RewardItem) {
            RewardItem rhs = (RewardItem) o;
            return ObjectChecks.equal(this.type, rhs.type) && ObjectChecks.equal(this.amount, rhs.amount);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.type, Integer.valueOf(this.amount)});
    }

    /**
     * Returns null for a null or empty array; otherwise reads only element 0, where a missing
     * rb_type becomes an empty string and a missing rb_amount becomes 0.
     */
    public static RewardItem parse(JSONArray array) throws JSONException {
        if (array != null) {
            if (array.length() != 0) {
                return new RewardItem(array.getJSONObject(0).optString("rb_type"), array
                        .getJSONObject(0).optInt("rb_amount"));
            }
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header value returned by beginObject is passed to endObject to close the object
        // after type is written as field 2 and amount as field 3.
        int header = ParcelWriter.beginObject(20293, dest);
        ParcelWriter.writeString(dest, 2, this.type);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.amount);

        ParcelWriter.endObject(header, dest);
    }
}
