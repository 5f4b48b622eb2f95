/*
 * Opens each settings screen from the main screen's settings tab, uses it as a user would, and
 * checks both the preferences it writes and what the reading side does with them. The reading side
 * covers TTSClass for the call announcer, flash, night mode at app start, the SIM choice,
 * ringtones served by a local ThemesServer, and the fake-call ringtone. open() turns the last
 * activity a click started into a built activity, so screens can open one another in a chain.
 * prefs seeds and reads the same preferences the screens use.
 */
package com.belnofen.icallscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatDelegate;

import com.belnofen.icallscreen.activity.CallAnnouncerActivity;
import com.belnofen.icallscreen.activity.DarkModeActivity;
import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.activity.FlashSettingActivity;
import com.belnofen.icallscreen.activity.GeneralActivity;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.activity.MusicPickerActivity;
import com.belnofen.icallscreen.activity.RingtoneActivity;
import com.belnofen.icallscreen.activity.SimSelectionActivity;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.model.AudioModel;
import com.belnofen.icallscreen.utils.SP_Helper;
import com.belnofen.icallscreen.utils.TTSClass;
import com.belnofen.icallscreen.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import host.ThemesServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screens opened from the main screen's settings tab, and what the app reads of their choices. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private Application app;
    private MainActivity main;
    /**
     * Used both to seed preferences before code under test runs and to read back what a screen
     * saved.
     */
    private final PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());

    /**
     * Every test starts on the settings tab of a built MainActivity. The tab is selected by
     * clicking the label's parent view.
     */
    @Before
    public void startOnTheSettingsTab() {
        app = RuntimeEnvironment.getApplication();
        UserOnGuide.hasGrantedEverything();
        HostPhone.install();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
        ((View) main.findViewById(R.id.settingsLabel).getParent()).performClick();
        StartApp.settle();
    }

    /**
     * setDefaultNightMode is process-wide, so a mode set by one test would otherwise carry into
     * the next.
     */
    @After
    public void followTheSystemAgain() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Taps the settings entry (or a row of an open screen) and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, int view) {
        from.findViewById(view).performClick();
        StartApp.settle();
        Intent intent = null;
        // Drains every started intent and keeps the last one, so an earlier start is skipped and
        // nothing is left over for a later read.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) intent = next;
        try {
            // The class is loaded by the name in the intent's component. If the click started
            // nothing, intent is null and this line throws NullPointerException.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T screen = Robolectric.buildActivity(type, intent).setup().get();
            StartApp.settle();
            return screen;
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure, so open needs no throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theAnnouncerStoresWhatTheCallServiceSpeaksAndItsTestSpeaks() {
        CallAnnouncerActivity announcer = open(main, R.id.settings_call_announcer);
        announcer.nameSwitch.performClick();
        announcer.beforeTextInput.setText("Hey");
        announcer.afterTextInput.setText("calls you");
        announcer.nameLayout.performClick();
        // The count picker is the latest dialog. Item index 2 is its third option and sets the
        // count to 3.
        AlertDialog count = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(count).clickOnItem(2);
        assertEquals("3", announcer.countText.getText().toString());
        announcer.rateSlider.setValue(1.5f);
        announcer.pitchSlider.setValue(0f);
        // The pitch slider at 0 reaches the engine as 0.1; the tolerance of 0 makes this an exact
        // compare.
        assertEquals("a pitch of 0 reaches the engine as 0.1", 0.1f, announcer.speechPitch, 0f);

        // Saving speaks a test phrase. With no caller name, the before and after texts join around
        // an empty name, which leaves the double space.
        announcer.saveButton.performClick();
        assertEquals("Hey  calls you", shadowOf(announcer.tts).getLastSpokenText());
        announcer.titleText.performClick();
        assertTrue(announcer.isFinishing());

        // The defaults passed here, "1" and 1f, would come back only if the screen had saved
        // nothing.
        assertEquals("3", prefs.getString("speak_count", "1"));
        assertEquals(1.5f, prefs.getFloat("speech_rate", 1f), 0f);
        // TTSClass takes a name or a number. Its text is the phrase it will speak, or null when
        // nothing is to be said.
        assertEquals("Hey Alice Brown calls you", new TTSClass(app, prefs, "Alice Brown", null).text);
        assertNull("unknown numbers stay unannounced", new TTSClass(app, prefs, null, "+15559998888").text);

        // Reopening shows the saved name switch. After the unknown-number switch is turned on, a
        // number is spoken character by character with spaces between, so "+15" becomes "+ 1 5".
        announcer = open(main, R.id.settings_call_announcer);
        assertTrue(announcer.nameSwitch.isChecked());
        announcer.unknownSwitch.performClick();
        announcer.titleText.performClick();
        assertEquals("Hey + 1 5 calls you", new TTSClass(app, prefs, null, "+15").text);
        // In silent ringer mode TTSClass produces no text, even for a known name.
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertNull("silent mode stays silent", new TTSClass(app, prefs, "Alice Brown", null).text);
    }

    @Test
    public void theCallServiceSpeaksTheCallerAsOftenAsSet() {
        // The preferences are set directly, without the screen. The test fires onInit with SUCCESS
        // itself, after which the default "<name> is calling" phrase is recorded once for each
        // count, here twice.
        prefs.setString("speak_count", "2");
        prefs.setBoolean("speak_name", true);
        TTSClass announcement = new TTSClass(app, prefs, "Bob", null);
        ShadowTextToSpeech engine = shadowOf(announcement.textToSpeech);
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(java.util.List.of("Bob is calling", "Bob is calling"), engine.getSpokenTextList());
    }

    @Test
    public void theFlashToggleAndTestAreWhatRingingReads() {
        FlashSettingActivity flash = open(main, R.id.settings_flash);
        flash.toggleIcon.performClick();
        // Sliding to 0 still leaves an intensity of 1.
        slide(flash.seekBar, 0);
        assertEquals("the slider never goes below 1", 1, flash.intensity);
        slide(flash.seekBar, 40);
        // Starting the test relabels the control "Stop Test" and sets testing.
        flash.testLabel.performClick();
        assertEquals("Stop Test", flash.testLabel.getText().toString());
        assertTrue(flash.testing);
        // ready_button saves the flag and the slider's 40 under Utils keys, stops a running test,
        // and toasts the new state.
        flash.findViewById(R.id.ready_button).performClick();
        assertFalse("saving stops the test", flash.testing);
        assertEquals("Flash will be while ringing", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean(Utils.LED_FLASH));
        assertEquals(40, prefs.getInt(Utils.LEDFLASHON));

        // Reopening reads the saved flag. Toggling it off and saving clears it and changes the
        // toast.
        flash = open(main, R.id.settings_flash);
        assertTrue(flash.ledEnabled);
        flash.toggleIcon.performClick();
        flash.findViewById(R.id.ready_button).performClick();
        assertEquals("No Flash will be while ringing", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean(Utils.LED_FLASH));
    }

    private static void slide(SeekBar bar, int progress) {
        // The listener is called around setProgress, so code that acts only when tracking starts
        // or stops runs as it would in a real drag.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void darkAndLightApplyAtOnceAndAtTheNextStart() {
        DarkModeActivity mode = open(main, R.id.settings_dark_mode);
        // On a fresh install neither box is ticked. Ticking dark and clicking themeLabel applies
        // night mode at once.
        assertFalse(mode.darkCheckBox.isChecked() || mode.lightCheckBox.isChecked());
        mode.darkCheckBox.performClick();
        mode.themeLabel.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        mode = open(main, R.id.settings_dark_mode);
        assertTrue(mode.darkCheckBox.isChecked());
        mode.darkCheckBox.performClick();
        assertTrue("unticking dark ticks light", mode.lightCheckBox.isChecked());
        mode.themeLabel.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // Resetting the mode and calling the application's onCreate again shows that the choice is
        // reapplied from stored preferences at start. SP_Helper holds 101 under SYSTEM_THEME, read
        // here with a default of 100.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ((TrueCallApplication) app).onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(101, SP_Helper.getIntValueFromSharedprefrence(app, SP_Helper.SYSTEM_THEME, 100));
    }

    @Test
    public void theGeneralSimChoiceIsWhatTheDialerReads() {
        // The SIM is inserted before the screens open, so the SIM screen offers a sim2 row.
        HostPhone.insertSim(1, "Carrier Two");
        GeneralActivity general = open(main, R.id.settings_general);
        SimSelectionActivity sims = open(general, R.id.share_layout);
        // Clicking helpText stores the chosen row under "simpref", which reads as "ask" when
        // unset.
        sims.sim2Row.performClick();
        sims.helpText.performClick();
        assertEquals("sim2", prefs.getString("simpref", "ask"));

        sims = open(general, R.id.share_layout);
        assertTrue(sims.sim2CheckBox.isChecked());
        sims.askRow.performClick();
        sims.helpText.performClick();
        assertEquals("ask", prefs.getString("simpref", "ask"));
        // The explicit type argument is needed because open's result is used directly, with no
        // assignment to infer T from.
        assertTrue(SettingsScreensTest.<SimSelectionActivity>open(general, R.id.share_layout).askCheckBox.isChecked());

        // rate_layout opens the system data roaming settings.
        general.findViewById(R.id.rate_layout).performClick();
        assertEquals("android.settings.DATA_ROAMING_SETTINGS", shadowOf(general).getNextStartedActivity().getAction());
    }

    @Test
    public void aToneFromTheServerDownloadsOnATapAndBecomesTheDefault() throws Exception {
        // The settings entry checks a connection first (Utils.checkConnection pings a server); without one it
        // shows the no-internet notice, so the screen is opened as the entry opens it when online.
        main.findViewById(R.id.settings_ringtone).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // The local server starts only after that check, and it is stopped in finally so it does
        // not outlive the test even when an assert fails.
        ThemesServer server = ThemesServer.start();
        try {
            RingtoneActivity ringtones = Robolectric.buildActivity(RingtoneActivity.class).setup().get();
            StartApp.settle();
            // The first tap on a tone downloads it into the app's ringtone folder as Chime.mp3.
            // Its size must equal that of the server's chime.wav.
            ringtones.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            StartApp.settle();
            File tone = new File(Utils.createFolderInAppPackage(ringtones, "ringtone"), "Chime.mp3");
            assertEquals(new File(server.dir, "files/chime.wav").length(), tone.length());

            // The second tap on the downloaded tone shows a dialog, and its positive button makes
            // the tone the default ringtone.
            ringtones.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            StartApp.settle();
            // The default ringtone URI is queried for its title to prove that it points at the
            // downloaded tone. A success screen is then started with the message in its extra.
            Uri chosen = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
            try (android.database.Cursor row = app.getContentResolver().query(chosen, new String[]{"title"}, null, null, null)) {
                row.moveToFirst();
                assertEquals("Chime.mp3", row.getString(0));
            }
            assertEquals("Ringtone set SuccessFully", shadowOf(ringtones).getNextStartedActivity().getStringExtra("success"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPickedSongBecomesTheFakeCallRingtone() throws Exception {
        File song = new File(app.getFilesDir(), "song.mp3");
        // A three-byte file lets the copy's length prove that the picked song itself was copied.
        Files.write(song.toPath(), new byte[]{4, 5, 6});
        addSong(song.getAbsolutePath(), "Song", 185_000);
        // This 3000 ms clip's file is never created. It is listed in the media store only to check
        // that short clips are left out.
        addSong("/sdcard/Music/beep.mp3", "Beep", 3_000);

        FakeCallActivity fakeCall = open(main, R.id.settings_fake_call);
        MusicPickerActivity picker = open(fakeCall, R.id.display_image_layout);
        assertEquals("the five-second beep is left out", 1, picker.adapter.getItemCount());
        // 185000 ms is 185 s, which is 3 minutes 5 seconds, shown as "3:05".
        assertEquals("3:05", ((AudioModel) picker.adapter.items.get(0)).duration);
        // Clicking the row copies the song, stores the copy's path under PREF_FC_RINGTONE, and
        // finishes the picker.
        picker.musicList.findViewHolderForAdapterPosition(0).itemView.performClick();
        StartApp.settle();
        assertTrue(picker.isFinishing());
        File copy = new File(prefs.getString("PREF_FC_RINGTONE", null));
        assertEquals(3, copy.length());
    }

    /** A song in the media store, as the phone's media scanner lists it, and the length its file reads. */
    private void addSong(String path, String title, long millis) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.DATA, path);
        row.put(MediaStore.Audio.Media.TITLE, title);
        // The inserted row's URI is turned into the data source the metadata shadow is keyed on,
        // so a retriever opened on that URI reports millis.
        Uri uri = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(
                org.robolectric.shadows.util.DataSource.toDataSource(app, uri), 9, String.valueOf(millis));
    }
}
