package com.belnofen.icallscreen.ads;

import android.os.Bundle;
import android.text.Spanned;

/**
 * Packs the position, flags and index of a span into a {@link Bundle}.
 */
public abstract class SpanBundle {
    /**
     * The keys are the base-36 strings "0" to "4". Anything that reads these bundles must use the
     * same constants.
     */
    public static final String keyStart = Integer.toString(0, 36);
    public static final String keyEnd = Integer.toString(1, 36);
    public static final String keyFlags = Integer.toString(2, 36);
    public static final String keyIndex = Integer.toString(3, 36);
    public static final String keyExtras = Integer.toString(4, 36);

    /**
     * Stores start, end and flags of [span] in [text], the given index and, when present, the extras.
     */
    public static Bundle spanToBundle(Spanned text, Object span, int index, Bundle extras){
        Bundle bundle = new Bundle();
        // A span that is not attached to the text gives -1 for start and end, and those values are
        // stored unchanged.
        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        int flags = text.getSpanFlags(span);

        bundle.putInt(keyStart, start);
        bundle.putInt(keyEnd, end);
        bundle.putInt(keyFlags, flags);
        bundle.putInt(keyIndex, index);
        // With null extras the key is left out entirely rather than stored as null.
        if (extras != null)
            bundle.putBundle(keyExtras, extras);

        return bundle;
    }

}
