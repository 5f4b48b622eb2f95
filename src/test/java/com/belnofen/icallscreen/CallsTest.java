/*
 * Robolectric tests that drive the app's call handling through its screens, its call notification
 * and its service. Each test starts from the @Before state: a CallService created by Robolectric
 * and bound to a PhoneTelecom, which rings or dials calls and reports their state, audio route and
 * a list of received commands. Calls get the ids "1", "2", "3" in the order they start within a
 * test, and the assertions depend on that. The tests act on the UI or deliver service intents,
 * call StartApp.settle(), and only then read state. Screens the app opens are popped from the
 * shadow application's queue of started activities and built with Robolectric.
 */
package com.belnofen.icallscreen;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.telecom.CallAudioState;
import android.view.View;
import android.bluetooth.BluetoothDevice;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import org.robolectric.shadows.ShadowBluetoothDevice;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.activity.CallinfoActivity;
import com.belnofen.icallscreen.utils.SP_Helper;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.activity.SimDailog;
import com.belnofen.icallscreen.incall.CallScreenController;
import com.belnofen.icallscreen.incall.CallScreenController3;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import android.content.pm.PackageInfo;
import com.belnofen.icallscreen.activity.SelectContactActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.telecom.Call;
import android.telecom.TelecomManager;

import com.belnofen.icallscreen.activity.CallScreenActivity;
import com.belnofen.icallscreen.service.CallService;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.PhoneTelecom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calls: Telecom (PhoneTelecom over Robolectric's InCallService) hands CallService its calls; the screens act on them. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    /**
     * The Robolectric application, whose shadow holds the queues of started activities and
     * services that the tests pop.
     */
    private Application app;
    /**
     * Created but never started by an intent, so presses on notification buttons reach it only
     * through the direct onStartCommand call in press.
     */
    private CallService service;
    /**
     * The fake telecom side bound to the service; tests read call states by id and the text of
     * recorded commands from it.
     */
    private PhoneTelecom telecom;

    /**
     * Runs before each test, so the three fields and the sample phone data are fresh for every
     * test.
     */
    @Before
    public void phoneWithTheAppAsDialer() {
        // Permissions and the host phone with its sample contacts come before the service, because
        // the service is created only after them.
        app = RuntimeEnvironment.getApplication();
        UserOnGuide.hasGrantedEverything();
        HostPhone.install();
        HostPhone.fillWithSamples();
        // Only create() runs, so the service has had no onStartCommand before a test.
        service = Robolectric.buildService(CallService.class).create().get();
        // The service must already exist here, since it is passed in to be bound.
        telecom = PhoneTelecom.bind(service);
        StartApp.settle();
    }

    /**
     * Static so that the static ringAndOpen can use it; it reads the notification posted under id
     * 4242, and tests expect null once the call's notification has been removed.
     */
    static Notification callNotification() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(4242);
    }

    /** The caller's name and number on the call notification, as the user reads it. */
    private String notificationText() {
        // contentView is a RemoteViews; applying it inflates real views, so the text is read as
        // the user would see it.
        View shown = callNotification().contentView.apply(app, new FrameLayout(app));
        return ((TextView) shown.findViewById(R.id.title)).getText() + " " + ((TextView) shown.findViewById(R.id.phoneNumber)).getText();
    }

    /** A call rings; the user opens the call screen from its notification. */
    static CallScreenActivity ringAndOpen(PhoneTelecom telecom, String number) throws Exception {
        // The call rings first, and the screen is opened only through the notification's
        // full-screen intent, the way the system would open it.
        telecom.ring(number);
        StartApp.settle();
        callNotification().fullScreenIntent.send();
        // Sending the PendingIntent only queues the start; the activity is built from that queued
        // intent, and setup takes it to the resumed state.
        CallScreenActivity screen = Robolectric.buildActivity(CallScreenActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        StartApp.settle();
        return screen;
    }

    /** The screen the app opened last, started as Android would. */
    private <T extends Activity> T next(Class<T> type) {
        // Pops one intent from the queue, so helpers and tests that pop intents must run in the
        // order the app starts screens; the assertion fails fast if another screen was started
        // first.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void anIncomingCallRingsIsAnsweredBySlidingAndEndsOnTheCallInfoScreen() throws Exception {
        // The first call of the test, so its id is "1".
        CallScreenActivity screen = ringAndOpen(telecom, "+15550001111");
        assertEquals("Alice Brown +15550001111", notificationText());
        assertEquals("Alice Brown", screen.uiSingleLineText.getText().toString());
        CallScreenController incoming = screen.incomingCallController;
        assertEquals(View.VISIBLE, incoming.slideToAnswer.getVisibility());
        // The slider completes without touch events, and settle lets the answer reach telecom
        // before the state is read.
        incoming.slideToAnswer.completeSlider();
        StartApp.settle();
        assertEquals(Call.STATE_ACTIVE, telecom.state("1"));
        View shown = callNotification().contentView.apply(app, new FrameLayout(app));
        // After answering, the notification is rebuilt with the ongoing layout: accept is gone and
        // the speaker control is shown.
        assertEquals("the notification turns ongoing, as after its own answer", View.GONE, shown.findViewById(R.id.accept_button).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.speak_on).getVisibility());
        assertEquals(View.GONE, incoming.rootLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.ongoingCallController.callContainer.getVisibility());

        // Clicking the control named speakerIcon ends the call here, as the removed notification
        // and the after-call screen show.
        screen.ongoingCallController.speakerIcon.performClick();
        StartApp.settle();
        assertNull("the call's notification is removed", callNotification());
        // The after-call screen is read only after two seconds of posted main-looper work have
        // run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        CallinfoActivity info = next(CallinfoActivity.class);
        assertEquals("Alice Brown", ((TextView) info.findViewById(R.id.callinfo_name)).getText().toString());
        assertEquals("Call ended", ((TextView) info.findViewById(R.id.callinfo_status)).getText().toString());
    }

    @Test
    public void declineQuickResponseAndRemindMeRejectTheRingingCall() throws Exception {
        // The number matches no sample contact, so the screen shows the bare number.
        CallScreenActivity screen = ringAndOpen(telecom, "+15557770000");
        assertEquals("+15557770000", screen.uiSingleLineText.getText().toString());
        screen.incomingCallController.declineText.performClick();
        StartApp.settle();
        // Declining an unanswered call disconnects it, and the after-call screen reports it as not
        // answered.
        assertEquals(Call.STATE_DISCONNECTED, telecom.state("1"));
        CallinfoActivity info = next(CallinfoActivity.class);
        assertEquals("Call not answered", ((TextView) info.findViewById(R.id.callinfo_status)).getText().toString());

        // The second call of the test, so its id is "2".
        screen = ringAndOpen(telecom, "+15550004444");
        screen.incomingCallController.messageLayout.performClick();
        RecyclerView messages = ShadowDialog.getLatestDialog().findViewById(R.id.rvContactList);
        // A RecyclerView creates no children until measured and laid out, so without these two
        // calls getChildAt would return null.
        messages.measure(0, 0);
        messages.layout(0, 0, 1000, 2000);
        // The dialog lists exactly the stored replies, so showing a reply twice or leaving one out
        // would break this count.
        assertEquals("each stored reply once", SP_Helper.getListString(app, "").size(), messages.getAdapter().getItemCount());
        String first = ((TextView) messages.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        messages.getChildAt(0).findViewById(R.id.tv_name).performClick();
        StartApp.settle();
        // Telecom records each command as its name followed by its arguments: here call id 2,
        // true, and the tapped reply text, so tapping a reply rejects with that message.
        assertEquals("rejectCall [2, true, " + first + "]", telecom.commands.get(telecom.commands.size() - 1));

        // The third call, id "3", used for the reminder flow.
        screen = ringAndOpen(telecom, "+15550004444");
        // The dialog is opened, dismissed and opened again to show that reopening does not add the
        // choices a second time.
        screen.incomingCallController.reminderLayout.performClick();
        ShadowDialog.getLatestDialog().dismiss();
        screen.incomingCallController.reminderLayout.performClick();
        RecyclerView durations = ShadowDialog.getLatestDialog().findViewById(R.id.rvContactList);
        durations.measure(0, 0);
        durations.layout(0, 0, 1000, 2000);
        assertEquals("the four choices, however often opened", 4, durations.getAdapter().getItemCount());
        // The first duration choice rejects the call and sets an alarm.
        durations.getChildAt(0).findViewById(R.id.tv_name).performClick();
        StartApp.settle();
        assertEquals(Call.STATE_DISCONNECTED, telecom.state("3"));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        // 300000 ms is five minutes after now; the 5000 ms tolerance covers the time that passes
        // between scheduling and this check.
        assertEquals(SystemClock.elapsedRealtime() + 300000, alarm.triggerAtTime, 5000);
    }

    @Test
    public void theNotificationsButtonsAnswerSwitchTheSpeakerAndHangUp() throws Exception {
        // No call screen is opened; everything in this test goes through the notification.
        telecom.ring("+15550002222");
        StartApp.settle();
        assertEquals("Bob Carter +15550002222", notificationText());
        press(R.id.accept_button);
        assertEquals(Call.STATE_ACTIVE, telecom.state("1"));
        // Answering from the notification leaves the audio on the earpiece.
        assertEquals(CallAudioState.ROUTE_EARPIECE, telecom.audio().getRoute());
        press(R.id.speak_on);
        assertEquals(CallAudioState.ROUTE_SPEAKER, telecom.audio().getRoute());
        press(R.id.speak_off);
        assertEquals(CallAudioState.ROUTE_EARPIECE, telecom.audio().getRoute());
        // refect_button is the hang-up button of the notification; the call ends and the
        // notification is removed.
        press(R.id.refect_button);
        assertEquals(Call.STATE_DISCONNECTED, telecom.state("1"));
        assertNull(callNotification());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Drains the whole queue and counts after-call screens, so a second start of that screen
        // for the same call would fail the count.
        int afterCallScreens = 0;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(CallinfoActivity.class.getName())) afterCallScreens++;
        }
        assertEquals("one after-call screen", 1, afterCallScreens);
    }

    /** Taps a button of the call notification: its PendingIntent starts CallService with the button's action. */
    private void press(int button) throws Exception {
        // The current notification is inflated again for each press, because its layout changes
        // with the call state.
        View shown = callNotification().contentView.apply(app, new FrameLayout(app));
        assertEquals(View.VISIBLE, shown.findViewById(button).getVisibility());
        shown.findViewById(button).performClick();
        // The click fires the button's PendingIntent, which Robolectric records as a started
        // service; that intent is popped here.
        Intent command = shadowOf(app).getNextStartedService();
        // The intent is delivered by hand with flags 0 and start id 1, since the service was never
        // started through Robolectric.
        service.onStartCommand(command, 0, 1);
        StartApp.settle();
    }

    @Test
    public void anOutgoingCallFromTheKeypadDialsGoesActiveAndItsButtonsActOnTheCall() throws Exception {
        // Placing a call from the keypad: the test opens the keypad through the parent of its
        // label, enters digits by their view tags, then presses call.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
        ((View) main.findViewById(R.id.keyPadLabel).getParent()).performClick();
        main.findViewById(R.id.key_zero).performLongClick();
        for (char digit : "15550004444".toCharArray()) main.findViewById(R.id.dialpad_container).findViewWithTag(String.valueOf(digit)).performClick();
        main.findViewById(R.id.call_button).performClick();
        // The call is placed only once the SIM dialog that the call button started is set up; the
        // test reads the last outgoing call only after that.
        Robolectric.buildActivity(SimDailog.class, shadowOf(main).getNextStartedActivity()).setup();
        // Robolectric's TelecomManager shadow records the placed call; its number is passed to
        // telecom.dial so the service learns of the outgoing call, and its id is kept.
        String placed = shadowOf(app.getSystemService(TelecomManager.class)).getLastOutgoingCall().address.getSchemeSpecificPart().trim();
        String id = telecom.dial(placed);
        StartApp.settle();
        CallScreenActivity screen = next(CallScreenActivity.class);
        StartApp.settle();
        assertEquals("Carol Davis", screen.uiSingleLineText.getText().toString());
        // Before the far end answers, the timer view shows the dialing text and not a time.
        assertEquals(screen.getString(R.string.call_state_dialing), screen.uiChronometer.getText().toString());

        telecom.setState(id, Call.STATE_ACTIVE);
        // A Chronometer only ticks while its window is visible, which Robolectric does not signal
        // by itself.
        screen.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE); // the window shows, so its timer ticks
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        // After 65 seconds of looper time the display reads 01:05; the pattern also accepts 01:04
        // and 01:06 to absorb one tick of drift either way.
        assertTrue(screen.uiChronometer.getText().toString().matches("01:0[456]"));

        CallScreenController3 ongoing = screen.ongoingCallController;
        // As asserted, the control named keypadButton mutes the call.
        ongoing.keypadButton.performClick();
        assertTrue("mute", telecom.audio().isMuted());
        // With no headset connected, this button switches between speaker and earpiece: the first
        // press gives speaker, the second earpiece again.
        ongoing.bluetoothButton.performClick();
        StartApp.settle();
        assertEquals(CallAudioState.ROUTE_SPEAKER, telecom.audio().getRoute());
        ongoing.bluetoothButton.performClick();
        StartApp.settle();
        assertEquals(CallAudioState.ROUTE_EARPIECE, telecom.audio().getRoute());
        BluetoothDevice headset = ShadowBluetoothDevice.newInstance("00:11:22:33:AA:BB");
        shadowOf(headset).setName("Headset");
        // Once a headset is connected, the same button opens a dialog listing devices by name, and
        // choosing one routes audio to Bluetooth.
        telecom.connectBluetooth(headset);
        StartApp.settle();
        ongoing.bluetoothButton.performClick();
        LinearLayout devices = ShadowDialog.getLatestDialog().findViewById(R.id.v2);
        assertEquals("Headset", ((TextView) devices.getChildAt(0).findViewById(R.id.device_bluetooth_name)).getText().toString());
        devices.getChildAt(0).performClick();
        StartApp.settle();
        assertEquals(CallAudioState.ROUTE_BLUETOOTH, telecom.audio().getRoute());

        // Hold toggles: the first press holds the call and the timer shows the on-hold text, the
        // second makes the call active again.
        ongoing.holdButton.performClick();
        StartApp.settle();
        assertEquals(Call.STATE_HOLDING, telecom.state(id));
        assertEquals(screen.getString(R.string.call_state_on_hold), screen.uiChronometer.getText().toString());
        ongoing.holdButton.performClick();
        StartApp.settle();
        assertEquals(Call.STATE_ACTIVE, telecom.state(id));

        // Opens the in-call keypad; each key typed there goes to the input field and is sent as a
        // DTMF tone on call 1.
        ongoing.swapLayout.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.callLayout).getVisibility());
        screen.findViewById(R.id.action_dial).performClick();
        screen.findViewById(R.id.action_history).performClick();
        assertEquals("1#", ((TextView) screen.findViewById(R.id.inputText)).getText().toString());
        // Recorded as the call id then the character, for example "playDtmfTone [1, #]" for the
        // second key.
        assertTrue(telecom.commands.contains("playDtmfTone [1, 1]"));
        assertTrue(telecom.commands.contains("playDtmfTone [1, #]"));

        ongoing.speakerIcon.performClick();
        StartApp.settle();
        assertEquals(Call.STATE_DISCONNECTED, telecom.state(id));
    }

    @Test
    public void withTheAnnouncerAndFlashOnARingingCallerIsSpokenAndBlinksUntilAnswered() throws Exception {
        // Both preferences are set before the call rings, because the service reacts to them as
        // the ringing begins.
        PrefManager prefs = new PrefManager(app);
        prefs.setBoolean("speak_name", true);
        prefs.setBoolean(Utils.LED_FLASH, true);
        String id = telecom.ring("+15550001111");
        StartApp.settle();
        TrueCallApplication application = (TrueCallApplication) app;
        // Robolectric's TextToSpeech shadow does not initialize by itself, so its init listener is
        // fired with SUCCESS by hand; the announcement is spoken only after that.
        shadowOf(application.tts.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the speech engine is ready
        assertEquals("Alice Brown is calling", shadowOf(application.tts.textToSpeech).getLastSpokenText());
        assertTrue(service.flashActive);

        // PICK is the answer action, delivered straight to the service as a notification button
        // would.
        Intent answer = new Intent(app, CallService.class).setAction("PICK");
        // Answering stops the speech and turns the flash off, as the next asserts check.
        service.onStartCommand(answer, 0, 1);
        StartApp.settle();
        assertEquals(Call.STATE_ACTIVE, telecom.state(id));
        assertTrue(shadowOf(application.tts.textToSpeech).isStopped());
        assertFalse(service.flashActive);
    }

    @Test
    public void addCallDialsThePickedContactOnceWithTwoCallsAndStillWhenTheCallEndedMeanwhile() {
        // One active call and one waiting call: adding a call from the picker must place exactly
        // one outgoing call.
        CallScreenActivity screen = activeCall("+15550004444");
        waiting("+15550002222");
        screen.ongoingCallController.callingLayout.performClick();
        pickAlice(shadowOf(screen).getNextStartedActivityForResult());
        assertEquals("two calls going on, one call placed", 1, shadowOf(app.getSystemService(TelecomManager.class)).getAllOutgoingCalls().size());

        // With call 2 gone, the picker is opened again, then call 1 also ends while it is open;
        // the pick still places a call, making two outgoing calls in total.
        telecom.setState("2", Call.STATE_DISCONNECTED);
        screen.ongoingCallController.callingLayout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        telecom.setState("1", Call.STATE_DISCONNECTED);
        StartApp.settle();
        pickAlice(pick);
        assertEquals("the call ended while choosing, the contact is still called", 2, shadowOf(app.getSystemService(TelecomManager.class)).getAllOutgoingCalls().size());
    }

    /** The add-call picker opened for the result, where the user taps Alice Brown. */
    private SelectContactActivity pickAlice(ShadowActivity.IntentForResult pick) {
        // The add-call picker is expected to be started with request code 5000.
        assertEquals(5000, pick.requestCode);
        SelectContactActivity picker = Robolectric.buildActivity(SelectContactActivity.class, pick.intent).setup().get();
        StartApp.settle();
        RecyclerView contacts = picker.findViewById(R.id.recyclerview_contacts);
        contacts.measure(0, 0);
        contacts.layout(0, 0, 1000, 2000);
        // Only laid-out children are scanned; if the sample contact's row were not among them,
        // nothing would be clicked and the test's later asserts would fail.
        for (int i = 0; i < contacts.getChildCount(); i++) {
            if (((TextView) contacts.getChildAt(i).findViewById(R.id.title_text)).getText().toString().equals("Alice Brown")) contacts.getChildAt(i).performClick();
        }
        return picker;
    }

    /** An outgoing call to the number that the far end answers, on the call screen the app opens for it. */
    private CallScreenActivity activeCall(String number) {
        // The id returned by dial is made active at once, so the screen opens on an answered
        // outgoing call.
        telecom.setState(telecom.dial(number), Call.STATE_ACTIVE);
        StartApp.settle();
        CallScreenActivity screen = next(CallScreenActivity.class);
        StartApp.settle();
        return screen;
    }

    /** A second call rings while one is going: the call screen the app opens for it. */
    private CallScreenActivity waiting(String number) {
        telecom.ring(number);
        StartApp.settle();
        CallScreenActivity screen = next(CallScreenActivity.class);
        StartApp.settle();
        return screen;
    }

    /**
     * true expects VISIBLE and false expects GONE, so an INVISIBLE view fails either way.
     */
    private static void assertShown(boolean shown, View... views) {
        for (View view : views) assertEquals(shown ? View.VISIBLE : View.GONE, view.getVisibility());
    }

    @Test
    public void aSecondCallWaitsAndIsAnsweredWithTheFirstOnHoldThenTheButtonsAreForTwoCalls() {
        CallScreenController3 ongoing = activeCall("+15550004444").ongoingCallController;
        // With a single call, the add-call and hold controls are shown and the two-call controls
        // are hidden.
        assertShown(true, ongoing.callingLayout, ongoing.holdButton);
        assertShown(false, ongoing.conferenceLayout, ongoing.holdLayout);

        CallScreenActivity screen = waiting("+15550001111");
        CallScreenController incoming = screen.incomingCallController;
        assertShown(true, incoming.rootLayout, incoming.waitingCallLayout);
        assertShown(false, incoming.slideToAnswer, incoming.declineText, incoming.iconButtonsLayout);
        // Answering the waiting call this way puts call 1 on hold and makes call 2 active, and the
        // controls switch to the two-call set.
        incoming.answerAltButton.performClick();
        StartApp.settle();
        assertEquals(Call.STATE_HOLDING, telecom.state("1"));
        assertEquals(Call.STATE_ACTIVE, telecom.state("2"));
        ongoing = screen.ongoingCallController;
        assertShown(false, incoming.rootLayout, ongoing.callingLayout, ongoing.holdButton);
        assertShown(true, ongoing.conferenceLayout, ongoing.holdLayout, ongoing.callContainer);
    }

    @Test
    public void aWaitingCallIsDeclinedOrAnsweredInPlaceOfTheOngoingOne() {
        activeCall("+15550004444");
        // As asserted, this button ends the waiting call 2 and leaves call 1 active.
        waiting("+15550001111").incomingCallController.endAndAnswerButton.performClick();
        StartApp.settle();
        assertEquals(Call.STATE_DISCONNECTED, telecom.state("2"));
        assertEquals(Call.STATE_ACTIVE, telecom.state("1"));
        // No after-call screen starts while another call is still going on.
        assertNull("no after-call screen while a call goes on", shadowOf(app).getNextStartedActivity());

        CallScreenActivity screen = waiting("+15550002222");
        // This button ends call 1 and makes the third call active, so the controls go back to the
        // single-call set.
        screen.incomingCallController.answerWaitingButton.performClick();
        StartApp.settle();
        assertEquals(Call.STATE_DISCONNECTED, telecom.state("1"));
        assertEquals(Call.STATE_ACTIVE, telecom.state("3"));
        assertShown(true, screen.ongoingCallController.callingLayout, screen.ongoingCallController.holdButton);
        assertShown(false, screen.ongoingCallController.conferenceLayout, screen.ongoingCallController.holdLayout);
    }

    @Test
    public void addCallDialsThePickedContactThenSwapsAndMergesIntoAConferenceListingBoth() {
        CallScreenActivity screen = activeCall("+15550004444");
        // While the only call is held, add call opens no picker, so isNewCallPending stays false;
        // the call is then taken off hold.
        screen.ongoingCallController.holdButton.performClick();
        StartApp.settle();
        screen.ongoingCallController.callingLayout.performClick();
        assertFalse("a held call opens no picker", CallScreenController3.isNewCallPending);
        screen.ongoingCallController.holdButton.performClick();
        StartApp.settle();

        screen.ongoingCallController.callingLayout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        SelectContactActivity picker = pickAlice(pick);
        // Picking the contact places a call to that contact's number and finishes the picker.
        String placed = shadowOf(app.getSystemService(TelecomManager.class)).getLastOutgoingCall().address.getSchemeSpecificPart();
        assertEquals("+15550001111", placed);
        assertTrue(picker.isFinishing());
        // The picker's result is handed back by hand; after that the screen shows the two-call
        // controls.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertShown(true, screen.ongoingCallController.conferenceLayout, screen.ongoingCallController.holdLayout);

        // The placed call is reported through telecom, which puts call 1 on hold; the app opens a
        // new call screen for it.
        String added = telecom.dial(placed);
        StartApp.settle();
        assertEquals(Call.STATE_HOLDING, telecom.state("1"));
        screen = next(CallScreenActivity.class);
        telecom.setState(added, Call.STATE_ACTIVE);
        StartApp.settle();
        CallScreenController3 ongoing = screen.ongoingCallController;
        // holdLayout swaps the calls: call 1 becomes active and the added call is held.
        ongoing.holdLayout.performClick();
        StartApp.settle();
        assertEquals(Call.STATE_ACTIVE, telecom.state("1"));
        assertEquals(Call.STATE_HOLDING, telecom.state(added));

        ongoing.conferenceLayout.performClick();
        StartApp.settle();
        // Merging sends one conference command with both call ids.
        assertEquals("conference [1, 2]", telecom.commands.get(telecom.commands.size() - 1));
        screen = next(CallScreenActivity.class);
        StartApp.settle();
        // Tapping the caller image lists the conference members, in the order their calls started.
        screen.uiCircleImage.performClick();
        RecyclerView members = ShadowDialog.getLatestDialog().findViewById(R.id.rvCallList);
        members.measure(0, 0);
        members.layout(0, 0, 1000, 2000);
        assertEquals(2, members.getChildCount());
        assertEquals("Carol Davis", ((TextView) members.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Alice Brown", ((TextView) members.getChildAt(1).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theAfterCallScreenCallsBackMessagesOpensWhatsAppBlocksAndOpensTheApp() {
        // The call is disconnected without being answered, and the after-call screen is started
        // with no looper idling first.
        telecom.setState(telecom.ring("+15550002222"), Call.STATE_DISCONNECTED); // the caller gives up
        StartApp.settle();
        Intent after = shadowOf(app).getNextStartedActivity();
        assertEquals(CallinfoActivity.class.getName(), after.getComponent().getClassName());

        // Each button finishes the screen or starts another, so a fresh screen is built from the
        // same intent for every check.
        CallinfoActivity info = Robolectric.buildActivity(CallinfoActivity.class, after).setup().get();
        info.findViewById(R.id.callinfo_call).performClick();
        assertEquals("+15550002222", shadowOf(app.getSystemService(TelecomManager.class)).getLastOutgoingCall().address.getSchemeSpecificPart());
        assertTrue(info.isFinishing());

        info = Robolectric.buildActivity(CallinfoActivity.class, after).setup().get();
        info.findViewById(R.id.callinfo_message).performClick();
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+15550002222", sms.getDataString());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // The package must be installed for the button to open its link with the caller's number.
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        info = Robolectric.buildActivity(CallinfoActivity.class, after).setup().get();
        info.findViewById(R.id.callinfo_whatsapp).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=+15550002222", shadowOf(app).getNextStartedActivity().getDataString());

        info = Robolectric.buildActivity(CallinfoActivity.class, after).setup().get();
        info.findViewById(R.id.callinfo_open_app).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        info = Robolectric.buildActivity(CallinfoActivity.class, after).setup().get();
        info.findViewById(R.id.callinfo_close).performClick();
        assertTrue(info.isFinishing());

        info = Robolectric.buildActivity(CallinfoActivity.class, after).setup().get();
        info.findViewById(R.id.callinfo_block).performClick();
        assertTrue(info.isFinishing());
        // ring returns null for a blocked number, so after blocking the number no call is created.
        assertNull("the number now rings no more", telecom.ring("+15550002222"));
    }
}
