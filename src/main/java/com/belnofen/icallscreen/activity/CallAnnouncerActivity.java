/*
 * Settings screen for spoken caller announcements, backed by PrefManager. onCreate loads the
 * stored flags, texts, repeat count, speech rate and pitch into the widgets, then applies rate and
 * pitch to a TextToSpeech engine that it creates in the same method. Fields are public so the
 * listener objects, each given this activity, can read and change them. Where one listener class
 * serves several widgets, an integer argument tells them apart. The engine is stopped and shut
 * down in onDestroy.
 */
package com.belnofen.icallscreen.activity;

import android.os.Bundle;
import android.preference.Preference;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.touch.TouchDismissListener;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.listeners.AppBarOffsetListener;
import com.belnofen.icallscreen.listeners2.AnnouncementCountClickListener;
import com.belnofen.icallscreen.listeners2.AnnouncerSliderListener;
import com.belnofen.icallscreen.listeners2.AnnouncerTextWatcher;
import com.belnofen.icallscreen.listeners2.BackPressClickListener;
import com.belnofen.icallscreen.listeners2.SpeakAnnouncementClickListener;
import com.belnofen.icallscreen.listeners2.SpeechSettingsSaveListener;
import com.belnofen.icallscreen.listeners2.TtsInitListener;

public class CallAnnouncerActivity extends BaseActivity {
    public Slider pitchSlider;
    public AppCompatEditText afterTextInput;
    public String beforeText;
    public AppCompatEditText beforeTextInput;
    public AppBarLayout appBar;
    public AppCompatButton saveButton;
    public MaterialTextView countText;
    public RelativeLayout nameLayout, speakLayout;
    /**
     * Always greater than zero after onCreate, because non-positive stored values are raised to
     * 0.1.
     */
    public float speechPitch;
    public float speechRate;
    public Slider rateSlider;
    /**
     * Kept as a string to match how it is stored under "speak_count" and shown directly in
     * countText.
     */
    public String speakCount;
    public MaterialTextView subtitleText, titleText;
    public TextToSpeech tts;
    public Toolbar toolbar;
    public SwitchCompat nameSwitch, unknownSwitch, vibrateSwitch, silentSwitch;
    public AppCompatEditText extraTextInput;
    public View divider;
    public String extraText;
    public String afterText;
    public PrefManager prefManager;

    /**
     * These defaults only cover the time before onCreate reads the preferences. The stored default
     * for afterText is "is calling", not the empty string set here.
     */
    public CallAnnouncerActivity() {
        speakCount = "1";
        speechPitch = 1.0f;
        speechRate = 1.0f;
        beforeText = "";
        afterText = "";
        extraText = "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speak_announcement_settings);
        prefManager = new PrefManager(this);
        speakLayout = findViewById(R.id.scroll_view);
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        subtitleText = findViewById(R.id.tv_toolbar_subtitle);
        appBar = findViewById(R.id.appbar);
        divider = findViewById(R.id.elevation_divider);

        nameSwitch = findViewById(R.id.cb_speak_contact_name);
        unknownSwitch = findViewById(R.id.cb_speak_unknown_number);
        vibrateSwitch = findViewById(R.id.cb_speak_in_vibrate);
        silentSwitch = findViewById(R.id.cb_speak_in_silent);
        countText = findViewById(R.id.tv_speet_count);
        nameLayout = findViewById(R.id.rl_tts_speak_count);

        beforeTextInput = findViewById(R.id.et_txt_before);
        afterTextInput = findViewById(R.id.et_txt_after);
        extraTextInput = findViewById(R.id.et_extra_txt);
        rateSlider = findViewById(R.id.speak_slider_rate);
        pitchSlider = findViewById(R.id.speak_slider_pitch);
        saveButton = findViewById(R.id.bt_save);

        new Preference(this);
        // TextToSpeech initialises asynchronously and reports to TtsInitListener. The rate and
        // pitch calls below are issued on the same engine straight after construction.
        tts = new TextToSpeech(this, new TtsInitListener(this));
        speakLayout.setOnTouchListener(new TouchDismissListener(3, this));
        speakLayout.setOnClickListener(new BackPressClickListener(this));
        titleText.setOnClickListener(new SpeechSettingsSaveListener(this));
        nameLayout.setOnClickListener(new AnnouncementCountClickListener(this));
        saveButton.setOnClickListener(new SpeakAnnouncementClickListener(this));
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this,  1));

        // Missing keys fall back to a count of "1", false for all four switches, an empty prefix
        // and "is calling" as the suffix.
        speakCount = prefManager.getString("speak_count", "1");
        countText.setText(speakCount);

        nameSwitch.setChecked(prefManager.getBoolean("speak_name", false));
        unknownSwitch.setChecked(prefManager.getBoolean("speak_unknown", false));
        vibrateSwitch.setChecked(prefManager.getBoolean("speak_in_vibrate", false));
        silentSwitch.setChecked(prefManager.getBoolean("speak_in_silent", false));
        beforeText = prefManager.getString("txt_before", "");
        afterText = prefManager.getString("txt_after", "is calling");

        // Rate and pitch both default to 1.0, the engine's normal speed and tone.
        speechRate = prefManager.getFloat("speech_rate", 1.0f);
        speechPitch = prefManager.getFloat("speech_pitch", 1.0f);
        // This guards against a stored zero or negative value. For example, a stored 0.0 becomes
        // 0.1, and that 0.1 goes to the engine and to the slider below.
        if (speechRate <= 0.0f) {
            speechRate = 0.1f;
        }
        tts.setSpeechRate(speechRate);
        if (speechPitch <= 0.0f) {
            speechPitch = 0.1f;
        }
        tts.setPitch(speechPitch);
        // The texts are set before the watchers are attached, so filling the fields from
        // preferences does not trigger them.
        beforeTextInput.setText(beforeText);
        afterTextInput.setText(afterText);
        // The argument selects the field: 0 for the text before the name, 1 for after, 2 for the
        // extra text.
        beforeTextInput.addTextChangedListener(new AnnouncerTextWatcher(this, 0));
        afterTextInput.addTextChangedListener(new AnnouncerTextWatcher(this, 1));
        extraTextInput.addTextChangedListener(new AnnouncerTextWatcher(this, 2));
        // Each slider's value is set before its listener is added, so the initial value does not
        // fire a change callback. Argument 0 marks the rate slider and 1 the pitch slider.
        rateSlider.setValue(speechRate);

        AnnouncerSliderListener rateListener =
                new AnnouncerSliderListener(this, 0);
        rateSlider.addOnChangeListener(rateListener);
        pitchSlider.setValue(speechPitch);
        AnnouncerSliderListener pitchListener =
                new AnnouncerSliderListener(this, 1);
        pitchSlider.addOnChangeListener(pitchListener);
    }

    @Override
    protected void onDestroy() {
        // stop() ends any speech in progress and shutdown() releases the engine. The null check
        // covers an onCreate that ended before the engine was built.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
