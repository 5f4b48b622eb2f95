/*
 * Subtype of ObjectWriter that declares no methods of its own.
 */
package com.belnofen.icallscreen.encoding;

public interface ObjectWriterBase extends ObjectWriter {
}
