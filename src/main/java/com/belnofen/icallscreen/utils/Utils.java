/*
 * Static helpers for a dialer app: they read and write the contacts provider (names, numbers,
 * emails, starred state), the blocked-number provider and the call log, query telecom and
 * subscription services, and build dialogs, toasts, bitmaps and drawable tints. Many lookups first
 * check isDefaultDialer or a contacts permission. When that check fails they return an empty list,
 * 0, -1, null or "" instead of querying. On their normal path the lookups close their cursors
 * before returning. Mutable static fields hold process-wide state, and nothing in this class
 * synchronizes access to them except getAvailableContacts.
 */
package com.belnofen.icallscreen.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.RemoteException;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.Settings;
import android.telecom.Call;
import android.telecom.Call.Details;
import android.telecom.PhoneAccount;
import android.telecom.TelecomManager;
import android.telephony.PhoneNumberUtils;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.dialog.AlertDialogBuilder;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.telecom.PermissionChecker;
import com.belnofen.icallscreen.TrueCallApplication;
import com.belnofen.icallscreen.observable.SelectionStrings;
import com.belnofen.icallscreen.base.AlertDialog2;
import com.belnofen.icallscreen.model.BlockedNumber;
import com.belnofen.icallscreen.model.CallContact;
import com.belnofen.icallscreen.model.CallModel;
import com.belnofen.icallscreen.model.MultipleContect;
import com.belnofen.icallscreen.model.PhoneNumberModel;
import com.belnofen.icallscreen.model.recent.SIMAccount;
import com.belnofen.icallscreen.model.recent.SimpleContact;
import com.belnofen.icallscreen.popup.DialogButton;
import com.belnofen.icallscreen.popup.InputDialog;
import com.belnofen.icallscreen.popup.InputDialogConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class Utils {
    /**
     * Intent action names, extra keys and broadcast names shared with other components;
     * SHOW_MISSED_CALLS_NOTIFICATION and NOTIFICATION_PHONE_NUMBER carry the platform telecom
     * action and extra names verbatim.
     */
    public static final String ACCEPT_CALL = "com.dialer.contapps.action.ACCEPT_CALL";
    public static final String ACTION_SHOW_MISSED_CALLS_NOTIFICATION = "android.telecom.action.SHOW_MISSED_CALLS_NOTIFICATION";
    public static final String ACTION_UPDATE_MISSED_CALL_NOTIFICATIONS = "com.belnofen.icallscreen.service.UPDATE_MISSED_CALL_NOTIFICATIONS";
    public static final String ALL_CONTACT = "all_contact";
    public static final String BROADCAST_REFRESH_CONTACTS = "broadcast_refresh_contacts";
    public static final String BROADCAST_REFRESH_FAVOURITE = "broadcast_refresh_favourite";
    public static String BaseURL = "https://dialer-api.example/";
    public static final String CALL_AUDIO_STATE = "CallAudioState";
    public static final String COLOR_ACTION_MISSED_CALL = "com.belnofen.icallscreen.action.MISSED_CALL";
    public static final String COLOR_REMINDER_ACTION_CALLBACK = "com.belnofen.icallscreen.action.CALLBACK_REMINDER";
    public static final String COLOR_REMINDER_ACTION_MESSAGE = "com.belnofen.icallscreen.action.MESSAGE_REMINDER";
    public static final String DATE_FORMAT_NINE = "dd MMMM yyyy";
    public static final String DECLINE_CALL = "com.dialer.contapps.action.DECLINE_CALL";
    public static final String EXTRA_IS_NEW_CALL = "is_new_call";
    public static final String EXTRA_NOTIFICATION_PHONE_NUMBER = "android.telecom.extra.NOTIFICATION_PHONE_NUMBER";
    public static final int REMINDER_CALL_NOTIFY_ID = 4245;
    public static final String SMS_URI_PREFIX = "sms:";
    public static final String SUPPORTED_SDP_VERSION = "0";
    private static final String TAG = "====";
    public static final String UPDATE_CALL_LIST = "update_call_list";
    public static final String UPDATE_CALL_STATE = "update_call_state";
    public static final String UPDATE_CALL_TO_CONFERENCE = "update_call_to_conference";
    public static final String WHATSAPP = "com.whatsapp";
    /**
     * Shared by getRelativeDate. The pattern is resolved with the default locale when the class
     * loads. SimpleDateFormat holds mutable parsing state, so calls that use this instance should
     * not overlap across threads.
     */
    private static final SimpleDateFormat DATE_FORMAT_DAY_MONTH_YEAR = new SimpleDateFormat(DATE_FORMAT_NINE);
    /**
     * The toast most recently shown by displayToast, kept so the next call can cancel it before
     * showing another.
     */
    private static Toast toast;
    /**
     * Returned by getContactId when the lookup finds no row or throws; no code in this class
     * assigns it.
     */
    private static String string;
    public static Bitmap bitmap;
    /**
     * Plain mutable statics shared across the whole process; of these, only isFavourite is written
     * in this class, by checkFavouriteHistory.
     */
    public static Call call;
    public static long callEndTime;
    public static long callStartTime;
    public static String desc;
    public static String titleName;
    public static String totaltime;
    public static int JURNAL_COUNT_NUM = 50;
    public static boolean isAdsShow = false;
    public static boolean NEW_CALL = true;
    public static boolean isContactUpdate = false;
    public static boolean INCOMING_call = false;
    public static boolean isFavourite = false;
    public static String numberCall = "";
    public static boolean fromSpeed = false;
    public static boolean fromFakecall = false;
    public static boolean fromFav = false;
    public static boolean fromBlock = false;
    public static int premium = 0;
    public static String LEDFLASHON = "ledflashon";
    public static String LEDFLASHOFF = "ledflashoff";
    public static String LED_FLASH = "led_flash";
    public static String date = "";

    private String startContact = "";

    /**
     * Stores the number both as typed and in normalized form, so the blocked-number provider can
     * match either representation.
     */
    public static void addBlockedNumber(Context context, String str) {
        // A null context falls back to the application instance, so callers without an Activity
        // can still block a number.
        if (context == null) {
            context = TrueCallApplication.instance.getApplicationContext();
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("original_number", str);
        // normalizeNumber keeps digits and a leading plus and drops formatting, for example "(555)
        // 123-4567" becomes "5551234567".
        contentValues.put("e164_number", PhoneNumberUtils.normalizeNumber(str));
        try {
            context.getContentResolver().insert(BlockedNumbers.CONTENT_URI, contentValues);
        } catch (Exception e) {
            // Insert failures, such as not being allowed to write the blocked list, reach the user
            // as a toast with the exception message and are not rethrown.
            showToast(context, e.getMessage());
        }
    }

    /**
     * Creates the directory under the app's internal files dir when it is missing and returns its
     * absolute path, including when the directory already existed.
     */
    public static String createFolderInAppPackage(Context context, String str) {
        File file = new File(context.getFilesDir(), str);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Deletes only rows whose stored original_number equals the argument exactly; a differently
     * formatted form of the same number is not matched.
     */
    public static void deleteBlockedNumber(Context context, String str) {
        context.getContentResolver().delete(BlockedNumbers.CONTENT_URI, "original_number = ?", new String[]{str});
    }

    /**
     * Writes the starred column of the contact with the given _id, so 1 marks the contact and 0
     * clears it. The selection is built as text, not with a bound argument.
     */
    public static void addRemoveFavById(Activity activity, String str, int i) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("starred", i);
        activity.getContentResolver().update(Contacts.CONTENT_URI, contentValues, PathUtils.concat("_id=", str), null);
    }

    /**
     * Returns one entry per distinct display name, sorted case-insensitively. Both the
     * synchronized modifier and the block lock Utils.class, so concurrent callers run one after
     * another.
     */
    public static synchronized ArrayList<SimpleContact> getAvailableContacts(Context context, boolean favouritesOnly) {
        ArrayList<SimpleContact> arrayList;
        synchronized (Utils.class) {
            if (context == null) {
                context = TrueCallApplication.instance.getApplicationContext();
            }
            // Copies only raw id, contact id, name and photo URI into fresh objects; the phone,
            // email and other lists built by getContactNames are not carried over.
            arrayList = new ArrayList<>();
            ArrayList<SimpleContact> contactNames = getContactNames(context, favouritesOnly);
            int i = 0;
            for (int index = 0; index < contactNames.size(); index++) {
                SimpleContact simpleContact = new SimpleContact();
                simpleContact.setRawID(contactNames.get(index).getRawID());
                simpleContact.setContactID(contactNames.get(index).getContactID());
                simpleContact.setName(contactNames.get(index).getName());
                simpleContact.setPhotoUri(contactNames.get(index).getPhotoUri());
                arrayList.add(simpleContact);
            }
            // drop later entries whose name repeats an earlier one
            while (i < arrayList.size()) {
                // Quadratic scan that keeps the first entry for each name. For ["Ann", "Bob",
                // "ann"], the "ann" at index 2 is removed while checking index 0.
                int next = i + 1;
                for (int other = next; other < arrayList.size(); other++) {
                    if (arrayList.get(i).getName().equalsIgnoreCase(arrayList.get(other).getName())) {
                        arrayList.remove(other);
                        // After a removal the next element shifts into the same index, so the
                        // index steps back to check that element too.
                        other--;
                    }
                }
                i = next;
            }
            // Sorting after deduplication means the surviving entry for a repeated name is the one
            // the provider returned first, not the first alphabetically.
            Collections.sort(arrayList, new Comparator<SimpleContact>() {
                @Override
                public int compare(SimpleContact simpleContact, SimpleContact otherContact) {
                    return simpleContact.getName().compareToIgnoreCase(otherContact.getName());
                }
            });
        }
        return arrayList;
    }

    /**
     * The theme argument is null, so the color is resolved from resources without applying theme
     * attributes.
     */
    public static int getColorWrapper(Context context, int i) {
        Resources resources = context.getResources();
        return ResourcesCompat.getColor(resources, i, null);
    }

    /**
     * Returns 0 in four cases: the app is not the default dialer, WRITE_CONTACTS is not granted,
     * no contact matches, or the query throws. Otherwise it returns the matched contact _id.
     */
    public static int getContactIDFromNumber(Context context, String str) {
        if (isDefaultDialer(context)) {
            if (context == null) {
                context = TrueCallApplication.instance.getApplicationContext();
            }
            int i = 0;
            try {
                if (PermissionChecker.checkSelfPermission(context, "android.permission.WRITE_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                    return 0;
                }
                Cursor query = context.getContentResolver().query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str)), new String[]{"_id"}, null, null, null);
                if (query != null) {
                    // Every row overwrites the id, so when several contacts share the number, the
                    // last row's id is returned.
                    while (query.moveToNext()) {
                        i = query.getInt(query.getColumnIndexOrThrow("_id"));
                    }
                    query.close();
                }
            } catch (Exception unused) {
                return 0;
            }
            if (i == 0) {
                return 0;
            }
            return i;
        }
        return 0;
    }

    /**
     * Builds one SimpleContact per structured-name data row. Phone rows are selected by the query
     * but skipped, so a contact without a name row never appears.
     */
    private static ArrayList<SimpleContact> getContactNames(Context context, boolean favouritesOnly) {
        String str;
        if (PermissionChecker.checkSelfPermission(context, "android.permission.WRITE_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            return new ArrayList<>();
        }
        ArrayList<SimpleContact> arrayList = new ArrayList<>();
        // The stored preference picks the order: family name first when set, given name first
        // otherwise. The prefix always leads and the suffix always ends the name.
        boolean startWithSurname = PreferenceManager.Companion.getInstance(context).getBoolean("start_with_surname");
        Uri uri = Data.CONTENT_URI;
        // Maps the generic Data columns to name fields: data4 prefix, data2 given, data5 middle,
        // data3 family, data6 suffix. The code reads columns by index into this array, so the
        // order here must not change.
        String[] strArr = {"raw_contact_id", "contact_id", "data4", "data2", "data5", "data3", "data6", "photo_thumb_uri", "data1", "data4", "mimetype"};
        // In favourites mode the starred filter is added to the same mimetype condition, so only
        // data rows of starred contacts come back.
        if (favouritesOnly) {
            str = "(mimetype= ? OR mimetype= ?) AND starred = 1";
        } else {
            str = "(mimetype= ? OR mimetype= ?)";
        }
        // The selection arguments fill the two mimetype placeholders with the structured-name and
        // phone item types.
        Cursor query = context.getContentResolver().query(uri, strArr, str, new String[]{"vnd.android.cursor.item/name", "vnd.android.cursor.item/phone_v2"}, null);
        while (query.moveToNext()) {
            int rawId = query.getInt(query.getColumnIndex(strArr[0]));
            int contactId = query.getInt(query.getColumnIndex(strArr[1]));
            String photoUri = query.getString(query.getColumnIndex(strArr[7]));
            // Only structured-name rows produce entries; photo URI and ids are read for every row
            // but used only here.
            if (query.getString(query.getColumnIndex(strArr[10])).equals("vnd.android.cursor.item/name")) {
                String prefix = query.getString(query.getColumnIndex(strArr[2]));
                String givenName = query.getString(query.getColumnIndex(strArr[3]));
                String middleName = query.getString(query.getColumnIndex(strArr[4]));
                String familyName = query.getString(query.getColumnIndex(strArr[5]));
                String suffix = query.getString(query.getColumnIndex(strArr[6]));
                // A name row whose given, middle and family parts are all empty is skipped, even
                // when it has a prefix or suffix.
                if (!TextUtils.isEmpty(givenName) || !TextUtils.isEmpty(middleName) || !TextUtils.isEmpty(familyName)) {
                    String concatPair;
                    if (startWithSurname) {
                        concatPair = prefix != null ? prefix + " " : "";
                        if (familyName != null) {
                            concatPair = PathUtils.concat(concatPair, familyName, " ");
                        }
                        if (middleName != null) {
                            concatPair = PathUtils.concat(concatPair, middleName, " ");
                        }
                        if (givenName != null) {
                            concatPair = PathUtils.concat(concatPair, givenName, " ");
                        }
                        if (suffix != null) {
                            concatPair = PathUtils.concat(concatPair, suffix);
                        }
                    } else {
                        if (prefix != null) {
                            concatPair = prefix + " ";
                        } else {
                            concatPair = "";
                        }
                        if (givenName != null) {
                            concatPair = PathUtils.concat(concatPair, givenName, " ");
                        }
                        if (middleName != null) {
                            concatPair = PathUtils.concat(concatPair, middleName, " ");
                        }
                        if (familyName != null) {
                            concatPair = PathUtils.concat(concatPair, familyName, " ");
                        }
                        if (suffix != null) {
                            concatPair = PathUtils.concat(concatPair, suffix);
                        }
                    }
                    // Falls back to "Unknown" when the assembled text is empty, so later
                    // case-insensitive comparisons in getAvailableContacts never see an empty name
                    // from here.
                    if (TextUtils.isEmpty(concatPair)) {
                        concatPair = "Unknown";
                    }
                    // The name is trimmed so the separators appended after the last part do not
                    // reach the stored name.
                    arrayList.add(new SimpleContact(rawId, contactId, concatPair.trim(), photoUri, new ArrayList(), new ArrayList(), new ArrayList()));
                }
            }
        }
        query.close();
        return arrayList;
    }

    /**
     * Returns the number from the last phone row of the contact, or "" when the contact has no
     * phone rows.
     */
    public static String getContactNumber(Context context, String str) {
        if (context == null) {
            context = TrueCallApplication.instance.getApplicationContext();
        }
        Cursor query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{str}, null);
        String number = "";
        // Each row overwrites the result, so for a contact with several numbers only the last one
        // the provider returns is kept.
        while (query.moveToNext()) {
            number = query.getString(query.getColumnIndex("data1"));
        }
        query.close();
        return number;
    }

    /**
     * Resolves the numeric phone type (data2) of the last phone row through the platform's
     * localized type label, or returns "" when the contact has no phone rows.
     */
    public static String getContactType(Context context, String str) {
        if (context == null) {
            context = TrueCallApplication.instance.getApplicationContext();
        }
        Cursor query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{str}, null);
        String typeLabel = "";
        while (query.moveToNext()) {
            typeLabel = context.getResources().getString(ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(query.getInt(query.getColumnIndex("data2"))));
        }
        query.close();
        return typeLabel;
    }

    /**
     * Reads the lookup column of the contact with this _id and returns "" when no row matches or
     * the cursor is null. The selection text is built by SelectionStrings.appendNumber.
     */
    public static String getLookupKey(Context context, int i) {
        Cursor query = context.getContentResolver().query(Contacts.CONTENT_URI, new String[]{"lookup"}, SelectionStrings.appendNumber(i, "_id = "), null, null);
        String lookupKey = null;
        if (query != null) {
            if (query.moveToFirst()) {
                lookupKey = query.getString(0);
            }
            query.close();
        }
        return lookupKey == null ? "" : lookupKey;
    }

    /**
     * Turns a timestamp into "Today", "Yesterday" or "Tomorrow", or otherwise into the shared "dd
     * MMMM yyyy" format. The days are counted between the calendar dates in the default time zone,
     * so 23:00 on the previous date is "Yesterday" even when it was less than a day ago. A null time
     * counts as now, so it gives "Today".
     */
    public static String getRelativeDate(Long time) {
        Calendar today = Calendar.getInstance();
        // The target is cloned from today so both calendars share the same time zone and calendar
        // system before both are truncated to midnight.
        Calendar target = (Calendar) today.clone();
        if (time != null) {
            target.setTimeInMillis(time);
        }
        for (Calendar day : new Calendar[]{today, target}) {
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
        }
        // Rounded, because a day with a daylight-saving change lasts 23 or 25 hours.
        long days = Math.round((target.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);
        if (days == -1) {
            return "Yesterday";
        }
        if (days != 0) {
            // Any difference other than -1, 0 or 1 uses the full date, for example a time three
            // calendar days ahead gives days = 3. A null time never reaches this line because it
            // yields 0.
            return days != 1 ? getFormattedDateTime(time, DATE_FORMAT_DAY_MONTH_YEAR) : "Tomorrow";
        }
        return "Today";
    }

    /**
     * Looks the number up through PhoneLookup and returns the display_name column (index 2 of the
     * projection). No match gives null, and any exception gives "".
     */
    public static String getDisplayName(Activity activity, String str) {
        try {
            Cursor query = activity.getContentResolver().query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str)), new String[]{"_id", "number", "display_name"}, null, null, null);
            // The cursor is closed on both the no-match and match paths before returning.
            if (!query.moveToFirst()) {
                query.close();
                return null;
            }
            String string = query.getString(2);
            query.close();
            return string;
        } catch (Exception e) {
            // Callers must handle three outcomes: a name, null for no match, and "" for a failed
            // query.
            return "";
        }
    }

    /**
     * Uses the first phone row of the contact to read display_name. No phone row gives null, and
     * an exception while reading gives "" after printing the trace.
     */
    public static String getDisplayNameByID(Activity activity, String str) {
        Cursor query = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{str}, null);
        try {
            if (!query.moveToFirst()) {
                query.close();
                return null;
            }
            String string = query.getString(query.getColumnIndex("display_name"));
            query.close();
            return string;
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the contact's email addresses in cursor order, keeping only entries that pass
     * isValidEmail and skipping exact duplicates.
     */
    public static ArrayList<String> getEmail(Context context, String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        String[] strArr = {"data1"};
        Cursor query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, strArr, "contact_id=?", new String[]{str}, null);
        if (query != null) {
            int columnIndex = query.getColumnIndex(strArr[0]);
            if (query.getCount() > 0) {
                while (query.moveToNext()) {
                    if (isValidEmail(query.getString(columnIndex)) && !arrayList.contains(query.getString(columnIndex))) {
                        arrayList.add(query.getString(columnIndex));
                        Log.e("AAA", "hi");
                    }
                }
            }
            query.close();
        }
        return arrayList;
    }

    /**
     * Produces one label per email row from the numeric type in data2. The labels are the fixed
     * English strings of getTypeLabelResource, not the localized platform labels used by
     * getContactType.
     */
    public static ArrayList<String> getEmailType(Context context, String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        String[] strArr = {"data1", "data2"};
        Cursor query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, strArr, "contact_id=?", new String[]{str}, null);
        int columnIndex = query.getColumnIndex(strArr[1]);
        while (query.moveToNext()) {
            if (!arrayList.contains(query.getString(columnIndex))) {
                // The type number is passed to getTypeLabelResource, so type 2 gives "Work" and 1
                // gives "Home".
                arrayList.add(getTypeLabelResource(query.getInt(columnIndex)));
            }
        }
        query.close();
        return arrayList;
    }

    /**
     * A null millis is formatted as epoch 0 instead of throwing. The result follows the given
     * format's pattern and time zone.
     */
    public static final String getFormattedDateTime(Long millis, SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(new Date(millis == null ? 0L : millis.longValue()));
    }

    /**
     * Returns the _id of the first contact matching the number. When the app is not the default
     * dialer it returns null; for no match or an exception it returns the static string field.
     */
    public static String getContactId(Context context, String str) {
        if (isDefaultDialer(context)) {
            Cursor query = context.getContentResolver().query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str)), new String[]{"_id", "number", "display_name"}, null, null, null);
            try {
                if (query.moveToFirst()) {
                    String contactId = query.getString(0);
                    query.close();
                    return contactId;
                }
                query.close();
                // The no-match result is the shared static field, not a fresh value.
                return Utils.string;
            } catch (Throwable th) {
                th.printStackTrace();
                return Utils.string;
            }
        }
        return null;
    }

    /**
     * Returns the contact _id of the last matching PhoneLookup row, or -1 when nothing matches.
     */
    public static int getContactIdUsingNumber(String str, Context context) {
        String encode = Uri.encode(str);
        int nextInt = -1;
        Cursor query = context.getContentResolver().query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, encode), new String[]{"display_name", "_id"}, null, null, null);
        while (query.moveToNext()) {
            nextInt = query.getInt(query.getColumnIndexOrThrow("_id"));
        }
        query.close();
        return nextInt;
    }

    /**
     * Returns the display name of the first match, "" when no contact matches or the query throws,
     * and null only when the resolver returns no cursor.
     */
    public static String getContactName(Context context, String str) {
        try {
            Cursor query = context.getContentResolver().query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str)), new String[]{"display_name"}, null, null, null);
            if (query == null) {
                return null;
            }
            // An existing match is read from the display_name column, while no match yields ""
            // instead of null.
            String name = query.moveToFirst() ? query.getString(query.getColumnIndex("display_name")) : "";
            if (!query.isClosed()) {
                query.close();
            }
            return name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Lists one entry per distinct name from the phone table. Each entry carries only the first
     * number seen for that name, with a type of 0.
     */
    public static ArrayList<SimpleContact> getContactNameNumber(Context context) {
        ArrayList<SimpleContact> arrayList = new ArrayList<>();
        if (PermissionChecker.checkSelfPermission(context, "android.permission.WRITE_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            return arrayList;
        }
        Cursor query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"_id", "contact_id", "display_name", "data1"}, null, null, "display_name ASC");
        if (query != null) {
            if (query.getCount() > 0) {
                // Starts as a single space so the first real name always differs from it. Because
                // rows arrive sorted by display_name, equal names are adjacent and comparing with
                // the previous name is enough to collapse them.
                String previousName = " ";
                while (query.moveToNext()) {
                    String name = query.getString(query.getColumnIndex("display_name"));
                    String number = query.getString(query.getColumnIndex("data1"));
                    String id = query.getString(query.getColumnIndex("_id"));
                    String contactId = query.getString(query.getColumnIndex("contact_id"));
                    // Rows with a null display name are skipped. A row whose name matches the
                    // previous one (ignoring case) is dropped, together with its number.
                    if (name != null && !name.equalsIgnoreCase(previousName)) {
                        ArrayList<PhoneNumberModel> numbers = new ArrayList<>();
                        numbers.add(new PhoneNumberModel(number, 0, new ArrayList<>(), new ArrayList<>()));
                        // Both ids are parsed from cursor strings, and the photo URI is left
                        // empty.
                        SimpleContact simpleContact = new SimpleContact(Integer.parseInt(id), Integer.parseInt(contactId), name.trim(), "", numbers, new ArrayList(), new ArrayList());
                        arrayList.add(simpleContact);
                        previousName = name;
                    }
                }
            }
            query.close();
        }
        return arrayList;
    }

    /**
     * Returns the photo_uri of the first contact matching the number. It returns "" when not the
     * default dialer, when WRITE_CONTACTS is missing or when reading throws, and null when no
     * contact matches.
     */
    public static String getDisplayImage(Context context, String str) {
        if (!isDefaultDialer(context)) {
            return "";
        }
        if (PermissionChecker.checkSelfPermission(context, "android.permission.WRITE_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str)), new String[]{"_id", "number", "photo_uri"}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                String string = cursor.getString(2);
                cursor.close();
                return string;
            }
            cursor.close();
            // A missing match yields null, while the two gate checks above yield "", so callers
            // see both values for "no photo".
            return null;
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
    }

    /**
     * Same check as isDefaultDialer: true only when this package is the current default dialer; a
     * null default package gives false.
     */
    public static boolean getSystemService(Context context) {
        if (!context.getPackageName().equals(((TelecomManager) context.getSystemService("telecom")).getDefaultDialerPackage())) {
            return false;
        }
        return true;
    }

    /**
     * Maps the numeric type to a fixed English label: 2 "Work", 3 "Other", 4 "Mobile". Any other
     * value, including 1 and unknown codes such as 7, falls through to "Home".
     */
    public static String getTypeLabelResource(int i) {
        if (i == 2) {
            return "Work";
        }
        if (i != 3) {
            return i != 4 ? "Home" : "Mobile";
        }
        return "Other";
    }

    /**
     * Reads the global airplane-mode setting, treating a missing value as 0, so the answer is off
     * when the setting is absent.
     */
    private static boolean isAirplaneModeOn(Context context) {
        if (Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Unlike isDefaultDialer, a null default dialer package counts as set. Only a different
     * non-null package makes this false.
     */
    public static boolean isAppDefaultSet(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService("telecom");
        String defaultDialerPackage = telecomManager.getDefaultDialerPackage();
        boolean isDefault = true;
        if (defaultDialerPackage != null && !defaultDialerPackage.equals(context.getPackageName())) {
            isDefault = false;
        }
        return isDefault;
    }

    /**
     * Matches on the stored original_number text only, so a number blocked in a different format
     * or only by its normalized form is not found.
     */
    public static boolean isBlocked(Context context, String str) {
        Cursor query = context.getContentResolver().query(BlockedNumbers.CONTENT_URI, new String[]{"_id", "original_number", "e164_number"}, "original_number = ?", new String[]{str}, null);
        boolean blocked = false;
        // Any returned row marks the number as blocked; the loop just walks the rows and changes
        // nothing else.
        if (query != null && query.getCount() > 0) {
            while (query.moveToNext()) {
                blocked = true;
            }
        }
        if (query != null) {
            query.close();
        }
        return blocked;
    }

    /**
     * Null and empty strings are rejected before the platform email pattern is applied, so the
     * matcher never sees null.
     */
    public static boolean isValidEmail(String str) {
        return !TextUtils.isEmpty(str) && Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }

    /**
     * NFD splits accented letters into a base letter and combining marks, which the regex then
     * strips, so "é" becomes "e" and "Ñ" becomes "N".
     */
    public static String normalizeString(Context context, String str) {
        return Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * Returns the part of the call handle after the scheme, so a handle "tel:5550100" gives
     * "5550100". Null details or a null handle give "".
     */
    public static String numberFromCall(Details details) {
        return (details == null || details.getHandle() == null) ? "" : details.getHandle().getSchemeSpecificPart();
    }

    /**
     * Shows a cancelable themed dialog. The positive button closes it and then calls the listener
     * with a null view, so the listener must not use its argument.
     */
    public static void openAlertDialog(Activity activity, String title, String positiveText, String negativeText, final View.OnClickListener onClickListener) {
        AlertDialogBuilder builder = new AlertDialogBuilder(new ContextThemeWrapper(activity, R.style.UtilsAlertDialog));
        builder.params.title = title;
        builder.params.cancelable = true;
        // The dialog is cancelled before the listener runs, so the listener may open another
        // dialog without the first one still on screen.
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                onClickListener.onClick(null);
            }
        });
        // The negative button is configured only when text is given, and it just cancels the
        // dialog.
        if (negativeText != null) {
            DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            };
            builder.params.negativeButtonText = negativeText;
            builder.params.negativeButtonListener = negativeListener;
        }
        AlertDialog2 create = builder.create();
        create.show();
        // Button styling comes after show(), where the buttons are fetched from the shown dialog;
        // the negative button is styled only when it was added.
        create.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        create.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.white, null));
        if (negativeText != null) {
            create.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
            create.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.white, null));
        }
    }

    /**
     * Opens a chooser for a mailto SENDTO intent to the address, with an empty subject and body.
     * When no app can handle it, a short toast is shown instead.
     */
    public static void openMailApp(Activity activity, String str) {
        try {
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", str, null));
            intent.putExtra("android.intent.extra.SUBJECT", "");
            intent.putExtra("android.intent.extra.TEXT", "");
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.permission_text) + "..."));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(activity, "Unable to send mail", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a non-cancelable dialog that sends the user to this app's system settings page or
     * closes the activity. It is used when a permission has been permanently denied.
     */
    public static void permissionDialog(final Activity activity) {
        InputDialogConfig inputDialogConfig = new InputDialogConfig(activity);
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.custom_permission, null);
        if (inflate.getParent() != null && (inflate.getParent() instanceof ViewGroup)) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
        inputDialogConfig.customView = inflate;
        inputDialogConfig.showTitle = false;
        // The dialog cannot be dismissed by back or by an outside touch, so the user must pick one
        // of the two buttons.
        inputDialogConfig.cancelable = false;
        inputDialogConfig.cancelableOnTouchOutside = false;
        Resources resources = activity.getResources();
        inputDialogConfig.backgroundColor = ResourcesCompat.getColor(resources, R.color.permission, null);
        final InputDialog build = new InputDialog(inputDialogConfig);
        Window window = build.getWindow();
        Objects.requireNonNull(window);
        // requireNonNull throws before show() if the dialog has no window. The background is set
        // to -1, which as an ARGB int is opaque white.
        window.setBackgroundDrawable(new ColorDrawable(-1));
        build.show();
        build.setButtonText(DialogButton.POSITIVE, "Settings");
        build.setButtonText(DialogButton.NEGATIVE, "Deny");
        build.getButton(DialogButton.POSITIVE).setTextColor(activity.getResources().getColor(R.color.white));
        build.getButton(DialogButton.NEGATIVE).setTextColor(activity.getResources().getColor(R.color.white));
        // Opens the app details settings page for this package. The dialog is dismissed first, and
        // the result comes back to the activity with request code 1010.
        build.getButton(DialogButton.POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                build.dismiss();
                activity.startActivityForResult(intent, 1010);
            }
        });
        // Deny dismisses the dialog and finishes the calling activity.
        build.getButton(DialogButton.NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                build.dismiss();
                activity.finish();
            }
        });
    }

    /**
     * Builds a tel: URI from a dial string, adding the scheme unless it is already present. Each
     * '#' is percent-encoded, so "*123#" becomes "tel:*123%23".
     */
    private static Uri ussdToCallableUri(String str) {
        String uriText;
        if (str.startsWith("tel:")) {
            uriText = "";
        } else {
            uriText = "tel:";
        }
        for (char c : str.toCharArray()) {
            // Encoding matters because Uri.parse treats an unescaped '#' as the start of a
            // fragment, which would cut the code off at the first '#'.
            if (c == '#') {
                uriText = PathUtils.builderOf(uriText).append(Uri.encode("#")).toString();
            } else {
                uriText = uriText + c;
            }
        }
        return Uri.parse(uriText);
    }

    /**
     * Returns the number cached in the model, filling the cache on first use from the call details
     * when present, otherwise from the call.
     */
    public static String getPhoneNumberOfCall(CallModel callModel, Context context) {
        if (callModel == null) {
            return "";
        }
        // Only null triggers the lookup, so a cached "" from a call without a handle is returned
        // as-is on later calls.
        if (callModel.getPhnNumber() == null) {
            callModel.setPhnNumber(callModel.getCallDetails() != null ? numberFromCall(callModel.getCallDetails()) : numberFromCall(callModel.getCall()));
        }
        return callModel.getPhnNumber();
    }

    /**
     * Every missing link (call, details, handle) yields "", so callers never get null from this
     * method.
     */
    public static String numberFromCall(Call call) {
        if (call == null) {
            return "";
        }
        if (call.getDetails() == null) {
            return "";
        }
        if (call.getDetails().getHandle() == null) {
            return "";
        }
        return call.getDetails().getHandle().getSchemeSpecificPart();
    }

    /**
     * Shows a new short toast on each call, without cancelling earlier ones; displayToast is the
     * variant that replaces the previous toast.
     */
    public static void showToast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Places a call to the dial string when airplane mode is off and a SIM is active; otherwise it
     * shows a short toast explaining which check failed.
     */
    public static void Callintent(Context context, String str) {
        String message;
        // Airplane mode is checked first, so with airplane mode on the SIM state is never queried.
        if (isAirplaneModeOn(context)) {
            message = "Airplane Mode is on please turn off it to make call.";
        } else if (isSimAvailable(context)) {
            Intent intent = new Intent("android.intent.action.CALL", ussdToCallableUri(str));
            // NEW_TASK is added because the context may be a non-activity context, which cannot
            // start an activity without that flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        } else {
            message = "No SimCard Or Network Available.";
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Inserts only the original_number, without the normalized form stored by addBlockedNumber.
     * Provider exceptions propagate to the caller.
     */
    public static void addToBlocklist(Activity activity, String str) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("original_number", str);
        activity.getContentResolver().insert(BlockedNumbers.CONTENT_URI, contentValues);
    }

    /**
     * Stars the contact with the given _id in the aggregated contacts table. It returns false only
     * when the update throws, so a missing contact id still returns true.
     */
    public static boolean addToFavourite(Context context, String str) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("starred", Integer.valueOf(1));
            context.getContentResolver().update(Contacts.CONTENT_URI, contentValues, "_id= ?", new String[]{str});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true only when the active network is Wi-Fi (type 1) or mobile (type 0) and a ping
     * succeeds. Any other type, or no active network, returns false without pinging.
     */
    public static boolean checkConnection(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return false;
        }
        // Both accepted network types run the same ping check, so the network type only decides
        // whether the ping is attempted.
        if (activeNetworkInfo.getType() == 1) {
            if (checkNet()) {
                return true;
            }
            return false;
        } else if (activeNetworkInfo.getType() != 0) {
            return false;
        } else {
            if (checkNet()) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports whether any phone data row of the contact is starred and writes the answer into the
     * static isFavourite field.
     */
    public static boolean checkFavouriteHistory(Context context, int i) {
        Cursor query = context.getContentResolver().query(Data.CONTENT_URI, null, "contact_id = ? AND mimetype = 'vnd.android.cursor.item/phone_v2'", new String[]{String.valueOf(i)}, "UPPER(display_name) ASC");
        if (query != null && query.getCount() > 0) {
            // The flag is reset only when rows exist. For a contact with no phone rows, the field
            // keeps its previous value and that value is returned.
            isFavourite = false;
            while (query.moveToNext()) {
                query.getString(query.getColumnIndex("data1"));
                query.getString(query.getColumnIndex("account_type"));
                if (query.getInt(query.getColumnIndex("starred")) == 1) {
                    isFavourite = true;
                }
            }
        }
        if (query != null) {
            query.close();
        }
        return isFavourite;
    }

    /**
     * Runs a single ping to an external host and waits for it to exit. The calling thread blocks
     * until then. Exit code 0 means reachable; a non-zero code or any exception means not
     * reachable.
     */
    private static boolean checkNet() {
        try {
            if (Runtime.getRuntime().exec("ping -c 1 google.com").waitFor() == 0) {
                return true;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Returns true when permissions still need requesting. Below Android 10 both read and write
     * storage must be granted; from Android 10 only read storage is checked.
     */
    private static boolean checkReadWrite(Activity activity) {
        if (VERSION.SDK_INT < VERSION_CODES.Q) {
            if (activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        } else if (activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Asks for the storage permissions that checkReadWrite found missing and calls onGranted once
     * all are granted. When nothing is missing it calls onGranted at once without asking.
     */
    public static void checkReadWritePermission(final Activity activity, final OnPermissionInterface onPermissionInterface) {
        String[] strArr = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (VERSION.SDK_INT >= VERSION_CODES.Q) {
            strArr = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        }
        if (checkReadWrite(activity)) {
            Dexter.withContext(activity).withPermissions(strArr).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    permissionToken.continuePermissionRequest();
                }

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        onPermissionInterface.onGranted();
                    } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        Utils.permissionDialog(activity);
                    }
                }
            }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError dexterError) {
                }
            }).check();
        } else {
            // Runs on the calling thread right away, while the granted path inside the listener
            // runs later, after the user answers.
            onPermissionInterface.onGranted();
        }
    }

    /**
     * Puts plain text on the clipboard under the given label, replacing the current primary clip.
     */
    public static void copyText(Activity activity, String str, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
        clipboardManager.setPrimaryClip(ClipData.newPlainText(str, text));
    }

    public static void deleteFromBlocklist(Activity activity, String str) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("original_number", str);
        activity.getContentResolver().delete(activity.getContentResolver().insert(BlockedNumbers.CONTENT_URI, contentValues), null, null);
    }

    /**
     * Shows a short toast, first cancelling the previous one so that messages do not queue up.
     */
    public static void displayToast(Context context, String str) {
        // The previous toast is cancelled when it has no view or its view is on screen. The cancel
        // also happens when the new message is empty.
        if (toast != null && (toast.getView() == null || toast.getView().isShown())) {
            toast.cancel();
            toast = null;
        }
        // An empty or null message shows nothing, so the call only clears the earlier toast.
        if (!TextUtils.isEmpty(str)) {
            Toast makeText = Toast.makeText(context, str, Toast.LENGTH_SHORT);
            toast = makeText;
            makeText.show();
        }
    }

    /**
     * Uses the system display density, truncated toward zero; at density 2.75, 10 dp gives 27 px.
     */
    public static int dpToPx(int i) {
        return (int) (((float) i) * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Uses the given context's metrics, so the user's font scale is applied, and returns an
     * unrounded float.
     */
    public static float spToPx(int i, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) i, context.getResources().getDisplayMetrics());
    }

    /**
     * Formats with the default locale's country, for example "US". When the platform cannot format
     * the number, it returns the input unchanged.
     */
    public static String formatPhoneNo(String str) {
        String formatNumber = PhoneNumberUtils.formatNumber(str, Locale.getDefault().getCountry());
        return formatNumber != null ? formatNumber : str;
    }

    /**
     * Lists each call-capable phone account with its label and address. Ids are 1-based positions
     * in the account list, so the first account gets id 1.
     */
    public static ArrayList<SIMAccount> getAvailableSIMCardLabels(Context context) {
        SIMAccount simAccount;
        ArrayList<SIMAccount> arrayList = new ArrayList<>();
        TelecomManager telecomManager = (TelecomManager) context.getSystemService("telecom");
        int i = 0;
        // The account list is fetched again on every pass, so the loop bound and the indexed
        // account both come from fresh calls.
        while (i < telecomManager.getCallCapablePhoneAccounts().size()) {
            int position = i;
            try {
                PhoneAccount phoneAccount = telecomManager.getPhoneAccount(telecomManager.getCallCapablePhoneAccounts().get(i));
                String label = phoneAccount.getLabel().toString();
                String address = phoneAccount.getAddress().toString();
                // A "tel:" address has its scheme removed and its percent-escapes decoded, so
                // "tel:%2B15550100" becomes "+15550100". The final substring after the last ':'
                // leaves such values unchanged.
                if (address.startsWith("tel:") && !TextUtils.isEmpty(address.substring(address.lastIndexOf(":") + 1))) {
                    address = Uri.decode(address.substring(address.lastIndexOf(":") + 1));
                }
                // The id is the position plus one. When an earlier account failed, its id is
                // missing and the ids that follow leave a gap.
                i++;
                simAccount = new SIMAccount(i, phoneAccount.getAccountHandle(), label, address.substring(address.lastIndexOf(":") + 1));
                arrayList.add(simAccount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // an account that fails to load is skipped instead of retried
            i = position + 1;
        }
        return arrayList;
    }

    /**
     * Lists blocked numbers with a comparable tail for matching. The list is empty unless the app
     * is the default dialer, because isNougatPlus is always true.
     */
    public static ArrayList<BlockedNumber> getBlockNumbers(Context context) {
        ArrayList<BlockedNumber> arrayList = new ArrayList<>();
        // isNougatPlus returns true, so only the default-dialer check decides whether the provider
        // is read.
        if (!isNougatPlus() || !isDefaultDialer(context)) {
            return arrayList;
        }
        String[] strArr = {"_id", "original_number", "e164_number"};
        Cursor query = context.getContentResolver().query(BlockedNumbers.CONTENT_URI, strArr, null, null, null);
        Objects.requireNonNull(query);
        Cursor cursor = query;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(cursor.getColumnIndex(strArr[0]));
            String originalNumber = cursor.getString(cursor.getColumnIndex(strArr[1]));
            String e164Number = cursor.getString(cursor.getColumnIndex(strArr[2]));
            // A missing or empty normalized number falls back to the original, so every entry has
            // a value to compare.
            if (e164Number == null || TextUtils.isEmpty(e164Number)) {
                e164Number = originalNumber;
            }
            // The comparable form is the last nine characters of the accent-stripped number, as
            // computed by trimToComparableNumber.
            arrayList.add(new BlockedNumber(id, originalNumber, e164Number, trimToComparableNumber(context, e164Number)));
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Returns every number in the call log in provider order, with duplicates kept. A leading
     * "+91" is removed. Failures during the query or the walk leave the list with whatever was
     * read before them.
     */
    public static ArrayList<String> getCallLogMostContacted(Context context) {
        try {
            ArrayList<String> arrayList = new ArrayList<>();
            Uri uri = CallLog.Calls.CONTENT_URI;
            String[] strArr = {"_id", "number", "name"};
            try {
                Cursor query = context.getContentResolver().query(uri, strArr, null, null, null);
                Objects.requireNonNull(query);
                Cursor cursor = query;
                if (cursor.getCount() != 0) {
                    while (cursor.moveToNext()) {
                        cursor.getInt(cursor.getColumnIndex(strArr[0]));
                        String string = cursor.getString(cursor.getColumnIndex(strArr[1]));
                        cursor.getString(cursor.getColumnIndex(strArr[2]));
                        // Only this exact three-character prefix is stripped; numbers in other
                        // formats pass through unchanged.
                        if (string.startsWith("+91")) {
                            string = string.substring(3);
                        }
                        arrayList.add(string);
                    }
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return arrayList;
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Maps call log type codes to labels: 1 incoming, 2 outgoing, 3 missed, 5 rejected, 6 blocked.
     * Any other code, such as voicemail (4), gives "Call".
     */
    public static String getCallType(int i) {
        if (i == 1) {
            return "Incoming Call";
        }
        if (i == 2) {
            return "Outgoing Call";
        }
        if (i == 3) {
            return "Missed Call";
        }
        if (i == 5) {
            return "Rejected Call";
        }
        if (i == 6) {
            return "Blocked Call";
        }
        return "Call";
    }

    /**
     * Returns a square bitmap whose side is the shorter input dimension, with the image visible
     * only inside the inscribed circle.
     */
    public static Bitmap getCircularBitmap(Bitmap bitmap) {
        int height;
        int width;
        // Picks the shorter side; for a 200x100 input the output is 100x100.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = bitmap.getHeight();
        } else {
            height = bitmap.getWidth();
            width = bitmap.getWidth();
        }
        // ARGB_8888 keeps an alpha channel, so the area outside the circle stays transparent after
        // the clear below.
        Bitmap createBitmap = Bitmap.createBitmap(height, width, Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Integer division before the cast; for a side of 101 the radius is 50, leaving a
        // one-pixel column and row unused.
        float radius = (float) ((bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth()) / 2);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawCircle(radius, radius, radius, paint);
        // SRC_IN keeps source pixels only where the circle was drawn, which produces the circular
        // mask.
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        // Source and destination use the full input size without scaling, so for a non-square
        // input only the top-left square region appears.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return createBitmap;
    }

    /**
     * Returns null for an empty number or a null cursor. It returns an empty CallContact without
     * READ_CONTACTS, and a contact named "Unknown" with the number when no match is found.
     */
    public static CallContact getContactByPhoneNumber(Context context, String str) {
        if (str.isEmpty()) {
            return null;
        }
        // The permission check comes before the query, so without READ_CONTACTS no lookup is
        // attempted and the result has no number set.
        if (!isReadContact(context)) {
            return new CallContact();
        }
        CallContact callContact = new CallContact();
        Cursor query = context.getContentResolver().query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str)), new String[]{"display_name", "photo_uri"}, null, null, null);
        if (query == null) {
            return null;
        }
        if (query.moveToFirst()) {
            callContact.setName(query.getString(0));
            callContact.setNumber(str);
            callContact.setPhotoUri(query.getString(1));
            query.close();
            return callContact;
        }
        // No match still returns a populated object carrying the dialed number, so callers can
        // show it instead of a name.
        callContact.setName("Unknown");
        callContact.setNumber(str);
        callContact.setPhotoUri(null);
        query.close();
        return callContact;
    }

    /**
     * Finds the contact for the number, then returns the _id of that contact's data row with the
     * specific call mimetype below. It returns null when no such row exists.
     */
    public static Long getContactCallIdUsingNumber(String str, Context context) {
        Long l = null;
        Uri withAppendedPath = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str));
        Cursor query = context.getContentResolver().query(withAppendedPath, null, null, null, null);
        if (query != null) {
            // With no lookup match the contact id stays 0, and the data query then runs against
            // contact_id 0.
            long contactId = 0;
            if (query.getCount() > 0) {
                query.moveToFirst();
                contactId = query.getLong(query.getColumnIndex("contact_id"));
            }
            String[] strArr = {Long.toString(contactId)};
            Cursor dataCursor = context.getContentResolver().query(Data.CONTENT_URI, null, "contact_id = ? ", strArr, null);
            if (dataCursor != null) {
                while (dataCursor.moveToNext()) {
                    // Each matching row overwrites the result, so the last matching data row's _id
                    // is returned.
                    if (dataCursor.getString(dataCursor.getColumnIndex("mimetype")).equals("vnd.android.cursor.item/vnd.com.whatsapp.video.call")) {
                        l = Long.valueOf(dataCursor.getLong(dataCursor.getColumnIndex("_id")));
                    }
                }
                dataCursor.close();
            }
            query.close();
        }
        return l;
    }

    /**
     * True only when READ_CONTACTS is granted, as reported by PermissionChecker.
     */
    public static boolean isReadContact(Context context) {
        if (PermissionChecker.checkSelfPermission(context, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Returns the active subscriptions, or an empty list when READ_PHONE_STATE is not granted.
     */
    public static List<SubscriptionInfo> getSimList(Context context) {
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService("telephony_subscription_service");
        if (PermissionChecker.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            return new ArrayList();
        }
        return subscriptionManager.getActiveSubscriptionInfoList();
    }

    /**
     * True when READ_PHONE_STATE is granted and slot 0 or slot 1 holds an active subscription.
     * Slots above 1 are not checked.
     */
    public static boolean isSimAvailable(Context context) {
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService("telephony_subscription_service");
        if (PermissionChecker.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // Slot indexes are zero-based, so these are the first and second SIM slots.
        SubscriptionInfo firstSlotInfo = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
        SubscriptionInfo secondSlotInfo = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);
        if (firstSlotInfo == null) {
            if (secondSlotInfo == null) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Always true, so any check combined with it depends only on its other condition.
     */
    public static boolean isNougatPlus() {
        return true;
    }

    /**
     * Lists the contact's numbers with their types, merging numbers that differ only in
     * whitespace. The first occurrence's original formatting and type are kept.
     */
    public static ArrayList<MultipleContect> getContactNumbers(Context context, String str) {
        Cursor query;
        ArrayList<MultipleContect> arrayList = new ArrayList<>();
        if (PermissionChecker.checkSelfPermission(context, "android.permission.WRITE_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            return arrayList;
        }
        ArrayList seenNumbers = new ArrayList();
        query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, PathUtils.concat("contact_id = ", str), null, null);
        while (query.moveToNext()) {
            // Whitespace is stripped only for comparison: "555 0100" and "5550100" count as one
            // number, and the first spelling is stored.
            String compactNumber = query.getString(query.getColumnIndex("data1")).replaceAll("\\s+", "");
            if (!seenNumbers.contains(compactNumber)) {
                String number = query.getString(query.getColumnIndex("data1"));
                int type = query.getInt(query.getColumnIndex("data2"));
                seenNumbers.add(compactNumber);
                MultipleContect multipleContect = new MultipleContect();
                multipleContect.setContectNumer(number);
                multipleContect.setType(type);
                arrayList.add(multipleContect);
            }
        }
        query.close();
        return arrayList;
    }

    /**
     * Clears starred on every raw contact of the contact in one batch. Batch or remote failures
     * return false, and an id with no rows still returns true.
     */
    public static boolean removeFromFavourite(Context context, String str) {
        String[] strArr = {str};
        ArrayList<ContentProviderOperation> arrayList = new ArrayList<>();
        // Unlike addToFavourite, which writes the aggregated contacts table, this updates the raw
        // contacts rows.
        arrayList.add(ContentProviderOperation.newUpdate(ContactsContract.RawContacts.CONTENT_URI).withSelection("contact_id = ? ", strArr).withValue("starred", Integer.valueOf(0)).build());
        try {
            context.getContentResolver().applyBatch("com.android.contacts", arrayList);
            return true;
        } catch (OperationApplicationException | RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows the time ("hh:mm a") when the timestamp falls on today's month and day, otherwise "MMM
     * dd". Both formatters use the default locale and time zone.
     */
    public static String getTimeStr(long millis) {
        String str;
        Date now = new Date();
        Date time = new Date(millis);
        DateFormat dateFormat = new SimpleDateFormat("hh:mm a");
        new SimpleDateFormat("EEEE");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd");
        String dayText = simpleDateFormat.format(time);
        String todayText = simpleDateFormat.format(now);
        // The comparison uses only month and day text, so the year is not part of the check.
        if (dayText.equals(todayText)) {
            str = dateFormat.format(time);
        } else {
            str = simpleDateFormat.format(time);
        }
        return str;
    }

    /**
     * True only when this package is the current default dialer; a null default package compares
     * unequal, giving false. Several lookups above use it as a gate.
     */
    public static final boolean isDefaultDialer(Context context) {
        if (!context.getPackageName().equals(((TelecomManager) context.getSystemService("telecom")).getDefaultDialerPackage())) {
            return false;
        }
        return true;
    }

    /**
     * Same lookup as getDisplayName but takes any Context, and returns null both when no contact
     * matches and when the query throws.
     */
    public static String searchDisplayName(Context context, String str) {
        try {
            Cursor query = context.getContentResolver().query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str)), new String[]{"_id", "number", "display_name"}, null, null, null);
            if (query.moveToFirst()) {
                String string = query.getString(2);
                query.close();
                return string;
            }
            query.close();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Tints shape, gradient and color drawables; other drawable types are mutated but keep their
     * color.
     */
    public static void setDrawableColor(Drawable drawable, int i) {
        // mutate() gives this drawable its own state, so the color change does not spread to other
        // drawables loaded from the same resource.
        drawable.mutate();
        if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(i);
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(i);
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(i);
        }
    }

    /**
     * Sets a 4 px stroke in the given color on gradient drawables only; other drawable types are
     * left untouched.
     */
    public static void setDrawableStroke(Drawable drawable, int i) {
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.mutate();
            // The width is in raw pixels, so the stroke looks thinner on denser screens.
            gradientDrawable.setStroke(4, i);
        }
    }

    /**
     * Keeps the last nine characters of the accent-stripped number, so "+15551234567" becomes
     * "551234567". Shorter strings are kept whole.
     */
    private static String trimToComparableNumber(Context context, String str) {
        String normalizeString = normalizeString(context, str);
        // max(0, ...) keeps the start index non-negative when the number has fewer than nine
        // characters.
        return normalizeString.substring(Math.max(0, normalizeString.length() - 9));
    }

    /**
     * Callback for checkReadWritePermission, invoked only when the storage permissions are, or
     * become, granted.
     */
    public interface OnPermissionInterface {
        void onGranted();
    }

    /** Decodes the image file and closes its stream, whether or not decoding succeeds. */
    public static Bitmap decodeFile(File file) throws FileNotFoundException {
        FileInputStream in = new FileInputStream(file);
        try {
            // BitmapFactory returns null when the file cannot be decoded, and that null is passed
            // on to the caller.
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
