/*
 * Contract for writing a value under a FieldDescriptor, with one method per value type; each
 * method returns a PropertyWriter so calls chain, and each may throw IOException.
 */
package com.belnofen.icallscreen.encoding;

import java.io.IOException;

public interface PropertyWriter {
    PropertyWriter writeValue(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

    PropertyWriter writeLong(FieldDescriptor fieldDescriptor, long j) throws IOException;

    PropertyWriter writeInt(FieldDescriptor fieldDescriptor, int i) throws IOException;

    PropertyWriter writeDouble(FieldDescriptor fieldDescriptor, double d) throws IOException;

    PropertyWriter writeBooleanValue(FieldDescriptor fieldDescriptor, boolean z) throws IOException;
}
