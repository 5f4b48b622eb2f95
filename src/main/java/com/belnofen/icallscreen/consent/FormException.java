/*
 * Exception carrying a numeric error code that converts into a result Entry, logging its message
 * and any cause under the UserMessagingPlatform tag.
 */
package com.belnofen.icallscreen.consent;

import android.util.Log;

import java.io.IOException;

public final class FormException extends Exception {
    public final int errorCode;

    public FormException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public FormException(int errorCode, IOException cause, String errorCodeString) {
        super(errorCodeString, cause);
        this.errorCode = errorCode;
    }

    public final com.belnofen.icallscreen.result.Entry toFormError() {
        // The stack trace is logged only when a cause exists, and the returned Entry keeps the
        // code and message but not the cause.
        if (getCause() == null) {
            Log.w("UserMessagingPlatform", super.getMessage());
        } else {
            Log.w("UserMessagingPlatform", super.getMessage(), getCause());
        }
        return new com.belnofen.icallscreen.result.Entry(errorCode, super.getMessage());
    }
}
