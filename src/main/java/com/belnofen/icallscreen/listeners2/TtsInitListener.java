/*
 * Sets US English on the announcer's speech engine once the engine reports successful
 * initialization. On any other status the language is left as it was.
 */
package com.belnofen.icallscreen.listeners2;

import android.speech.tts.TextToSpeech;

import com.belnofen.icallscreen.activity.CallAnnouncerActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final CallAnnouncerActivity activity;

    public TtsInitListener(CallAnnouncerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            activity.tts.setLanguage(Locale.US);
        }
    }
}
