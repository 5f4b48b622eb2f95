package com.belnofen.icallscreen.mode;

import android.content.Intent;

import com.belnofen.icallscreen.result.ActivityResultData;

/**
 * What a screen started for a result hands back. Kind 1 is a plain started activity: the result
 * code and the returned intent, wrapped in an ActivityResultData.
 */
public final class StartForResultContract {
    public final int kind;

    public StartForResultContract(int kind) {
        this.kind = kind;
    }

    public Object parseResult(int resultCode, Intent data) {
        return new ActivityResultData(resultCode, data);
    }
}
