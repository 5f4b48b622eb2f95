/*
 * Applies a video call-screen theme when the set button is tapped. Both branches clear the image
 * theme (THEME_IMAGE becomes an empty string, THEME_IMAGE_boolean becomes false). Both also build
 * the video path from the activity's themeFolderPath and the "theampath" intent extra. With
 * Constant.singleContact set, the path is stored under the key Constant.ContectNumber and as
 * SINGLE_THEME_VIDEO. Otherwise it is stored under "theamvideo" and THEME_VIDEO, and isImageBg is
 * set true. Users without a purchase see an interstitial first; purchasers go straight to
 * SuccessActivity.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.CallscreenVideoPreviewActivity;
import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.base.AdResultHandler;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.SP_Helper;

public final class SetCallerThemeClickListener implements View.OnClickListener {

  public final CallscreenVideoPreviewActivity activity;

  public SetCallerThemeClickListener(CallscreenVideoPreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    CallscreenVideoPreviewActivity a;
    if (Constant.singleContact) {
      a = this.activity;
      SP_Helper.putValueInSharedpreference(a.self, SP_Helper.THEME_IMAGE, "");
      SP_Helper.putbooleanValueInSharedpreference(a, SP_Helper.THEME_IMAGE_boolean, false);
      SharedPreferences.Editor e = a.myPrefs.edit();
      StringBuilder sb = new StringBuilder();
      sb.append(a.themeFolderPath);
      sb.append("/");
      sb.append(a.getIntent().getStringExtra("theampath"));
      sb.append(".mp4");
      // For example, themeFolderPath "/a/themes" and theampath "t1" give "/a/themes/t1.mp4".
      String singlePath = sb.toString();
      StringBuilder sb2 = new StringBuilder();
      sb2.append("~~~~~~~~~~ single contect --- ");
      sb2.append(singlePath);
      System.out.println(sb2.toString());
      // Keyed by the contact number as text, so each number holds its own path, and setting a
      // theme again for that number overwrites it.
      e.putString(String.valueOf(Constant.ContectNumber), singlePath);
      e.apply();
      SP_Helper.putValueInSharedpreference(a.self, SP_Helper.SINGLE_THEME_VIDEO, singlePath);
      e.apply();
      StringBuilder sb3 = new StringBuilder();
      sb3.append("onClick: ");
      sb3.append(singlePath);
      sb3.append(" ");
      sb3.append(String.valueOf(Constant.ContectNumber));
      Log.e("TAG", sb3.toString());
      // Kind 0 makes the ad's completion open SuccessActivity with the same message and finish
      // this activity, matching the purchased branch.
      if (!Constant.getPurchaseValueFromPref(a)) {
        InterstitialManager.getInstance().showInterstitial(a, new MultiCallbackHandler(0, this));
      } else {
        Intent i = new Intent(a, SuccessActivity.class);
        i.putExtra("success", "Wallpaper set successfully");
        a.startActivity(i);
        a.finish();
      }
    } else {
      a = this.activity;
      SP_Helper.putValueInSharedpreference(a.self, SP_Helper.THEME_IMAGE, "");
      SP_Helper.putbooleanValueInSharedpreference(a, SP_Helper.THEME_IMAGE_boolean, false);
      // Only the all-contacts branch sets isImageBg; the single-contact branch leaves it
      // unchanged.
      PreferenceManager.Companion.getInstance(a.self).putBoolean("isImageBg", true);
      SharedPreferences.Editor e2 = a.myPrefs.edit();
      StringBuilder sb4 = new StringBuilder();
      sb4.append(a.themeFolderPath);
      sb4.append("/");
      sb4.append(a.getIntent().getStringExtra("theampath"));
      sb4.append(".mp4");
      String pathVall = sb4.toString();
      // A fixed key, so each new theme replaces the previous global one.
      e2.putString("theamvideo", pathVall);
      e2.apply();
      SP_Helper.putValueInSharedpreference(a.self, SP_Helper.THEME_VIDEO, pathVall);
      e2.apply();
      if (!Constant.getPurchaseValueFromPref(a)) {
        // Completion here goes to AdResultHandler with kind 29 rather than to
        // MultiCallbackHandler.
        InterstitialManager.getInstance().showInterstitial(a, new AdResultHandler(29, this));
      } else {
        Intent i2 = new Intent(a, SuccessActivity.class);
        i2.putExtra("success", "Wallpaper set successfully");
        a.startActivity(i2);
        a.finish();
      }
    }
    // Shown after either branch, even once the activity has been finished.
    Toast.makeText(this.activity.self, "Set Caller Theam", Toast.LENGTH_SHORT).show();
  }
}
