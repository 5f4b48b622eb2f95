/*
 * Pushes a slider's value into the announcer activity's text-to-speech engine: as speech rate when
 * sliderType is 0, and as pitch for any other type. The value is stored on the activity first and
 * then applied, so the activity's field and the engine hold the same number.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.activity.CallAnnouncerActivity;
import com.google.android.material.slider.Slider;

public final class AnnouncerSliderListener implements Slider.OnChangeListener {
    public final int sliderType;
    public final CallAnnouncerActivity activity;

    public AnnouncerSliderListener(CallAnnouncerActivity activity, int sliderType) {
        this.sliderType = sliderType;
        this.activity = activity;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Any type other than 0 takes the pitch branch, so types 1 and 7 both set pitch.
        switch (this.sliderType) {
            case 0:
                CallAnnouncerActivity callAnnouncerActivity = this.activity;
                callAnnouncerActivity.speechRate = value;
                // Values at or below zero are raised to 0.1 before use, so this listener never
                // hands the engine zero or a negative factor: a slider at 0.0 applies 0.1, while
                // 0.5 passes through unchanged.
                if (value <= 0.0f) {
                    callAnnouncerActivity.speechRate = 0.1f;
                }
                callAnnouncerActivity.tts.setSpeechRate(callAnnouncerActivity.speechRate);
                return;
            default:
                CallAnnouncerActivity callAnnouncerActivity2 = this.activity;
                callAnnouncerActivity2.speechPitch = value;
                if (value <= 0.0f) {
                    callAnnouncerActivity2.speechPitch = 0.1f;
                }
                callAnnouncerActivity2.tts.setPitch(callAnnouncerActivity2.speechPitch);
                return;
        }
    }
}
