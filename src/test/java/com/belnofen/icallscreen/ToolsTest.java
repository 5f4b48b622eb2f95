/*
 * Tests the tools reached from the settings tab on a phone that HostPhone has filled with sample
 * contacts: speed dial, call blocking, fake calls, quick responses, SIM choice and call reminders.
 * Each test builds MainActivity after the grants. `openFromSettings` taps the settings tab and an
 * entry, then builds whatever activity that entry started. `pick` runs SelectContactActivity for a
 * result and hands its result code and intent back to the caller. Placed calls are read from
 * Telecom's shadow as outgoing records, and blocks are counted in the BlockedNumbers provider. The
 * helpers consume the next started intent, so each action must be followed by the one start that
 * reads it.
 */
package com.belnofen.icallscreen;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.activity.CallBlockActivity;
import com.belnofen.icallscreen.activity.CallSchedulerActivity;
import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.activity.QuickResponseActivity;
import com.belnofen.icallscreen.activity.SelectContactActivity;
import com.belnofen.icallscreen.activity.SimDailog;
import com.belnofen.icallscreen.activity.SimSelectionActivity;
import com.belnofen.icallscreen.activity.SpeedDialActivity;
import com.belnofen.icallscreen.receivers.ReminderBroadcastReceiver;
import com.belnofen.icallscreen.service.NotificationHandlerService;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.SP_Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tools (issue #9), opened from the settings tab of a phone holding HostPhone's contacts. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private Application app;
    private MainActivity main;

    @Before
    public void startOnAPhoneWithData() {
        app = RuntimeEnvironment.getApplication();
        UserOnGuide.hasGrantedEverything();
        HostPhone.install();
        HostPhone.fillWithSamples();
        // Built once per test; every tool is opened from this activity's settings tab.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
    }

    @Test
    public void speedDialAssignsAContactToADigitTheKeypadCallsItAndItIsRemoved() {
        SpeedDialActivity speed = (SpeedDialActivity) openFromSettings(R.id.settings_speed_dial);
        // Key 0 cannot hold a contact and only shows a toast.
        speed.zeroKey.performClick();
        assertEquals("0 can not be set on speed dial", ShadowToast.getTextOfLatestToast());
        speed.twoKey.performClick();
        // Contact row 0 goes to key two and row 2 to key three; their numbers, +15550001111 and
        // +15550004444, are stored under "two" and "three".
        assign(speed, 0);
        speed.threeKey.performClick();
        assign(speed, 2);
        PreferenceManager prefs = PreferenceManager.Companion.getInstance(app);
        assertEquals("+15550001111", prefs.getString("two"));
        assertEquals("+15550004444", prefs.getString("three"));

        tap(R.id.keyPadLabel);
        // A long press on an assigned key opens a dialog titled with the number; `dail_manual`
        // places exactly one call.
        main.findViewById(R.id.key_two).performLongClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.mark_spam);
        assertEquals("Speed dial for +15550001111", title.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dail_manual).performClick();
        assertEquals("one tap, one call", 1, outgoing().size());
        assertEquals("+15550001111", outgoing().get(0).address.getSchemeSpecificPart());

        speed.threeKey.performClick();
        // Tapping an assigned key again opens its dialog; `view_0462` empties "three" and leaves
        // "two" as it was.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_0462).performClick();
        assertEquals("", prefs.getString("three"));
        assertEquals("+15550001111", prefs.getString("two"));
    }

    @Test
    public void callBlockAddsTypedAndPickedNumbersRefusesShortOnesAndUnblocks() {
        CallBlockActivity block = (CallBlockActivity) openFromSettings(R.id.settings_call_block);
        // In this screen `backButton` opens the choice dialog, whose `view_0467` entry leads to a
        // dialog for typing a number.
        block.backButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_0467).performClick();
        Dialog entry = ShadowDialog.getLatestDialog();
        EditText field = entry.findViewById(R.id.edit_text);
        // The five-digit number is refused and the dialog stays open; +15557776666 is accepted and
        // closes it.
        field.setText("12345");
        entry.findViewById(R.id.text_view_61).performClick();
        assertTrue("a short number is refused and the dialog stays", entry.isShowing());
        field.setText("+15557776666");
        entry.findViewById(R.id.text_view_61).performClick();
        assertFalse(entry.isShowing());
        // The first block swaps the empty text for the list.
        assertEquals("the list shows the first number", View.VISIBLE, block.recyclerView.getVisibility());
        assertEquals(View.GONE, block.emptyText.getVisibility());

        block.backButton.performClick();
        // `view_0466` opens the contact picker; row 1 becomes the second block, in both the
        // adapter and the provider.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_0466).performClick();
        pick(block, 1);
        assertEquals(2, block.recyclerView.getAdapter().getItemCount());
        assertEquals(2, blockedRows());

        // A reopened screen reads the provider, so the list is visible with the stored rows.
        block = (CallBlockActivity) openFromSettings(R.id.settings_call_block);
        assertEquals(View.VISIBLE, block.recyclerView.getVisibility());
        // `iconClose` unblocks a row; the adapter and the provider both drop to one.
        row(block.recyclerView, 0).findViewById(R.id.iconClose).performClick();
        assertEquals(1, block.recyclerView.getAdapter().getItemCount());
        assertEquals(1, blockedRows());
        StartApp.settle();
        row(block.recyclerView, 0).findViewById(R.id.iconClose).performClick();
        // Removing the last row brings the empty text back.
        assertEquals("the empty text once the last is unblocked", View.VISIBLE, block.emptyText.getVisibility());
    }

    @Test
    public void fakeCallRingsAfterTheChosenDelayIsAnsweredEndedAndListed() {
        FakeCallActivity fake = (FakeCallActivity) openFromSettings(R.id.settings_fake_call);
        fake.muteButton.performClick();
        // An empty name here is checked later to fall back to the sample caller "XYZ".
        fake.callInputController.nameInput.setText("");
        fake.callInputController.numberInput.setText("+15551230000");
        fake.titleText.performClick();
        // The default ringtone Uri serves three bytes, so the copied tone file must be exactly 3
        // bytes long.
        shadowOf(app.getContentResolver()).registerInputStream(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), new ByteArrayInputStream(new byte[]{1, 2, 3}));
        fake.keypadButton.performClick();
        fake.findViewById(R.id.default_image_layout).performClick();
        File tone = new File(app.getFilesDir(), "fake_def_ring_tone.mp3");
        assertEquals("the phone's ringtone is copied for the fake call", 3, tone.length());
        // Gives the copied tone a 60 s duration so the fake call's player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Delay row 1 means 30 s, checked against the scheduled alarm in `chooseDelayAndRing`.
        chooseDelayAndRing(fake, 1, "XYZ");

        fake.muteButton.performClick();
        assertEquals("an empty name falls back to the sample caller", "XYZ", fake.callInputController.nameInput.getText().toString());
        fake.callInputController.contactPickRow.performClick();
        // Picking contact row 2 fills the name "Carol Davis".
        pick(fake, 2);
        assertEquals("Carol Davis", fake.callInputController.nameInput.getText().toString());
        fake.titleText.performClick();
        // The second ring runs with the "screen" preference set to "android".
        new PrefManager(app).setString("screen", "android");
        // Delay row 0 means 10 s.
        chooseDelayAndRing(fake, 0, "Carol Davis");

        fake.endCallButton.performClick();
        StartApp.settle();
        RecyclerView recents = fake.findViewById(R.id.rv_recents);
        // Both fake calls are listed; the top row shows +15550004444.
        assertEquals(2, recents.getAdapter().getItemCount());
        assertEquals("+15550004444", ((TextView) row(recents, 0).findViewById(R.id.text2)).getText().toString());
    }

    /** Picks the delay row, schedules, lets the alarm fire, answers by sliding and lets the talk time run out. */
    private void chooseDelayAndRing(FakeCallActivity fake, int delayRow, String caller) {
        LinearLayout delays = fake.findViewById(R.id.scheduledTimersContainer);
        fake.speakerButton.performClick();
        delays.getChildAt(delayRow).findViewById(R.id.txt_title).performClick();
        fake.backButton.performClick();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Row 0 expects 10,000 ms and row 1 30,000 ms until the trigger, within 1,000 ms.
        assertEquals(new long[]{10_000, 30_000}[delayRow], alarm.getTriggerAtMs() - System.currentTimeMillis(), 1000);
        // Moves the clock to the trigger time before firing, so the code that runs sees that time
        // reached.
        ShadowSystemClock.advanceBy(Duration.ofMillis(alarm.getTriggerAtMs() - System.currentTimeMillis()));
        alarms.fireAlarm(alarm);
        // The fired alarm starts the ringing screen from the application context.
        ActivityController<CallSchedulerActivity> ringing = Robolectric.buildActivity(CallSchedulerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        CallSchedulerActivity screen = ringing.get();
        assertEquals(caller, screen.nameView.getText().toString());
        assertTrue("the chosen ringtone rings", screen.ringtonePlayer.isPlaying());
        // Completing the slider answers; two seconds of looper time run the answer transition
        // before the bottom controls show and the ringtone stops.
        screen.slideToAnswer.completeSlider();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, screen.bottomLayout.getVisibility());
        assertFalse(screen.ringtonePlayer.isPlaying());
        // `talkTime` is used in seconds; running two seconds past it lets the call end on its own.
        ShadowLooper.idleMainLooper(screen.talkTime + 2, TimeUnit.SECONDS);
        assertTrue("the talk time ends the call", screen.isFinishing());
        // Takes the screen through pause, stop and destroy before the test goes on.
        ringing.pause().stop().destroy();
    }

    @Test
    public void quickResponsesAreAddedEditedAndDeletedButTheDefaultsStay() {
        QuickResponseActivity quick = (QuickResponseActivity) openFromSettings(R.id.settings_quick_response);
        // Four default responses are listed before any are added.
        assertEquals(4, quick.QuickResponseDataList.size());
        // An empty entry keeps the dialog open; the two texts are saved and close it.
        for (String text : new String[]{"", "Call you back", "In a meeting"}) {
            quick.txt_add_contact.performClick();
            Dialog add = ShadowDialog.getLatestDialog();
            ((EditText) add.findViewById(R.id.et_response)).setText(text);
            add.findViewById(R.id.tv_save).performClick();
            assertEquals("an empty message is refused", text.isEmpty(), add.isShowing());
        }
        StartApp.settle();
        // Row 0 is a default and only shows a toast.
        row(quick.recyclerview_contacts, 0).findViewById(R.id.icon_view).performClick();
        assertEquals("Can not edit or delete default message", ShadowToast.getTextOfLatestToast());
        // Row 4, the first added response, is renamed; row 5, the second added, is then deleted.
        row(quick.recyclerview_contacts, 4).findViewById(R.id.name_text).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.ed_name)).setText("Call you back soon");
        edit.findViewById(R.id.txt_add).performClick();
        StartApp.settle();
        row(quick.recyclerview_contacts, 5).findViewById(R.id.icon_view).performClick();

        // The stored list holds the four defaults and the edited response: five entries, with
        // "Call you back soon" at index 4 and `message1` at index 0.
        List<String> stored = SP_Helper.getListString(app, "");
        assertEquals(5, stored.size());
        assertEquals("Call you back soon", stored.get(4));
        assertEquals(quick.getString(R.string.message1), stored.get(0));
    }

    @Test
    public void withTwoSimsTheDialogAsksUntilASimIsChosenInTheSettings() {
        // Adds a second SIM in slot 1 named "Carrier Two", so dialing must ask which SIM to use.
        HostPhone.insertSim(1, "Carrier Two");
        dialFromKeypad("1555000444");
        Dialog choice = ShadowDialog.getLatestDialog();
        assertEquals("Carrier Two", ((TextView) choice.findViewById(R.id.sim2_text_view)).getText().toString());
        // Cancelling the SIM choice places no call.
        choice.cancel();
        assertTrue("cancelling the choice dials nothing", outgoing().isEmpty());
        dialFromKeypad("1555000444");
        // The second SIM's row dials with the phone account handle id "2".
        ShadowDialog.getLatestDialog().findViewById(R.id.sim2_row).performClick();
        assertEquals("2", outgoing().get(0).extras.<PhoneAccountHandle>getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE).getId());

        Activity general = openFromSettings(R.id.settings_general);
        // In general settings, `share_layout` opens the SIM selection screen, where asking starts
        // checked.
        general.findViewById(R.id.share_layout).performClick();
        SimSelectionActivity sims = (SimSelectionActivity) start(shadowOf(general).getNextStartedActivity());
        assertTrue(sims.askCheckBox.isChecked());
        sims.sim1Row.performClick();
        sims.helpText.performClick();
        // Clears the recorded dialogs, so a null latest dialog proves no SIM question was shown.
        ShadowDialog.reset();
        dialFromKeypad("1555000111");
        assertEquals("SIM 1 is used without asking", null, ShadowDialog.getLatestDialog());
        // With SIM 1 chosen, the second outgoing call uses handle id "1".
        assertEquals("1", outgoing().get(1).extras.<PhoneAccountHandle>getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE).getId());

        // With both permissions denied, the SIM dialog asks for READ_PHONE_STATE first, and asks
        // for CALL_PHONE only once that one is granted.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        SimDailog dial = dialFromKeypad("1555000222");
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(dial).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        dial = dialFromKeypad("1555000222");
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(dial).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is reported by hand with request code 101; the number is then called with the
        // "+" that `dialFromKeypad` adds.
        dial.onRequestPermissionsResult(101, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("once granted, the number typed is called", "+1555000222", outgoing().get(2).address.getSchemeSpecificPart().trim());
    }

    @Test
    public void aCallReminderShowsItsNotificationWhoseCallActionDialsTheNumber() throws Exception {
        // Two reminders are sent; the second replaces the first under notification id 4245.
        for (String number : new String[]{"+15559990000", "+15550004444"}) {
            app.sendBroadcast(new Intent(app, ReminderBroadcastReceiver.class).putExtra("reminderNumber", number));
            StartApp.settle();
        }
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals("a new reminder replaces the one showing", 1, notifications.getActiveNotifications().length);
        Notification shown = shadowOf(notifications).getNotification(4245);
        // The title names Carol Davis, the contact that holds +15550004444.
        assertEquals("Call Reminder For \u2981 Carol Davis", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("CALL", shown.actions[0].title.toString());

        // The CALL action's PendingIntent starts NotificationHandlerService, which is built and
        // run here by hand; the activity it starts places the call and the notification is
        // removed.
        shown.actions[0].actionIntent.send();
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(NotificationHandlerService.class, service).create().startCommand(0, 1);
        start(shadowOf(app).getNextStartedActivity());
        assertEquals("+15550004444", outgoing().get(0).address.getSchemeSpecificPart().trim());
        assertEquals(0, notifications.getActiveNotifications().length);
    }

    private SimDailog dialFromKeypad(String digits) {
        tap(R.id.keyPadLabel);
        // Prefixes "+", so "1555000444" is dialed as "+1555000444"; the call button starts
        // SimDailog, which is returned.
        main.keypadTab.numberField.setText("+" + digits);
        main.findViewById(R.id.call_button).performClick();
        return (SimDailog) start(shadowOf(main).getNextStartedActivity());
    }

    private List<ShadowTelecomManager.OutgoingCallRecord> outgoing() {
        return shadowOf(app.getSystemService(TelecomManager.class)).getAllOutgoingCalls();
    }

    private int blockedRows() {
        // Counts every row in the system BlockedNumbers provider.
        return app.getContentResolver().query(BlockedNumbers.CONTENT_URI, null, null, null, null).getCount();
    }

    /** Taps the settings tab's entry and starts the screen it opens. */
    private Activity openFromSettings(int entry) {
        tap(R.id.settingsLabel);
        main.findViewById(entry).performClick();
        StartApp.settle();
        // Settles first, so an entry that starts its screen after a load is caught.
        return start(shadowOf(main).getNextStartedActivity());
    }

    private static Activity start(Intent intent) {
        Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        StartApp.settle();
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // A component class that is not in the build fails the test with an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** In the speed dial's dialog the user taps the contact choice and picks the row. */
    private void assign(SpeedDialActivity speed, int position) {
        // `view_0464` is the dialog's contact choice, which starts the picker for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_0464).performClick();
        pick(speed, position);
    }

    /** The picker the caller opened for a result: the user taps the row; its result goes back. */
    private static void pick(Activity caller, int position) {
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        SelectContactActivity picker = (SelectContactActivity) start(asked.intent);
        row(picker.recyclerview_contacts, position).performClick();
        assertTrue(picker.isFinishing());
        // Copies the picker's result code and intent back to the caller, as Android would deliver
        // them.
        shadowOf(caller).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StartApp.settle();
    }

    private void tap(int label) {
        ((View) main.findViewById(label).getParent()).performClick();
        StartApp.settle();
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
