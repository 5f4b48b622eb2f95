/*
 * Chainable writer for bare boolean and string values; either call may throw IOException.
 */
package com.belnofen.icallscreen.encoding;

import java.io.IOException;

public interface StructuredWriter {
    StructuredWriter writeBoolean(boolean z) throws IOException;

    StructuredWriter writeString(String str) throws IOException;
}
