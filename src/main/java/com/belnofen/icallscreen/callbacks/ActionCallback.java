package com.belnofen.icallscreen.callbacks;

import android.content.Intent;

import com.belnofen.icallscreen.activity.ButtonImagePreviewActivity;
import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.listeners2.ThemeApplyClickListener;

/**
 * Runs once the interstitial flow ends. Kind 26: a ThemeApplyClickListener set a theme image as
 * the call screen background, so SuccessActivity opens and the preview closes.
 */
public final class ActionCallback implements AdCompleteListener {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdComplete() {
        ButtonImagePreviewActivity activity = ((ThemeApplyClickListener) target).activity;
        Intent intent = new Intent(activity, SuccessActivity.class);
        intent.putExtra("success", "call button set successfully");
        activity.startActivity(intent);
        activity.finish();
    }
}
