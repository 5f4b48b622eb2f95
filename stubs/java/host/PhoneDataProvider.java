// Stand-in for the phone's own data providers, which Robolectric (the host here) lacks: the contacts provider
// (com.android.contacts: contacts, raw contacts, data with its phone and email rows, phone lookup), the call log
// (call_log), the blocked numbers (com.android.blockednumber) and the media store's audio table (media).
// One SQLite database holds them; insert, query, update and delete run for real on its tables. It is not in
// the app's manifest: the start under Robolectric registers it for those authorities, as the phone has them.
// An audio row's file opens through openFile, as the media store serves it.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.telephony.PhoneNumberUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Checks no permissions. The phone's contacts and call log providers require the
 * READ/WRITE_CONTACTS and READ/WRITE_CALL_LOG permissions, and its blocked numbers are open only
 * to the default dialer or SMS app and a few system callers.
 */
public class PhoneDataProvider extends ContentProvider {

    public static final String[] AUTHORITIES = {"com.android.contacts", "call_log", "com.android.blockednumber", "media"};
    private static final String PHONE = "vnd.android.cursor.item/phone_v2";
    private static final String EMAIL = "vnd.android.cursor.item/email_v2";
    private static final String NAME = "vnd.android.cursor.item/name";
    private static final String CONTACT_COLUMNS = "contacts.display_name, contacts.display_name AS display_name_alt,"
            + " contacts.starred, contacts.photo_uri, contacts.photo_thumb_uri, contacts.photo_id, contacts.lookup,"
            + " contacts.has_phone_number, contacts.times_contacted, contacts.last_time_contacted, contacts.contact_status";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), "host-phone-data.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                        + " starred INTEGER DEFAULT 0, photo_uri TEXT, photo_thumb_uri TEXT, photo_id INTEGER, lookup TEXT,"
                        + " has_phone_number INTEGER DEFAULT 0, times_contacted INTEGER DEFAULT 0,"
                        + " last_time_contacted INTEGER DEFAULT 0, contact_status TEXT)");
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                        + " account_type TEXT, account_name TEXT, starred INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0)");
                StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " raw_contact_id INTEGER, contact_id INTEGER, mimetype TEXT, is_primary INTEGER DEFAULT 0,"
                        + " is_super_primary INTEGER DEFAULT 0");
                for (int i = 1; i <= 15; i++) data.append(", data").append(i).append(" TEXT");
                db.execSQL(data.append(')').toString());
                // display_name_alt simply repeats display_name; the phone's provider fills it with
                // the alternative order, family name first.
                db.execSQL("CREATE VIEW data_view AS SELECT data.*, " + CONTACT_COLUMNS + ", raw_contacts.account_type,"
                        + " raw_contacts.account_name FROM data JOIN contacts ON contacts._id = data.contact_id"
                        + " LEFT JOIN raw_contacts ON raw_contacts._id = data.raw_contact_id");
                db.execSQL("CREATE VIEW phones AS SELECT * FROM data_view WHERE mimetype = '" + PHONE + "'");
                db.execSQL("CREATE VIEW emails AS SELECT * FROM data_view WHERE mimetype = '" + EMAIL + "'");
                db.execSQL("CREATE VIEW phone_lookup AS SELECT contacts._id, contacts._id AS contact_id, data._id AS data_id, data1 AS number,"
                        + " data2 AS type, data3 AS label, data4 AS normalized_number, " + CONTACT_COLUMNS
                        + " FROM data JOIN contacts ON contacts._id = data.contact_id WHERE mimetype = '" + PHONE + "'");
                db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER,"
                        + " duration INTEGER DEFAULT 0, type INTEGER, new INTEGER DEFAULT 1, is_read INTEGER DEFAULT 0,"
                        + " name TEXT, numbertype INTEGER, numberlabel TEXT, countryiso TEXT, geocoded_location TEXT,"
                        + " normalized_number TEXT, formatted_number TEXT, photo_uri TEXT, lookup_uri TEXT,"
                        + " subscription_id TEXT, subscription_component_name TEXT, features INTEGER DEFAULT 0,"
                        + " presentation INTEGER DEFAULT 1, last_modified INTEGER)");
                db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY AUTOINCREMENT, original_number TEXT UNIQUE,"
                        + " e164_number TEXT)");
                db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                        + " _display_name TEXT, artist TEXT, album TEXT, album_id INTEGER, duration INTEGER,"
                        + " mime_type TEXT, _size INTEGER, is_music INTEGER DEFAULT 1, is_ringtone INTEGER DEFAULT 0,"
                        + " is_notification INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0, date_added INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    /** The table a uri writes to, or the view it reads from when {@code read} is set. */
    private static String table(Uri uri, boolean read) {
        List<String> path = uri.getPathSegments();
        String first = path.isEmpty() ? "" : path.get(0);
        switch (uri.getAuthority()) {
            case "call_log":
                return "calls";
            case "com.android.blockednumber":
                return "blocked";
            case "media":
                return "audio";
            default:
                if (first.equals("data") && path.size() > 1 && !isId(path.get(1))) {
                    return read ? path.get(1) : "data";
                }
                if (first.equals("data")) return read ? "data_view" : "data";
                if (first.equals("raw_contacts") || first.equals("phone_lookup")) return first;
                return "contacts";
        }
    }

    private static boolean isId(String segment) {
        return segment.matches("\\d+");
    }

    /** Adds the row id that ends the uri, if any, to the selection. */
    private static String where(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        if (last == null || !isId(last)) return selection;
        String id = "_id = " + last;
        return selection == null ? id : "(" + selection + ") AND " + id;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String view = table(uri, true);
        if (view.equals("phone_lookup")) {
            // Numbers match as the phone compares them: ignoring separators and a country prefix.
            StringBuilder ids = new StringBuilder("0");
            try (Cursor numbers = db.rawQuery("SELECT data_id, number FROM phone_lookup", null)) {
                while (numbers.moveToNext()) {
                    if (PhoneNumberUtils.compare(numbers.getString(1), uri.getLastPathSegment())) {
                        ids.append(',').append(numbers.getLong(0));
                    }
                }
            }
            selection = "data_id IN (" + ids + ")" + (selection == null ? "" : " AND (" + selection + ")");
        } else if ("photo".equals(uri.getLastPathSegment())) {
            // A contact's photo is its photo data row.
            view = "data_view";
            selection = "contact_id = ? AND mimetype = ?";
            selectionArgs = new String[]{uri.getPathSegments().get(1), "vnd.android.cursor.item/photo"};
        } else {
            selection = where(uri, selection);
        }
        // The call log's limit and offset parameters, as the phone's provider honours them.
        String limit = uri.getQueryParameter("limit"), offset = uri.getQueryParameter("offset");
        if (limit != null && offset != null) limit = offset + "," + limit;
        Cursor cursor = db.query(view, projection, selection, selectionArgs, null, null, sortOrder, limit);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri, false);
        values = new ContentValues(values);
        if (table.equals("raw_contacts")) {
            // Every raw contact gets a contact of its own here. The phone's provider aggregates
            // raw contacts that look alike into one contact, and its lookup keys are opaque, not
            // of this "lookup-" form.
            ContentValues contact = new ContentValues();
            contact.put("starred", values.getAsInteger("starred"));
            long contactId = db.insert("contacts", null, contact);
            db.execSQL("UPDATE contacts SET lookup = ? WHERE _id = ?", new Object[]{"lookup-" + contactId, contactId});
            values.put("contact_id", contactId);
        } else if (table.equals("data")) {
            long contactId = longFor("SELECT contact_id FROM raw_contacts WHERE _id = ?", values.getAsString("raw_contact_id"));
            values.put("contact_id", contactId);
            String mimetype = values.getAsString("mimetype");
            if (PHONE.equals(mimetype)) {
                // The default only strips separators from the number; the phone's provider stores
                // the number's E.164 form in this column.
                if (values.get("data4") == null) values.put("data4", PhoneNumberUtils.normalizeNumber(values.getAsString("data1")));
                db.execSQL("UPDATE contacts SET has_phone_number = 1 WHERE _id = ?", new Object[]{contactId});
            } else if (NAME.equals(mimetype)) {
                String name = values.getAsString("data1");
                if (name == null) {
                    name = (nonNull(values.getAsString("data2")) + " " + nonNull(values.getAsString("data3"))).trim();
                    values.put("data1", name);
                }
                // Each name row simply overwrites display_name; the phone's provider builds it
                // from prefix, given, middle and family name and suffix, and picks among a
                // contact's name sources by priority.
                db.execSQL("UPDATE contacts SET display_name = ? WHERE _id = ?", new Object[]{name, contactId});
            }
        } else if (table.equals("calls") && values.get("date") == null) {
            values.put("date", System.currentTimeMillis());
        } else if (table.equals("audio") && values.get("_data") == null) {
            // The media store gives a new audio row a file of its own, which openFile then serves.
            values.put("_data", new File(getContext().getFilesDir(), "media-" + values.getAsString("title")).getPath());
        } else if (table.equals("blocked") && values.get("e164_number") == null) {
            // The default only strips separators; the phone's blocked-number provider stores the
            // E.164 form, formatted for the current country.
            values.put("e164_number", PhoneNumberUtils.normalizeNumber(values.getAsString("original_number")));
        }
        // A number blocked again replaces its row, as the phone's provider does; unblocking inserts then deletes.
        long id = db.insertWithOnConflict(table, null, values, table.equals("blocked") ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_NONE);
        if (id < 0) return null;
        changed(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = table(uri, false);
        int count = db.update(table, values, where(uri, selection), selectionArgs);
        if (values.containsKey("starred") && table.equals("contacts")) {
            db.execSQL("UPDATE raw_contacts SET starred = (SELECT starred FROM contacts WHERE _id = contact_id)");
        } else if (values.containsKey("starred") && table.equals("raw_contacts")) {
            db.execSQL("UPDATE contacts SET starred = (SELECT MAX(starred) FROM raw_contacts WHERE contact_id = contacts._id)");
        }
        changed(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri, false);
        // Rows are removed at once here. When an app deletes a synced account's raw contacts in
        // the phone's provider, they are only marked deleted, for their sync adapter to remove.
        int count = db.delete(table, where(uri, selection), selectionArgs);
        if (table.equals("contacts")) {
            db.execSQL("DELETE FROM raw_contacts WHERE contact_id NOT IN (SELECT _id FROM contacts)");
        } else if (table.equals("raw_contacts")) {
            db.execSQL("DELETE FROM contacts WHERE _id NOT IN (SELECT contact_id FROM raw_contacts)");
        }
        if (!table.equals("data")) {
            db.execSQL("DELETE FROM data WHERE contact_id NOT IN (SELECT _id FROM contacts)");
        }
        changed(uri);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Gives no MIME type for any uri; the phone's providers return the item or directory type
        // of each uri they serve.
        return null;
    }

    /** The media store opens the file an audio row names in its _data column. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = db.query(table(uri, true), new String[]{"_data"}, where(uri, null), null, null, null, null)) {
            if (!row.moveToFirst() || row.getString(0) == null) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    private long longFor(String sql, String arg) {
        try (Cursor cursor = db.rawQuery(sql, new String[]{arg})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    private void changed(Uri uri) {
        getContext().getContentResolver().notifyChange(Uri.parse("content://" + uri.getAuthority()), null);
    }
}
