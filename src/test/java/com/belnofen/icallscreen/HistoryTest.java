/*
 * Robolectric tests of the app's history screens on a phone that HostPhone fills with three
 * contacts and four calls. The setup method grants the guide, registers the providers and inserts
 * the rows, in that order. Most tests then open MainActivity through start and reach a screen by
 * tapping a tab label and a list row. Each next screen is built from the intent the previous one
 * started, and StartApp.settle follows each step before any view is read. The started and chosen
 * helpers turn a click into the intent it launched, so each button is checked by where it goes
 * rather than by its view name.
 */
package com.belnofen.icallscreen;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.activity.CallLogActivity;
import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.activity.MostContactedActivity;
import com.belnofen.icallscreen.activity.SimDailog;
import com.belnofen.icallscreen.activity.WallpaperActivity;
import com.belnofen.icallscreen.model.ContactHistoryBean;
import com.belnofen.icallscreen.service.CallLogNotificationsService;
import com.belnofen.icallscreen.service.CallService;
import com.belnofen.icallscreen.service.NotificationHandlerService;
import com.belnofen.icallscreen.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4 on HostPhone's contacts and calls: call log, call and contact details, most contacted, missed-call notification. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Custom data-row mimetypes. addData attaches them to a contact, and the detail screens' voice
     * and video buttons must launch intents carrying exactly these types.
     */
    private static final String VOIP = "vnd.android.cursor.item/vnd.com.whatsapp.voip.call";
    private static final String VIDEO = "vnd.android.cursor.item/vnd.com.whatsapp.video.call";
    private Application app;
    /**
     * Only start assigns this, so tap, openContact and the recents rows need start first; the
     * most-contacted test never calls it.
     */
    private MainActivity main;

    /**
     * The providers must be registered before fillWithSamples, because its rows go in through the
     * ContentResolver and resolve to the registered provider.
     */
    @Before
    public void startOnAPhoneWithData() {
        app = RuntimeEnvironment.getApplication();
        UserOnGuide.hasGrantedEverything();
        HostPhone.install();
        HostPhone.fillWithSamples();
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
    }

    @Test
    public void callLogFromRecentsShowsAllAndMissedAndDeletes() {
        CallLogActivity log = openCallLog();
        // The order is newest first by the sample times of 5, 30, 90 and 600 minutes ago. Only the
        // +15550004444 call has the missed type, so the missed list holds that single call.
        assertEquals(List.of("+15550001111", "+15550002222", "+15550004444", "+15559998888"), numbers(log.allAdapter.items));
        assertEquals(List.of("+15550004444"), numbers(log.missedAdapter.items));

        // Child 1 of the segmented control is the missed segment. Clicking it swaps which frame is
        // visible, and child 0 switches back before the delete.
        log.segmentedControl.getChildAt(1).performClick();
        StartApp.settle();
        assertEquals(View.VISIBLE, log.secondFrame.getVisibility());
        assertEquals(View.GONE, log.firstFrame.getVisibility());

        log.segmentedControl.getChildAt(0).performClick();
        StartApp.settle();
        // Row 3 is the oldest call, +15559998888. Clicking the view with this numeric id in that
        // row must remove it from the call log, which drops from four rows to three.
        row(log.allList, 3).findViewById(2131362257).performClick();
        StartApp.settle();
        assertEquals(3, app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null).getCount());
        assertEquals("the observer reloads the lists", 3, log.allAdapter.getItemCount());
    }

    private CallLogActivity openCallLog() {
        start();
        tap(R.id.recentsLable);
        // The last item of the recents adapter is the load-more row, so its position is the item
        // count minus one.
        row(main.missedCalls.contactList, main.missedCalls.adapter.getItemCount() - 1).findViewById(R.id.buttonLoadMore).performClick();
        return open(CallLogActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void callDetailFromRecentsShowsTheCallsAndActs() {
        // Row 0 of recents is Alice's call, the newest at 5 minutes ago. These extra rows
        // therefore go on raw contact 1, Alice's, so her detail screen has a voice, a video and an
        // email entry to act on.
        addData(1, VOIP, "+15550001111");
        addData(1, VIDEO, "+15550001111");
        addData(1, "vnd.android.cursor.item/email_v2", "alice@example.com");
        start();
        tap(R.id.recentsLable);
        ContactHistoryBean alice = (ContactHistoryBean) main.missedCalls.adapter.items.get(0);
        row(main.missedCalls.contactList, 0).findViewById(R.id.call_type_icon).performClick();
        CallHistoryDetailActivity detail = open(CallHistoryDetailActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Alice Brown", detail.contactNameText.getText().toString());
        // The sample call lasted 62 seconds, which is shown as "1 min 2 sec". The expected time is
        // formatted by the same Utils.getTimeStr from the bean's own date, so the assertion does
        // not depend on the clock.
        assertEquals(List.of(Utils.getTimeStr(alice.getDetails().get(0).callDate), "Incoming Call", "1 min 2 sec"),
                texts(((ViewGroup) detail.findViewById(R.id.callHistoryDetails)).getChildAt(0), R.id.tvTime, R.id.tvType, R.id.tvDuration));

        // Each click consumes the next started intent, so each assertion sees only the intent its
        // own button launched.
        assertEquals("+15550001111", started(detail, R.id.spam).getStringExtra("num"));
        assertEquals(SimDailog.class.getName(), started(detail, R.id.cv_view_contact).getComponent().getClassName());
        // The number's plus sign appears percent-encoded as %2B in the sms URI's string form.
        assertEquals("sms:%2B15550001111", started(detail, R.id.cvcopyNumber).getDataString());
        assertEquals("+15550001111@s.whatsapp.net", started(detail, R.id.messageLayout).getStringExtra("jid"));
        assertEquals(VOIP, started(detail, R.id.whatsAppCall).getType());
        assertEquals(VIDEO, started(detail, R.id.smsLayout).getType());
        // This button opens a chooser; chosen unwraps the intent inside it, and its
        // scheme-specific part carries the contact's email address.
        assertEquals("alice@example.com", chosen(started(detail, R.id.cvcallRecording)).getData().getSchemeSpecificPart());
        assertEquals("text/x-vcard", chosen(started(detail, R.id.tv_video_whatsAppvideocall)).getType());
        assertEquals("content://com.android.contacts/contacts/1", started(detail, R.id.tv_edit_contact).getDataString());
        assertEquals(WallpaperActivity.class.getName(), started(detail, R.id.tv_delete_history).getComponent().getClassName());

        // A long click on the number copies it to the clipboard as the first item of the primary
        // clip.
        detail.phoneNumberText.performLongClick();
        assertEquals("+15550001111", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        // Blocking toggles: the first click blocks the number and relabels the view, and the
        // second click unblocks it again.
        detail.blockText.performClick();
        assertTrue(Utils.isBlocked(app, "+15550001111"));
        assertEquals("Unblock this Caller", detail.blockText.getText().toString());
        detail.blockText.performClick();
        assertFalse(Utils.isBlocked(app, "+15550001111"));
        detail.favouriteText.performClick();
        assertEquals("one tap unstars the starred contact", "Add to Favourites", detail.favouriteText.getText().toString());
        // Alice was added starred, so after the single tap her contact, id 1, must no longer be a
        // favourite.
        assertFalse(Utils.checkFavouriteHistory(app, 1));
        detail.callLayout.performClick();
        // Tapping the call layout finishes the detail screen.
        assertTrue(detail.isFinishing());

        // Row 1 is the outgoing call to +15550002222, one of Bob's two numbers.
        row(main.missedCalls.contactList, 1).findViewById(R.id.call_type_icon).performClick();
        CallHistoryDetailActivity bob = open(CallHistoryDetailActivity.class, shadowOf(main).getNextStartedActivity());
        // Bob has two numbers, so this click shows a popup that lists them instead of starting an
        // activity; the popup is read back through the application's shadow.
        bob.findViewById(R.id.cv_view_contact).performClick();
        ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.parentdetaILLayout)).getChildAt(0).performClick();
        assertEquals("one tap on a number of the call picker, one call", 1, shadowOf(app.getSystemService(TelecomManager.class)).getAllOutgoingCalls().size());
    }

    @Test
    public void anUnknownCallersDetailShowsItsCallAndHasNoContactToShare() {
        start();
        tap(R.id.recentsLable);
        // Row 3 is +15559998888, which matches no contact, so the screen shows "Unknown". Its 15
        // seconds are under a minute, so no minute part is shown.
        row(main.missedCalls.contactList, 3).findViewById(R.id.call_type_icon).performClick();
        CallHistoryDetailActivity detail = open(CallHistoryDetailActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(List.of("Unknown", "+15559998888"), List.of(detail.contactNameText.getText().toString(), detail.phoneNumberText.getText().toString()));
        assertEquals("15 sec", texts(((ViewGroup) detail.findViewById(R.id.callHistoryDetails)).getChildAt(0), R.id.tvDuration).get(0));
        // With no saved contact there is no vCard to share, so this button only shows a toast,
        // while messaging the raw number still works.
        detail.findViewById(R.id.tv_video_whatsAppvideocall).performClick();
        assertEquals("Contact not saved.", ShadowToast.getTextOfLatestToast());
        assertEquals("sms:%2B15559998888", started(detail, R.id.cvcopyNumber).getDataString());
    }

    @Test
    public void contactDetailFromContactsShowsNumbersAndEmailsAndActs() {
        addData(3, VOIP, "+15550004444");
        addData(3, VIDEO, "+15550004444");
        addData(3, "vnd.android.cursor.item/email_v2", "carol@example.com");
        start();
        // Position 2 of the contacts tab is Carol, after Alice and Bob.
        ContactDetailActivity carol = openContact(2);
        // HostPhone types every phone row as mobile, which is where the "Mobile" label comes from.
        assertEquals(List.of("Mobile", "+15550004444"), texts(((ViewGroup) carol.findViewById(R.id.detail_container)).getChildAt(0), R.id.txt_detail_type, R.id.txt_detail_contact));
        assertEquals(List.of("carol@example.com"), texts(((ViewGroup) carol.findViewById(R.id.parent_email)).getChildAt(0), R.id.email));

        ((ViewGroup) carol.findViewById(R.id.detail_container)).getChildAt(0).performClick();
        // Tapping a number row places the call through TelecomManager rather than starting an
        // activity, so the number is read from the recorded outgoing call.
        assertEquals("+15550004444", shadowOf(app.getSystemService(TelecomManager.class)).getAllOutgoingCalls().get(0).address.getSchemeSpecificPart());
        assertEquals("+15550004444", started(carol, R.id.favouriteCard).getStringExtra("num"));
        assertEquals("sms:%2B15550004444", started(carol, R.id.whatsapp_video).getDataString());
        assertEquals("+15550004444@s.whatsapp.net", started(carol, R.id.call_cv).getStringExtra("jid"));
        assertEquals(VOIP, started(carol, R.id.sms_cv).getType());
        assertEquals(VIDEO, started(carol, R.id.email_cv).getType());
        assertEquals("carol@example.com", chosen(started(carol, R.id.messageCard)).getData().getSchemeSpecificPart());
        // Sharing sends the contact's vCard as a stream URI built from its lookup key, wrapped in
        // a chooser.
        assertEquals("content://com.android.contacts/contacts/as_vcard/lookup-3",
                chosen(started(carol, R.id.whatsapp_id)).getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals("content://com.android.contacts/contacts/3", started(carol, R.id.message_text).getDataString());
        carol.blockText.performClick();
        assertTrue(Utils.isBlocked(app, "+15550004444"));
        carol.blockText.performClick();
        assertFalse(Utils.isBlocked(app, "+15550004444"));
    }

    @Test
    public void theMessagePickerOfAContactWithAnEmailListsEachNumberOnce() {
        // Bob's email adds one more data row to his contact, and the picker must still show his
        // two numbers once each rather than one entry per data row.
        addData(2, "vnd.android.cursor.item/email_v2", "bob@example.com");
        start();
        ContactDetailActivity bob = openContact(1);
        bob.whatsappVideoText.performClick();
        // The popup's list container is found by this numeric id; child 1 is Bob's second number,
        // +15550003333.
        ViewGroup picker = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(2131362346);
        assertEquals(2, picker.getChildCount());
        picker.getChildAt(1).performClick();
        assertEquals("sms:%2B15550003333", shadowOf(bob).getNextStartedActivity().getDataString());
    }

    @Test
    public void mostContactedCountsEachNumbersCallsAndCallsOne() {
        // Together with the sample outgoing call, these two calls give +15550002222 three calls.
        // That makes "Bob Carter (3)", while Alice and Carol keep one call each.
        HostPhone.addCall("+15550002222", CallLog.Calls.INCOMING_TYPE, 2, 10);
        HostPhone.addCall("+15550002222", CallLog.Calls.MISSED_TYPE, 3, 0);
        // Opened directly with a null intent, so Robolectric supplies a default launch intent and
        // MainActivity is never started here.
        MostContactedActivity most = open(MostContactedActivity.class, null);
        RecyclerView list = most.findViewById(R.id.callhistory_recyclerview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(texts(row(list, i), R.id.txtContactListName).get(0));
        // The natural string order puts the unknown-name row last, because its text begins with a
        // later letter than the three names. The adapter's own order is not asserted.
        rows.sort(null);
        assertEquals(List.of("Alice Brown (1)", "Bob Carter (3)", "Carol Davis (1)", app.getString(R.string.unknown_name)), rows);
        // Row 0 is taken in adapter order, not sorted order; tapping its card places exactly one
        // outgoing call.
        row(list, 0).findViewById(R.id.card_view).performClick();
        assertEquals(1, shadowOf(app.getSystemService(TelecomManager.class)).getAllOutgoingCalls().size());
    }

    @Test
    public void aMissedCallIsNotifiedItsActionsCallBackAndMessageAndRecentsResetTheCount() {
        start();
        Robolectric.buildService(CallService.class).create();
        Notification single = missedCall("+15550003333");
        // +15550003333 is Bob's second number, so the single missed call is titled by count and
        // its text names the contact.
        assertEquals(List.of("Missed Call", "Bob Carter"), List.of(single.extras.getString(Notification.EXTRA_TITLE), single.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        assertEquals(MainActivity.class.getName(), shadowOf(single.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue((single.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // Action 0 is call-back. Running NotificationHandlerService with its saved intent must
        // start SimDailog with the number and clear every posted notification.
        Intent callBack = shadowOf(single.actions[0].actionIntent).getSavedIntent();
        Robolectric.buildService(NotificationHandlerService.class, callBack).create().startCommand(0, 1);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(List.of(SimDailog.class.getName(), "+15550003333"), List.of(dial.getComponent().getClassName(), dial.getStringExtra("num")));
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        // Action 1 is message, which opens an sms URI for the missed number.
        Intent message = shadowOf(single.actions[1].actionIntent).getSavedIntent();
        Robolectric.buildService(NotificationHandlerService.class, message).create().startCommand(0, 1);
        assertEquals("sms:%2B15550003333", shadowOf(app).getNextStartedActivity().getDataString());

        // Clearing the notification did not reset the missed count, so this second call makes the
        // count 2. The notification switches to the plural title and a count text.
        Notification second = missedCall("+15559998888");
        assertEquals(List.of("Missed Calls", "2 Missed calls"), List.of(second.extras.getString(Notification.EXTRA_TITLE), second.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        assertEquals("a count has no call-back or message action", null, second.actions);
        // Opening the recents tab resets the count, so the next missed call is reported as a
        // single one again.
        tap(R.id.recentsLable);
        assertEquals("Missed Call", missedCall("+15559998888").extras.getString(Notification.EXTRA_TITLE));
    }

    /** Logs a missed call and lets telecom tell the default dialer, as the phone does; returns the notification shown. */
    private Notification missedCall(String number) {
        HostPhone.addCall(number, CallLog.Calls.MISSED_TYPE, 0, 0);
        // Telecom announces a missed call to the default dialer with this broadcast, carrying the
        // number as an extra.
        app.sendBroadcast(new Intent(TelecomManager.ACTION_SHOW_MISSED_CALLS_NOTIFICATION).putExtra(TelecomManager.EXTRA_NOTIFICATION_PHONE_NUMBER, number));
        StartApp.settle();
        // The broadcast must lead to CallLogNotificationsService being started. Robolectric
        // records that start without running it, so the service is built and run here with the
        // recorded intent.
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(CallLogNotificationsService.class.getName(), update.getComponent().getClassName());
        Robolectric.buildService(CallLogNotificationsService.class, update).create().startCommand(0, 1);
        StartApp.settle();
        // The notification is looked up by id 4244; if nothing was posted under that id the result
        // is null, and the callers' first dereference fails.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4244);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent makes Robolectric build a default launch intent for the activity.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StartApp.settle();
        return activity;
    }

    private ContactDetailActivity openContact(int position) {
        tap(R.id.contactsLable);
        // This reads the contacts tab through the static field on MainActivity, so it only works
        // after start has created main and the contacts label has been tapped.
        row(MainActivity.contactsTab.recyclerView, position).performClick();
        return open(ContactDetailActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private static Intent started(Activity activity, int view) {
        activity.findViewById(view).performClick();
        // The result is null when the click started no activity. Reading it removes it from the
        // queue, so successive calls each see their own intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent chosen(Intent chooser) {
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Puts a data row on the contact's raw contact, as a sync adapter (WhatsApp, mail) does. */
    private void addData(long rawId, String mimetype, String value) {
        ContentValues data = new ContentValues();
        data.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        data.put(ContactsContract.Data.MIMETYPE, mimetype);
        data.put(ContactsContract.Data.DATA1, value);
        data.put(ContactsContract.Data.DATA2, 1);
        app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, data);
    }

    private void tap(int label) {
        ((View) main.findViewById(label).getParent()).performClick();
        StartApp.settle();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // asking for an off-screen row fails here with a null dereference.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(View view, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(((TextView) view.findViewById(id)).getText().toString());
        return texts;
    }

    private static List<String> numbers(List<?> beans) {
        List<String> numbers = new ArrayList<>();
        // Every item is cast to ContactHistoryBean, so an adapter list holding any other item type
        // fails with a ClassCastException.
        for (Object bean : beans) numbers.add(((ContactHistoryBean) bean).getPhoneNumber());
        return numbers;
    }
}
