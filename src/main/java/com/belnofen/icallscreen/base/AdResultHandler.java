package com.belnofen.icallscreen.base;

import android.app.Activity;
import android.content.Intent;

import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.listeners2.SetCallerThemeClickListener;
import com.belnofen.icallscreen.listeners2.WallpaperApplyClickListener2;

/**
 * Finishes a theme apply once the interstitial flow ends: opens SuccessActivity with the message
 * and closes the preview. Kind 29: a SetCallerThemeClickListener set the caller video theme; kind
 * 4: a WallpaperApplyClickListener2 set the keypad wallpaper.
 */
public final class AdResultHandler implements AdCompleteListener {
    public final int kind;
    public final Object target;

    public AdResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdComplete() {
        Activity activity;
        String message;
        if (kind == 29) {
            activity = ((SetCallerThemeClickListener) target).activity;
            message = "Wallpaper set successfully";
        } else {
            activity = ((WallpaperApplyClickListener2) target).activity;
            message = "Keypad Wallpaper set Successfully";
        }
        Intent intent = new Intent(activity, SuccessActivity.class);
        intent.putExtra("success", message);
        activity.startActivity(intent);
        activity.finish();
    }
}
