package com.belnofen.icallscreen.media;

import android.media.Ringtone;
import android.os.Build;

/**
 * Tunes the ringtone that plays under a theme preview (API 28+): it loops for as long as the
 * preview shows, like a real incoming call, until the screen stops it.
 */
public final class RingtoneHelper {

    public static void configureRingtone(Ringtone ringtone) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone.setLooping(true);
        }
    }
}
