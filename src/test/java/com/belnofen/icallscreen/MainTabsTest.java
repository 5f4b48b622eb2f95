/*
 * Exercises the main screen's favourites, recents, contacts, keypad and settings tabs against a
 * phone whose contacts and call log are filled before each test. Results are read from the
 * activity's static tab objects and its adapters. Each test calls start() only after adding any
 * extra data, so MainActivity sees all of it on its first load. Started screens are read with
 * getNextStartedActivity, which consumes each intent, so an assert sees only the screens opened
 * since the last read.
 */
package com.belnofen.icallscreen;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.provider.CallLog;
import android.telecom.TelecomManager;
import android.view.View;

import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.activity.SimDailog;
import com.belnofen.icallscreen.adapter.CallHistoryAdapter;
import com.belnofen.icallscreen.model.ContactHistoryBean;
import com.belnofen.icallscreen.model.recent.SimpleContact;
import com.belnofen.icallscreen.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs on a phone holding HostPhone's three contacts and four calls. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private Application app;
    /**
     * Set by start(). tap, openContact and the tab reads depend on it, so every test calls start()
     * first.
     */
    private MainActivity main;

    /**
     * Runs before every test and before start(), so the grants and the sample data exist when
     * MainActivity is first built.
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
    public void favouritesListTheStarredAndFollowTheContactScreensStar() {
        start();
        tap(R.id.favoritesLable);
        assertEquals(List.of("Alice Brown"), names(MainActivity.favoritesTab.contacts));

        // openContact switches main to the contacts tab and returns the detail intent for that
        // row. Building ContactDetailActivity from the intent and clicking its favourite text
        // toggles the star. settle() lets the favourites tab catch up before its list is read.
        ContactDetailActivity carol = Robolectric.buildActivity(ContactDetailActivity.class, openContact(2)).setup().get();
        carol.favouriteText.performClick();
        StartApp.settle();
        assertEquals(List.of("Alice Brown", "Carol Davis"), names(MainActivity.favoritesTab.contacts));
        ContactDetailActivity alice = Robolectric.buildActivity(ContactDetailActivity.class, openContact(0)).setup().get();
        alice.favouriteText.performClick();
        StartApp.settle();
        assertEquals("one tap unstars a starred contact", List.of("Carol Davis"), names(MainActivity.favoritesTab.contacts));
    }

    @Test
    public void recentsShowTheCallLogCallBackAndDelete() {
        start();
        tap(R.id.recentsLable);
        // The adapter's items mix call entries with the show-more row, so an entry is cast to
        // ContactHistoryBean before it is read.
        CallHistoryAdapter recents = main.missedCalls.adapter;
        assertEquals("four calls and the show-more row", 5, recents.getItemCount());
        ContactHistoryBean first = (ContactHistoryBean) recents.items.get(0);
        assertEquals("+15550001111", first.getPhoneNumber());
        // The duration text gives minutes and seconds separately, so a 62-second call reads as in
        // this assert.
        assertEquals("1 min 2 sec", first.getDetails().get(0).callDuration);

        // Clicking a call row starts an activity that carries the row's number in the "num" extra.
        row(main.missedCalls.contactList, 0).performClick();
        assertEquals("+15550001111", shadowOf(main).getNextStartedActivity().getStringExtra("num"));

        // Clicking the view with this id inside the fourth row deletes that call. The adapter
        // drops from 5 rows to 4, and the call log provider keeps 3 of its 4 rows, so the delete
        // reaches the provider and not just the list.
        row(main.missedCalls.contactList, 3).findViewById(2131362257).performClick();
        assertEquals(4, recents.getItemCount());
        assertEquals(3, app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null).getCount());
    }

    @Test
    public void callsToOneNumberGroupUntilAnotherTypeComesBetween() {
        // These calls are added before start() so the first load includes them. The last argument
        // is a duration in seconds: 3725 = 3600 + 2×60 + 5, which gives the "1 hr 2 min 5 sec"
        // checked below.
        HostPhone.addCall("+15550002222", CallLog.Calls.OUTGOING_TYPE, 1, 10);
        HostPhone.addCall("+15550002222", CallLog.Calls.OUTGOING_TYPE, 2, 3725);
        HostPhone.addCall("+15550002222", CallLog.Calls.INCOMING_TYPE, 3, 0);
        HostPhone.addCall("+15550004444", CallLog.Calls.MISSED_TYPE, 0, 0);
        start();
        tap(R.id.recentsLable);
        CallHistoryAdapter recents = main.missedCalls.adapter;
        // Item 1 merges the two outgoing calls to one number into one entry with two details. The
        // incoming call to the same number, in item 2, starts its own entry because its type
        // differs.
        ContactHistoryBean twice = (ContactHistoryBean) recents.items.get(1);
        assertEquals(2, twice.getDetails().size());
        assertEquals("1 hr 2 min 5 sec", twice.getDetails().get(1).callDuration);
        assertEquals(1, ((ContactHistoryBean) recents.items.get(2)).getDetails().size());
        assertEquals(8, recents.getItemCount());
        assertEquals("missed calls of one number join, the newest too", 2,
                ((ContactHistoryBean) main.missedCalls.secondAdapter.items.get(0)).getDetails().size());
        assertEquals("the missed call's row, then show more", 2, main.missedCalls.secondAdapter.getItemCount());
    }

    @Test
    public void contactsAreSortedSearchedByNameAndOpen() {
        start();
        tap(R.id.contactsLable);
        // The contacts list comes out sorted by name.
        assertEquals(List.of("Alice Brown", "Bob Carter", "Carol Davis"), names(MainActivity.contactsTab.contacts));

        // Setting the search text filters contactsTab.contacts directly. "BOB" finding "Bob
        // Carter" shows that the match ignores case; a query with no match shows headerText; an
        // empty query restores all three contacts.
        MainActivity.contactsTab.searchBox.setText("BOB");
        assertEquals(List.of("Bob Carter"), names(MainActivity.contactsTab.contacts));
        MainActivity.contactsTab.searchBox.setText("Zed");
        assertEquals(View.VISIBLE, MainActivity.contactsTab.headerText.getVisibility());
        MainActivity.contactsTab.searchBox.setText("");
        assertEquals(3, names(MainActivity.contactsTab.contacts).size());

        // openContact goes through a real row click, so this extra and this component are what
        // ContactDetailActivity receives.
        Intent detail = openContact(1);
        assertEquals("Bob Carter", detail.getStringExtra("contactname"));
        assertEquals(ContactDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void theKeypadFindsContactsByNumberAndDialsThroughTelecom() {
        start();
        tap(R.id.keyPadLabel);
        main.findViewById(R.id.call_button).performClick();
        assertNull("an empty number dials nothing", shadowOf(main).getNextStartedActivity());

        // A long press on zero enters "+". The ten digits are then clicked by their tags, giving
        // "+1555000444", and one backspace drops the last digit, leaving "+155500044".
        main.findViewById(R.id.key_zero).performLongClick();
        for (char digit : "1555000444".toCharArray()) main.findViewById(R.id.dialpad_container).findViewWithTag(String.valueOf(digit)).performClick();
        main.findViewById(R.id.button_backspace).performClick();
        assertEquals("+155500044", main.keypadTab.numberField.getText().toString());
        // After settling, the partial number matches Carol Davis's +15550004444. Her name and
        // number appear on callButton and messageButton, while the field keeps what was typed.
        StartApp.settle();
        assertEquals("Carol Davis", main.keypadTab.callButton.getText().toString());
        assertEquals("+15550004444", main.keypadTab.messageButton.getText().toString());
        assertEquals("what was typed stays", "+155500044", main.keypadTab.numberField.getText().toString());

        // The dial intent is handed to SimDailog, whose setup places the call through
        // TelecomManager. The shadow records the call, and the address's scheme-specific part,
        // trimmed, is the typed number rather than the match.
        main.findViewById(R.id.call_button).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(SimDailog.class, dial).setup();
        assertEquals("+155500044", shadowOf(app.getSystemService(TelecomManager.class)).getAllOutgoingCalls().get(0).address.getSchemeSpecificPart().trim());

        main.keypadTab.callButton.performClick();
        assertEquals("a tap on the match takes its number", "+15550004444", main.keypadTab.numberField.getText().toString());
    }

    @Test
    public void eachSettingsEntryOpensItsScreenOrActs() {
        start();
        tap(R.id.settingsLabel);
        // Each of these entries must start an activity. The entry's resource name is the assert
        // message, so a failure names the entry that started nothing.
        int[] entries = {R.id.settings_default_dialer, R.id.settings_premium, R.id.settings_rate, R.id.settings_call_button,
                R.id.settings_call_announcer, R.id.settings_flash, R.id.settings_dark_mode, R.id.settings_general,
                R.id.settings_speed_dial, R.id.settings_call_block, R.id.settings_fake_call, R.id.settings_quick_response,
                R.id.settings_privacy};
        for (int entry : entries) {
            main.findViewById(entry).performClick();
            StartApp.settle();
            assertNotNull(main.getResources().getResourceEntryName(entry), shadowOf(main).getNextStartedActivity());
        }
        // Do-not-disturb and share start no activity: the first sets a preference and the second
        // shows a dialog.
        main.findViewById(R.id.settings_dnd).performClick();
        assertTrue(PreferenceManager.Companion.getInstance(main).getBoolean(PreferenceManager.doNotDisturb));
        main.findViewById(R.id.settings_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // With no default dialer and the dialer role available, the default-dialer entry asks for
        // the role through an activity started for a result.
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(null);
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_DIALER);
        main.findViewById(R.id.settings_default_dialer).performClick();
        assertEquals("with no default dialer the role is asked for", 100, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    /**
     * Clicks the tab label's parent view, then settles.
     */
    private void tap(int label) {
        ((View) main.findViewById(label).getParent()).performClick();
        StartApp.settle();
    }

    /** Taps the contacts tab's row at the position, as a user would; returns the screen it opens. */
    private Intent openContact(int position) {
        // Switches to the contacts tab first so that the rows read are the contacts tab's rows.
        tap(R.id.contactsLable);
        row(MainActivity.contactsTab.recyclerView, position).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has no view holder, so
     * asking for a row that is not laid out ends in a NullPointerException rather than an
     * assertion failure.
     */
    private static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Keeps list order, so the asserts check the order of the names as well as which names appear.
     * An element that is not a SimpleContact throws ClassCastException.
     */
    private static List<String> names(List<?> contacts) {
        List<String> names = new ArrayList<>();
        for (Object contact : contacts) names.add(((SimpleContact) contact).getName());
        return names;
    }
}
