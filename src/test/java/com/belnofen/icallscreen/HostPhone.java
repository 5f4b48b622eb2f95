package com.belnofen.icallscreen;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

import host.PhoneDataProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone the app runs on: registers the stand-in for its contacts, call-log, blocked-numbers and media
 * providers, and puts rows in through the ContentResolver as the phone's own apps would.
 */
public final class HostPhone {

    public static void install() {
        PhoneDataProvider provider = Robolectric.setupContentProvider(PhoneDataProvider.class);
        for (String authority : PhoneDataProvider.AUTHORITIES) {
            ShadowContentResolver.registerProviderInternal(authority, provider);
        }
        insertSim(0, "Carrier One");
    }

    /** Puts a SIM in the slot: an active subscription and its call-capable phone account. */
    public static void insertSim(int slot, String carrier) {
        Application app = RuntimeEnvironment.getApplication();
        SubscriptionManager subscriptions = app.getSystemService(SubscriptionManager.class);
        List<SubscriptionInfo> active = new ArrayList<>();
        if (subscriptions.getActiveSubscriptionInfoList() != null) active.addAll(subscriptions.getActiveSubscriptionInfoList());
        active.add(SubscriptionInfoBuilder.newBuilder().setId(slot + 1).setSimSlotIndex(slot)
                .setCarrierName(carrier).setDisplayName(carrier).buildSubscriptionInfo());
        shadowOf(subscriptions).setActiveSubscriptionInfoList(active);
        PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), String.valueOf(slot + 1));
        app.getSystemService(TelecomManager.class).registerPhoneAccount(PhoneAccount.builder(handle, carrier).setAddress(Uri.fromParts("tel", "", null))
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER | PhoneAccount.CAPABILITY_SIM_SUBSCRIPTION).setIsEnabled(true).build());
    }

    /** Adds a contact with its name and numbers, as the contacts app saves one; returns the contact's id. */
    public static long addContact(String name, boolean starred, String... numbers) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues raw = new ContentValues();
        raw.put(ContactsContract.RawContacts.STARRED, starred ? 1 : 0);
        long rawId = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, raw));
        addData(resolver, rawId, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, name);
        for (String number : numbers) {
            addData(resolver, rawId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, number);
        }
        try (android.database.Cursor row = resolver.query(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawId),
                new String[]{ContactsContract.RawContacts.CONTACT_ID}, null, null, null)) {
            row.moveToFirst();
            return row.getLong(0);
        }
    }

    private static void addData(ContentResolver resolver, long rawId, String mimetype, String value) {
        ContentValues data = new ContentValues();
        data.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        data.put(ContactsContract.Data.MIMETYPE, mimetype);
        data.put(ContactsContract.Data.DATA1, value);
        if (mimetype.equals(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)) {
            String[] parts = value.split(" ", 2);
            data.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, parts[0]);
            if (parts.length > 1) data.put(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, parts[1]);
        } else {
            data.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        }
        resolver.insert(ContactsContract.Data.CONTENT_URI, data);
    }

    /** Logs a call as the phone's telephony does when one ends. */
    public static Uri addCall(String number, int type, long minutesAgo, int seconds) {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, number);
        call.put(CallLog.Calls.TYPE, type);
        call.put(CallLog.Calls.DATE, System.currentTimeMillis() - minutesAgo * 60_000);
        call.put(CallLog.Calls.DURATION, seconds);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
    }

    /** The phone of the runs: three contacts (one starred, one with two numbers) and four calls. */
    public static void fillWithSamples() {
        addContact("Alice Brown", true, "+15550001111");
        addContact("Bob Carter", false, "+15550002222", "+15550003333");
        addContact("Carol Davis", false, "+15550004444");
        addCall("+15550001111", CallLog.Calls.INCOMING_TYPE, 5, 62);
        addCall("+15550002222", CallLog.Calls.OUTGOING_TYPE, 30, 125);
        addCall("+15550004444", CallLog.Calls.MISSED_TYPE, 90, 0);
        addCall("+15559998888", CallLog.Calls.INCOMING_TYPE, 600, 15);
    }
}
