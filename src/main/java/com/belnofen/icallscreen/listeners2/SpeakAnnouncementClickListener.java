/*
 * Speaks the announcement assembled from the activity's three text fields when clicked.
 */
package com.belnofen.icallscreen.listeners2;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.belnofen.icallscreen.activity.CallAnnouncerActivity;

public final class SpeakAnnouncementClickListener implements View.OnClickListener {
    public final CallAnnouncerActivity activity;

    public SpeakAnnouncementClickListener(CallAnnouncerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The order is beforeText, extraText, afterText, joined by single spaces; an empty field
        // leaves two adjacent spaces.
        String t = activity.beforeText + " " + activity.extraText + " " + activity.afterText;
        // QUEUE_ADD appends to the speech queue, so repeated clicks queue up rather than
        // interrupt. The utterance id is this listener's hash code, the same for every click.
        activity.tts.speak(t, TextToSpeech.QUEUE_ADD, null, "" + hashCode());
    }
}
