/*
 * Unchecked exception that carries a message and, optionally, the cause behind it.
 */
package com.belnofen.icallscreen.encoding;

public final class EncodingException extends RuntimeException {
    public EncodingException(String str) {
        super(str);
    }

    public EncodingException(String str, Throwable th) {
        super(str, th);
    }
}
