package com.belnofen.icallscreen.result;

import android.content.Intent;

/**
 * Result of a screen started for a result: the result code (-1 is RESULT_OK) and the returned
 * intent, which may be null.
 */
public final class ActivityResultData {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
