/*
 * Kotlin one-argument function that formats a map entry as a line indented by two spaces, so a key
 * named mode with value 3 gives "  mode = 3". Keys must be AttributeKey, and a null entry fails
 * checkNotNull.
 */
package com.belnofen.icallscreen.settings2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class MapEntryFormatter extends Lambda implements Function1 {
    public static final MapEntryFormatter INSTANCE = new MapEntryFormatter(1);

    public MapEntryFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Intrinsics.checkNotNull(entry, "entry");
        return "  " + ((AttributeKey) entry.getKey()).name + " = " + entry.getValue();
    }
}
