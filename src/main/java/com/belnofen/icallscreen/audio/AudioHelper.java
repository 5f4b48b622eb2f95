package com.belnofen.icallscreen.audio;

import android.media.AudioAttributes;

/**
 * Sets the usage on an AudioAttributes builder, for AudioAttributesHelper.
 */
public final class AudioHelper {
    public static void apply(AudioAttributes.Builder builder, int usage) {
        builder.setUsage(usage);
    }
}
