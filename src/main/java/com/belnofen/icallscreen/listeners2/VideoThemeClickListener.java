/*
 * Applies the previewed video as the caller theme. It clears the stored theme image and its flag,
 * sets isImageBg, and stores the video path both in prefs and through SP_Helper, then shows an
 * interstitial and a toast. The path is themesFolder, a slash, the "theampath" intent extra and
 * ".mp4". For example, a folder /t and extra abc give /t/abc.mp4, and a missing extra gives
 * /t/null.mp4.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.ButtonVideoPreviewActivity;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.SP_Helper;

/**
 * Click listener for setting theme videos as background.
 */
public final class VideoThemeClickListener implements View.OnClickListener {
    public final ButtonVideoPreviewActivity activity;

    public VideoThemeClickListener(ButtonVideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SP_Helper.putValueInSharedpreference(activity.activity, SP_Helper.THEME_IMAGE, "");
        SP_Helper.putbooleanValueInSharedpreference(activity, SP_Helper.THEME_IMAGE_boolean, false);
        PreferenceManager.Companion.getInstance(activity.activity).putBoolean("isImageBg", true);
        SharedPreferences.Editor editor = activity.prefs.edit();
        String videoPath = activity.themesFolder + "/" + activity.getIntent().getStringExtra("theampath") + ".mp4";
        editor.putString("theamvideo", videoPath);
        editor.apply();
        SP_Helper.putValueInSharedpreference(activity.activity, SP_Helper.THEME_VIDEO, videoPath);
        editor.apply();
        // The interstitial gets a CallHistoryHolder with code 28 that wraps this listener; what
        // runs after the ad is decided there.
        InterstitialManager.getInstance().showInterstitial(activity, new com.belnofen.icallscreen.callback.CallHistoryHolder(28, this));
        Toast.makeText(activity.activity, "Set Caller Theam", Toast.LENGTH_SHORT).show();
    }

}
