/*
 * Defines the schema of the one-table pincode database: a rowid id, a required pin and a timestamp
 * that defaults to the insert time. A version change wipes the table and rebuilds it.
 */
package com.prisarel.appui.product.pdp.delivery.pincode.business;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class PINCodeSQLiteHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "table_pin_code";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PIN = "_pin_code";
    public static final String COLUMN_TIMESTAMP = "timestamp";

    private static final String DATABASE_NAME = "pincode.db";
    /**
     * Raising this number makes onUpgrade drop every stored pincode.
     */
    private static final int DATABASE_VERSION = 1;

    // Database creation sql statement
    private static final String SQL_CREATE_ENTRIES = "CREATE TABLE " + TABLE_NAME + "(" +
            COLUMN_ID + " INTEGER PRIMARY KEY, " +
            COLUMN_PIN + " varchar not null, " +
            COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP"+" )";

    public PINCodeSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(PINCodeSQLiteHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Recreates the table through onCreate so the dropped schema and the new one never drift
        // apart.
        onCreate(db);
    }

}
