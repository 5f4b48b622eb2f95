/*
 * Static setUsage forwards the builder and usage value unchanged to AudioHelper.apply.
 */
package com.belnofen.icallscreen.ads;

import android.media.AudioAttributes;

import com.belnofen.icallscreen.audio.AudioHelper;

public abstract class AudioAttributesHelper {
    public static void setUsage(AudioAttributes.Builder builder, int usage) {
        AudioHelper.apply(builder, usage);
    }
}
