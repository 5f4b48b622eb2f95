/*
 * Single-method contract that takes two objects and may throw IOException.
 */
package com.belnofen.icallscreen.encoding;

import java.io.IOException;

public interface ObjectWriter {
    void write(Object obj, Object obj2) throws IOException;
}
