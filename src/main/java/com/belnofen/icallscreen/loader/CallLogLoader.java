/*
 * Runs one of three blocking content-provider reads, chosen by kind. Kind 0 turns the call log
 * into grouped call and missed-call lists. Kind 1 collects a contact's phone numbers, starred flag
 * and photo, and any other value collects the contact's email addresses. The String passed to
 * apply is ignored: each case writes into the state object given at construction and returns an
 * empty Observable, so results reach ResultObserver only through that shared object when the
 * stream completes. The state's runtime type must match kind, or the cast in apply throws
 * ClassCastException.
 */
package com.belnofen.icallscreen.loader;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;

import com.bumptech.glide.Glide;

import com.belnofen.icallscreen.telecom.PermissionChecker;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.model.ContactHistoryBean;
import com.belnofen.icallscreen.model.HistoryDetailBean;
import com.belnofen.icallscreen.utils.Utils;
import com.belnofen.icallscreen.history.ContactEmailsLoader;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class CallLogLoader implements Function {
    /**
     * Chooses the case in apply and must equal the kind of the ResultObserver that reads the same
     * state object.
     */
    public final int kind;
    /**
     * Serves as both the request parameters and the output sink: a CallLogRequest for kind 0, a
     * ContactDetailsLoader for 1 and a ContactEmailsLoader otherwise.
     */
    public final Object state;

    public CallLogLoader(int i, Object obj) {
        this.kind = i;
        this.state = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                String input = (String) obj;
                CallLogRequest request = (CallLogRequest) this.state;
                Uri callsUri;
                // latestOnly asks the call log provider for just the newest row, limited asks for
                // Utils.JURNAL_COUNT_NUM rows, and otherwise every row is read; limit and offset
                // are the provider's own paging query keys.
                if (request.latestOnly) {
                    callsUri = CallLog.Calls.CONTENT_URI.buildUpon().appendQueryParameter("limit", String.valueOf(1)).appendQueryParameter("offset", String.valueOf(0)).build();
                } else if (request.limited) {
                    callsUri = CallLog.Calls.CONTENT_URI.buildUpon().appendQueryParameter("limit", String.valueOf(Utils.JURNAL_COUNT_NUM)).appendQueryParameter("offset", String.valueOf(0)).build();
                } else {
                    callsUri = CallLog.Calls.CONTENT_URI;
                }
                Context context = request.context;
                // Newest-first order matters for the grouping below, which merges a row only into
                // the entry built from the row just before it, so a number that recurs after a
                // different call starts a new entry.
                Cursor callCursor = context.getContentResolver().query(callsUri, new String[]{"number", "type", "date", "duration", "_id", "subscription_id"}, null, null, "date DESC");
                // With a null cursor nothing is written to the request, which keeps whatever lists
                // it held before.
                if (callCursor != null) {
                    int numberIndex = callCursor.getColumnIndex("number");
                    int typeIndex = callCursor.getColumnIndex("type");
                    int dateIndex = callCursor.getColumnIndex("date");
                    int durationIndex = callCursor.getColumnIndex("duration");
                    int idIndex = callCursor.getColumnIndex("_id");
                    int subscriptionIndex = callCursor.getColumnIndex("subscription_id");
                    ArrayList allCalls = new ArrayList();
                    ArrayList missedCalls = new ArrayList();
                    List<SubscriptionInfo> simList = Utils.getSimList(context);
                    TelecomManager telecomManager = (TelecomManager) context.getSystemService("telecom");
                    // Without READ_PHONE_STATE the call-capable accounts can't be read, so this
                    // returns early and, as with a null cursor, leaves the request's lists
                    // untouched.
                    if (PermissionChecker.checkPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                        callCursor.close();
                        return Observable.fromIterable(new ArrayList());
                    }
                    List<PhoneAccountHandle> callCapablePhoneAccounts = telecomManager.getCallCapablePhoneAccounts();
                    int position = 0;
                    // Rows are visited by index; each row's SIM match, contact lookup and grouping
                    // finish before the next position is read.
                    while (position < callCursor.getCount()) {
                        callCursor.moveToPosition(position);
                        String number = callCursor.getString(numberIndex);
                        int callType = callCursor.getInt(typeIndex);
                        String date = callCursor.getString(dateIndex);
                        String durationText = callCursor.getString(durationIndex);
                        // Seconds from the duration column become text: for example 3725 gives 1
                        // hr 2 min 5 sec (3725/3600 = 1, 125/60 = 2, 3725%60 = 5), 125 gives 2 min
                        // 5 sec and 45 gives 45 sec, while a null or empty value stays 0 sec.
                        String duration = "0 sec";
                        if (durationText != null && !"".equalsIgnoreCase(durationText)) {
                            try {
                                int parseInt = Integer.parseInt(durationText);
                                int minutes = (parseInt % 3600) / 60;
                                int seconds = parseInt % 60;
                                if (parseInt / 3600 > 0) {
                                    duration = String.format("%d hr %d min %d sec", Integer.valueOf(parseInt / 3600), Integer.valueOf(minutes), Integer.valueOf(seconds));
                                } else if (minutes > 0) {
                                    duration = String.format("%d min %d sec", Integer.valueOf(minutes), Integer.valueOf(seconds));
                                } else {
                                    duration = String.format("%d sec", Integer.valueOf(seconds));
                                }
                            } catch (NumberFormatException unused) {
                                // an unparsable duration keeps "0 sec"
                            }
                        }
                        String callId = callCursor.getString(idIndex);
                        String subscriptionId = callCursor.getString(subscriptionIndex);
                        StringBuilder sb = new StringBuilder();
                        // Rows with a null or empty number are skipped entirely and appear in
                        // neither list.
                        if (number != null && !number.equals("")) {
                            String simName = "";
                            int simColor = 1;
                            if (simList != null && simList.size() > 0) {
                                // Pairs SIM i with call-capable account i by position. When the
                                // row's subscription id equals that account's id, it takes the
                                // SIM's display name, slot index and icon tint; with no match the
                                // SIM name and slot text stay empty and the tint stays 1.
                                for (int i = 0; i < callCapablePhoneAccounts.size() && i < simList.size(); i++) {
                                    SubscriptionInfo subscriptionInfo = simList.get(i);
                                    PhoneAccountHandle phoneAccountHandle = callCapablePhoneAccounts.get(i);
                                    if (subscriptionInfo != null && phoneAccountHandle != null && subscriptionId != null && subscriptionId.equals(phoneAccountHandle.getId())) {
                                        simName = subscriptionInfo.getDisplayName().toString();
                                        sb.append(subscriptionInfo.getSimSlotIndex());
                                        simColor = subscriptionInfo.getIconTint();
                                    }
                                }
                            }
                            Cursor contactCursor;
                            try {
                                // Looks the number up in contacts; a RuntimeException from the
                                // provider is logged and handled like a missing cursor.
                                contactCursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), new String[]{"display_name", "_id", "photo_uri", "type", "label", "lookup"}, null, null, null);
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                                contactCursor = null;
                            }
                            String name;
                            String photoUri;
                            // A missing cursor labels the call with the unknown string and no
                            // photo, while a cursor that exists but has no row leaves name null
                            // and photoUri empty.
                            if (contactCursor == null) {
                                name = context.getResources().getString(R.string.unknown);
                                photoUri = null;
                            } else {
                                name = null;
                                photoUri = "";
                            }
                            String contactId;
                            String contactName;
                            String typeLabel;
                            String lookupKey;
                            // Columns 3 and 4 are the type and label, by their place in the
                            // projection above. contactName is set only after every read succeeds,
                            // so a SecurityException leaves it null with an empty contactId, while
                            // an unmatched number gets contactId 0.
                            if (contactCursor != null && contactCursor.moveToFirst()) {
                                name = contactCursor.getString(contactCursor.getColumnIndex("display_name"));
                                contactId = "";
                                contactName = null;
                                typeLabel = "";
                                lookupKey = "";
                                try {
                                    typeLabel = (String) ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), contactCursor.getInt(3), contactCursor.getString(4));
                                    contactId = contactCursor.getString(contactCursor.getColumnIndex("_id"));
                                    photoUri = contactCursor.getString(contactCursor.getColumnIndex("photo_uri"));
                                    lookupKey = contactCursor.getString(contactCursor.getColumnIndex("lookup"));
                                    contactName = name;
                                } catch (SecurityException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                contactId = "0";
                                contactName = null;
                                typeLabel = "";
                                lookupKey = "";
                            }
                            if (contactCursor != null && !contactCursor.isClosed()) {
                                contactCursor.close();
                            }
                            // The first kept row always opens a new entry, since there is no
                            // earlier entry to merge into.
                            if (allCalls.size() == 0) {
                                try {
                                    ArrayList<HistoryDetailBean> details = new ArrayList<>();
                                    // The date column holds epoch milliseconds, parsed into the
                                    // detail's timestamp.
                                    details.add(new HistoryDetailBean(Long.parseLong(date), duration, callType, callId));
                                    allCalls.add(new ContactHistoryBean(contactId, contactName, name, photoUri, number, details, typeLabel, date, simName, sb.toString(), simColor, lookupKey));
                                    // A missed first row opens the missed list as well.
                                    if (callType == 3) {
                                        // Copies the details into a separate list, so calls later
                                        // merged into the all-calls entry don't also show up in
                                        // the missed entry.
                                        missedCalls.add(new ContactHistoryBean(contactId, contactName, name, photoUri, number, new ArrayList<>(details), typeLabel, date, simName, sb.toString(), simColor, lookupKey));
                                    }
                                } catch (SecurityException e) {
                                    e.printStackTrace();
                                }
                            } else if (((ContactHistoryBean) allCalls.get(allCalls.size() - 1)).getPhoneNumber() != null) {
                                try {
                                    ContactHistoryBean lastCall = (ContactHistoryBean) allCalls.get(allCalls.size() - 1);
                                    HistoryDetailBean lastDetail = lastCall.getDetails().get(lastCall.getDetails().size() - 1);
                                    // A row joins the previous entry only if the SIM name, the
                                    // number and the previous call's type all match; for example
                                    // missed, missed, incoming from one number on one SIM gives
                                    // one entry with two details, followed by a new entry.
                                    if (lastCall.getSim().equals(simName) && lastCall.getPhoneNumber().equals(number) && lastDetail.callType == callType) {
                                        lastCall.getDetails().add(new HistoryDetailBean(Long.parseLong(date), duration, callType, callId));
                                    } else {
                                        ArrayList<HistoryDetailBean> details = new ArrayList<>();
                                        details.add(new HistoryDetailBean(Long.parseLong(date), duration, callType, callId));
                                        allCalls.add(new ContactHistoryBean(contactId, contactName, name, photoUri, number, details, typeLabel, date, simName, sb.toString(), simColor, lookupKey));
                                    }
                                    // type 3 is a missed call
                                    if (callType == 3) {
                                        // The missed list merges on SIM name and number alone and
                                        // never sees non-missed rows, so missed, incoming, missed
                                        // from one number gives three all-calls entries but one
                                        // missed entry with two details.
                                        if (missedCalls.size() == 0) {
                                            ArrayList<HistoryDetailBean> missedDetails = new ArrayList<>();
                                            missedDetails.add(new HistoryDetailBean(Long.parseLong(date), duration, callType, callId));
                                            missedCalls.add(new ContactHistoryBean(contactId, contactName, name, photoUri, number, missedDetails, typeLabel, date, simName, sb.toString(), simColor, lookupKey));
                                        } else if (((ContactHistoryBean) missedCalls.get(missedCalls.size() - 1)).getPhoneNumber() != null) {
                                            ContactHistoryBean lastMissed = (ContactHistoryBean) missedCalls.get(missedCalls.size() - 1);
                                            if (lastMissed.getSim().equals(simName) && lastMissed.getPhoneNumber().equals(number)) {
                                                lastMissed.getDetails().add(new HistoryDetailBean(Long.parseLong(date), duration, callType, callId));
                                            } else {
                                                ArrayList<HistoryDetailBean> missedDetails = new ArrayList<>();
                                                missedDetails.add(new HistoryDetailBean(Long.parseLong(date), duration, callType, callId));
                                                missedCalls.add(new ContactHistoryBean(contactId, contactName, name, photoUri, number, missedDetails, typeLabel, date, simName, sb.toString(), simColor, lookupKey));
                                            }
                                        }
                                    }
                                } catch (SecurityException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        position++;
                    }
                    if (!callCursor.isClosed()) {
                        callCursor.close();
                    }
                    // Results travel to the observer only through these fields; the empty
                    // Observable returned below emits nothing but completion.
                    request.callHistory = allCalls;
                    request.missedCalls = missedCalls;
                }
                return Observable.fromIterable(new ArrayList());
            }
            case 1: {
                String input = (String) obj;
                ContactDetailsLoader contactDetailsLoader = (ContactDetailsLoader) this.state;
                contactDetailsLoader.getClass();
                // Holds compacted numbers already added during this call, so one number is kept
                // once even when it appears under different type labels.
                ArrayList seenNumbers = new ArrayList();
                Context context = contactDetailsLoader.context;
                // Reads every phone data row of the contact. Results accumulate in the loader's
                // phoneNumbers list, which is appended to here and never cleared.
                Cursor phoneCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, "contact_id = ? AND mimetype = 'vnd.android.cursor.item/phone_v2'", new String[]{contactDetailsLoader.contactId}, "UPPER(display_name) ASC");
                if (phoneCursor != null && phoneCursor.getCount() > 0) {
                    while (phoneCursor.moveToNext()) {
                        String number = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                        String accountType = phoneCursor.getString(phoneCursor.getColumnIndex("account_type"));
                        List details = contactDetailsLoader.phoneNumbers;
                        if (number != null || accountType == null) {
                            String photoUri = phoneCursor.getString(phoneCursor.getColumnIndex("photo_uri"));
                            if (photoUri != null) {
                                try {
                                    // Glide's submit().get() blocks until the bitmap is decoded.
                                    // Each row with a photo URI reloads it, so the last load wins,
                                    // and a failed load sets photo to null.
                                    contactDetailsLoader.photo = Glide.with(context.getApplicationContext()).asBitmap().load(photoUri).submit().get();
                                } catch (InterruptedException | ExecutionException e) {
                                    e.printStackTrace();
                                    contactDetailsLoader.photo = null;
                                }
                            }
                            boolean starred = true;
                            if (phoneCursor.getInt(phoneCursor.getColumnIndex("starred")) != 1) {
                                starred = false;
                            }
                            // Within this loop the flag only turns on, so one starred row marks
                            // the whole contact as starred.
                            if (!contactDetailsLoader.starred && starred) {
                                contactDetailsLoader.starred = true;
                            }
                            phoneCursor.getString(phoneCursor.getColumnIndex("lookup"));
                            contactDetailsLoader.getClass();
                            if (!number.equals("")) {
                                // Blocked status is looked up only when Utils.isAppDefaultSet
                                // holds; otherwise every number counts as not blocked.
                                boolean isBlocked = !Utils.isAppDefaultSet(context) ? false : Utils.isBlocked(context, number);
                                // data2 holds the phone type code, which is mapped to the
                                // platform's localized label resource.
                                String typeLabel = context.getResources().getString(ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(phoneCursor.getInt(phoneCursor.getColumnIndex("data2"))));
                                if (typeLabel == null) {
                                    typeLabel = "Custom";
                                }
                                // A number is skipped if the list already has it with the same
                                // type label, comparing with whitespace removed and case ignored,
                                // or if this call already added it. For example, 555 123 as Mobile
                                // followed by 555123 as Work keeps only the first.
                                boolean duplicate = false;
                                for (int i = 0; i < details.size(); i++) {
                                    if (((ContactDetailModel) details.get(i)).number.replaceAll("\\s+", "").equalsIgnoreCase(number.replaceAll("\\s+", "")) && ((ContactDetailModel) details.get(i)).type.equals(typeLabel)) {
                                        duplicate = true;
                                    }
                                }
                                if (!duplicate) {
                                    String compactNumber = number.replaceAll("\\s+", "");
                                    if (!seenNumbers.contains(compactNumber)) {
                                        seenNumbers.add(compactNumber);
                                        details.add(new ContactDetailModel(number, typeLabel, isBlocked));
                                    }
                                }
                            }
                        } else if (!accountType.contains("com.whatsapp")) {
                            // Rows whose account type contains com.whatsapp never reach here. The
                            // rest get the same blocked, label and duplicate handling, except that
                            // a Custom type is replaced by the row's own label from data3.
                            boolean isBlocked = !Utils.isAppDefaultSet(context) ? false : Utils.isBlocked(context, number);
                            String typeLabel = context.getResources().getString(ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(phoneCursor.getInt(phoneCursor.getColumnIndex("data2"))));
                            if (typeLabel.equalsIgnoreCase("Custom")) {
                                typeLabel = phoneCursor.getString(phoneCursor.getColumnIndex("data3"));
                            }
                            if (typeLabel == null) {
                                typeLabel = "Custom";
                            }
                            boolean duplicate = false;
                            for (int i = 0; i < details.size(); i++) {
                                if (((ContactDetailModel) details.get(i)).number.replaceAll("\\s+", "").equalsIgnoreCase(number.replaceAll("\\s+", "")) && ((ContactDetailModel) details.get(i)).type.equals(typeLabel)) {
                                    duplicate = true;
                                }
                            }
                            if (!duplicate) {
                                String compactNumber = number.replaceAll("\\s+", "");
                                if (!seenNumbers.contains(compactNumber)) {
                                    seenNumbers.add(compactNumber);
                                    details.add(new ContactDetailModel(number, typeLabel, isBlocked));
                                }
                            }
                        }
                    }
                    // Both paths close the cursor; with no rows nothing is added, and photo and
                    // starred keep their earlier values.
                    phoneCursor.close();
                } else if (phoneCursor != null) {
                    phoneCursor.close();
                }
                return Observable.fromIterable(new ArrayList());
            }
            default: {
                String input = (String) obj;
                ContactEmailsLoader callHistoryLoader = (ContactEmailsLoader) this.state;
                Activity activity = callHistoryLoader.activity;
                // Reads the contact's email rows, where data1 is the address, data2 the type code
                // and data3 a custom label. Each non-empty address is appended to the loader's
                // emails list without any duplicate check.
                Cursor emailCursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ?", new String[]{callHistoryLoader.contactId}, null);
                if (emailCursor != null && emailCursor.getCount() > 0) {
                    while (emailCursor.moveToNext()) {
                        String email = emailCursor.getString(emailCursor.getColumnIndex("data1"));
                        if (!email.equals("")) {
                            String typeLabel = activity.getResources().getString(ContactsContract.CommonDataKinds.Email.getTypeLabelResource(emailCursor.getInt(emailCursor.getColumnIndex("data2"))));
                            // A Custom type is shown with the row's own label instead of the
                            // generic word.
                            if (typeLabel.equalsIgnoreCase("Custom")) {
                                typeLabel = emailCursor.getString(emailCursor.getColumnIndex("data3"));
                            }
                            callHistoryLoader.emails.add(new ContactDetailModel(email, typeLabel));
                        }
                    }
                    emailCursor.close();
                } else if (emailCursor != null) {
                    emailCursor.close();
                }
                return Observable.fromIterable(new ArrayList());
            }
        }
    }
}
