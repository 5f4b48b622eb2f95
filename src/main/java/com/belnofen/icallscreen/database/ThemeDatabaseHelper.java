/*
 * Opens a local SQLite database and offers small row helpers on it. onCreate makes eight tables
 * with CREATE TABLE IF NOT EXISTS. onUpgrade drops the three lower-case tables and calls onCreate,
 * so those three come back empty while the other five keep their rows. insertRow and resetPremium
 * write a PREMIUM column, which only the six tables other than contect_theme and calling_icon
 * have. variant only picks a switch branch, and both branches run the same statements.
 */
package com.belnofen.icallscreen.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ThemeDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Set to 0 by the four-argument constructor and to 1 by the context-only one.
     */
    public final int variant;

    /**
     * The caller chooses the file name, cursor factory and schema version; onUpgrade runs when the
     * stored version is lower than this one.
     */
    public ThemeDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
        this.variant = 0;
    }

    /**
     * Table and column are pasted into the SQL text while value is bound as a parameter, so both
     * names must be valid identifiers. The returned Cursor stays open, and the caller must close
     * it.
     */
    public Cursor queryByColumn(String table, String value, String column) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        return readableDatabase.rawQuery("select * from " + table + " where " + column + " =? ", new String[]{value}, null);
    }

    /**
     * Writes one row with value in column and premium in PREMIUM, then closes the database; a
     * later getReadableDatabase or getWritableDatabase call opens it again. SQLiteDatabase.insert
     * returns -1 on a failed insert instead of throwing, and that result is dropped here.
     */
    public void insertRow(int premium, String table, String value, String column) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(column, value);
        contentValues.put("PREMIUM", Integer.valueOf(premium));
        writableDatabase.insert(table, null, contentValues);
        writableDatabase.close();
    }

    /**
     * Counts sqlite_master entries of type table with exactly this name, so RINGTONE matches and
     * ringtone does not. It returns false without querying when the database is null or closed.
     */
    public boolean tableExists(String tableName) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        if (readableDatabase != null && readableDatabase.isOpen()) {
            Cursor cursor = readableDatabase.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type=? AND name=?", new String[]{"table", tableName}, null);
            int count = 0;
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
            return count > 0;
        }
        return false;
    }

    /**
     * Sets PREMIUM to 0 on every row whose column equals value. Zero or many matching rows are
     * both accepted, the count of changed rows is discarded, and unlike insertRow the database is
     * left open.
     */
    public void resetPremium(String table, String value, String column) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("PREMIUM", (Integer) 0);
        writableDatabase.update(table, contentValues, column.concat(" = ? "), new String[]{value});
    }

    /**
     * The parameter order is column, value, table, unlike queryByColumn. A null value becomes the
     * text null through String.valueOf, so it matches rows holding that word and not SQL NULL.
     */
    public boolean existsRow(String column, String value, String table) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT " + column + " FROM " + table + " WHERE " + column + "= ?", new String[]{String.valueOf(value)});
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    /**
     * The upper-case tables are never dropped, and the IF NOT EXISTS clauses in onCreate leave
     * them and their rows as they were.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (variant) {
            case 0: {
                database.execSQL("DROP TABLE IF EXISTS button_style");
                database.execSQL("DROP TABLE IF EXISTS contect_theme");
                database.execSQL("DROP TABLE IF EXISTS calling_icon");
                onCreate(database);
                return;
            }
            default: {
                database.execSQL("DROP TABLE IF EXISTS button_style");
                database.execSQL("DROP TABLE IF EXISTS contect_theme");
                database.execSQL("DROP TABLE IF EXISTS calling_icon");
                onCreate(database);
                return;
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        switch (variant) {
            case 0: {
                database.execSQL("CREATE TABLE IF NOT EXISTS contect_theme (_id INTEGER PRIMARY KEY AUTOINCREMENT,NUMBER TEXT,THEMEVALUE TEXT,PRICE REAL )");
                database.execSQL("CREATE TABLE IF NOT EXISTS calling_icon (_id INTEGER PRIMARY KEY AUTOINCREMENT,NUMBER TEXT,RECEVIEICON INTEGER,REJECTICON INTEGER )");
                database.execSQL("CREATE TABLE IF NOT EXISTS button_style (_id INTEGER PRIMARY KEY AUTOINCREMENT,NUMBER TEXT,PREMIUM INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS CALL_SCRREN_WALLPAPER_VIDEO (_id INTEGER PRIMARY KEY AUTOINCREMENT,FILE TEXT,PREMIUM INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS CALL_SCREEN_WALLPAPER_IMAGE (_id INTEGER PRIMARY KEY AUTOINCREMENT,FILE TEXT,PREMIUM INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS BUTTON_BACKGROUND (_id INTEGER PRIMARY KEY AUTOINCREMENT,CATEGORYID TEXT,PREMIUM INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS KEYPAD_WALLPAPER (_id INTEGER PRIMARY KEY AUTOINCREMENT,FILE TEXT,PREMIUM INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS RINGTONE (_id INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT,PREMIUM INTEGER)");
                return;
            }
            default: {
                database.execSQL("CREATE TABLE IF NOT EXISTS contect_theme (_id INTEGER PRIMARY KEY AUTOINCREMENT,NUMBER TEXT,THEMEVALUE TEXT,PRICE REAL )");
                database.execSQL("CREATE TABLE IF NOT EXISTS calling_icon (_id INTEGER PRIMARY KEY AUTOINCREMENT,NUMBER TEXT,RECEVIEICON INTEGER,REJECTICON INTEGER )");
                database.execSQL("CREATE TABLE IF NOT EXISTS button_style (_id INTEGER PRIMARY KEY AUTOINCREMENT,NUMBER TEXT,PREMIUM INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS CALL_SCRREN_WALLPAPER_VIDEO (_id INTEGER PRIMARY KEY AUTOINCREMENT,FILE TEXT,PREMIUM INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS CALL_SCREEN_WALLPAPER_IMAGE (_id INTEGER PRIMARY KEY AUTOINCREMENT,FILE TEXT,PREMIUM INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS BUTTON_BACKGROUND (_id INTEGER PRIMARY KEY AUTOINCREMENT,CATEGORYID TEXT,PREMIUM INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS KEYPAD_WALLPAPER (_id INTEGER PRIMARY KEY AUTOINCREMENT,FILE TEXT,PREMIUM INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS RINGTONE (_id INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT,PREMIUM INTEGER)");
                return;
            }
        }
    }

    /**
     * Uses a fixed file name and schema version 3; raising that number makes onUpgrade run on
     * existing databases.
     */
    public ThemeDatabaseHelper(Context context) {
        super(context, "caller_contect_theam", null, 3);
        this.variant = 1;
    }
}
