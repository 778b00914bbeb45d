/*
 * Defines the schema of the recent-search SQLite table and creates it on first use. On an upgrade
 * the table is dropped and rebuilt, which discards the stored searches.
 */
package com.prisarel.appui.search.datastore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class RecentSearchSQLiteHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which erases
     * the stored history.
     */
    public static final int DATABASE_VERSION = 2;
    public static final String DATABASE_NAME = "RecentlySearched.db";
    public static final String TABLE_NAME = "recentsearch";
    public static final String COLUMN_NAME_SEARCH_QUERY = "searchquery";
    public static final String COLUMN_NAME_TIMESTAMP = "timestamp";
    public static final String COLUMN_NAME_SEARCH_REQUEST = "searchrequest";
    public static final String COLUMN_NAME_ID = "id";
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    /**
     * The INTEGER PRIMARY KEY id is filled in on insert, and timestamp defaults to
     * CURRENT_TIMESTAMP, a UTC text value with one-second resolution, so two inserts in the same
     * second tie when sorted.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    COLUMN_NAME_ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
                    COLUMN_NAME_SEARCH_QUERY + TEXT_TYPE + COMMA_SEP +
                    COLUMN_NAME_SEARCH_REQUEST + TEXT_TYPE + COMMA_SEP +
                    COLUMN_NAME_TIMESTAMP +
                    " DATETIME DEFAULT CURRENT_TIMESTAMP " + ")";
    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    public RecentSearchSQLiteHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(getClass().getSimpleName(), "Upgrading db version, old data will get removed");
        db.execSQL(SQL_DELETE_ENTRIES);
        db.execSQL(SQL_CREATE_ENTRIES);
    }


}
