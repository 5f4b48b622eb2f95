package com.belnofen.icallscreen.utils;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Announces the caller while a call rings, with the settings saved by CallAnnouncerActivity:
 * speak_name (contacts), speak_unknown (numbers not in contacts), speak_in_silent and
 * speak_in_vibrate (ringer modes), txt_before / txt_after around the caller, speak_count repeats,
 * speech_rate and speech_pitch. The two-argument form announces nothing; it only lets
 * stopTTS and shutTTS be called.
 */
public class TTSClass implements TextToSpeech.OnInitListener {
    public Context context;
    public PrefManager prefManager;
    public String name;
    public String number;
    public String text;
    public TextToSpeech textToSpeech;

    public TTSClass(Context context, PrefManager prefManager) {
        this.context = context;
        this.prefManager = prefManager;
    }

    /**
     * The engine starts only when there is something to say; it speaks once it is ready.
     */
    public TTSClass(Context context, PrefManager prefManager, String name, String number) {
        this(context, prefManager);
        this.name = name;
        this.number = number;
        this.text = getAnnouncement();
        if (text != null) {
            textToSpeech = new TextToSpeech(context, this);
        }
    }

    /**
     * The sentence to speak, or null when the settings say to stay quiet for this caller.
     */
    public String getAnnouncement() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        if (ringerMode == AudioManager.RINGER_MODE_SILENT && !prefManager.getBoolean("speak_in_silent", false)) {
            return null;
        }
        if (ringerMode == AudioManager.RINGER_MODE_VIBRATE && !prefManager.getBoolean("speak_in_vibrate", false)) {
            return null;
        }
        String caller;
        if (name != null && !name.isEmpty()) {
            if (!prefManager.getBoolean("speak_name", false)) {
                return null;
            }
            caller = name;
        } else {
            if (!prefManager.getBoolean("speak_unknown", false) || number == null || number.isEmpty()) {
                return null;
            }
            // Digits apart, so the number is read digit by digit rather than as one amount.
            StringBuilder digits = new StringBuilder();
            for (char c : number.toCharArray()) {
                digits.append(c).append(' ');
            }
            caller = digits.toString().trim();
        }
        String before = prefManager.getString("txt_before", "");
        String after = prefManager.getString("txt_after", "is calling");
        return (before + " " + caller + " " + after).trim();
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS || textToSpeech == null) {
            return;
        }
        textToSpeech.setLanguage(Locale.US);
        float rate = prefManager.getFloat("speech_rate", 1.0f);
        float pitch = prefManager.getFloat("speech_pitch", 1.0f);
        textToSpeech.setSpeechRate(rate <= 0.0f ? 0.1f : rate);
        textToSpeech.setPitch(pitch <= 0.0f ? 0.1f : pitch);
        int count;
        try {
            count = Integer.parseInt(prefManager.getString("speak_count", "1"));
        } catch (NumberFormatException e) {
            count = 1;
        }
        for (int i = 0; i < count; i++) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, "caller_" + i);
            textToSpeech.playSilentUtterance(800, TextToSpeech.QUEUE_ADD, "pause_" + i);
        }
    }

    /**
     * Stops speaking; the engine stays ready.
     */
    public void stopTTS() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /**
     * Stops speaking and releases the engine.
     */
    public void shutTTS() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }
}
