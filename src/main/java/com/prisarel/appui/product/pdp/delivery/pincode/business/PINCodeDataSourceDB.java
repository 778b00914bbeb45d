/*
 * Stores recently used pincodes in one SQLite table, capped at MAX_ROW_COUNT rows, and reads them
 * back newest first. Each public method opens its own connection through PINCodeSQLiteHelper and
 * closes it before returning. The private helpers getRowCount and createEntry(String) expect a
 * connection that is already open. Timestamps are either left to the column's CURRENT_TIMESTAMP
 * default or written as UTC text in the same layout, so ordering by the text column sorts the rows
 * chronologically.
 */
package com.prisarel.appui.product.pdp.delivery.pincode.business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.daldelia.arvind.CoreLib;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

public class PINCodeDataSourceDB {

    /**
     * Built lazily by getInstance on first call and shared afterwards.
     */
    private static PINCodeDataSourceDB ourInstance;
    private static Context mContext;
    // Database fields
    private final int MAX_ROW_COUNT = 5;
    private SQLiteDatabase database;
    private PINCodeSQLiteHelper dbHelper;
    private String[] allColumns = new String[]{PINCodeSQLiteHelper.COLUMN_ID, PINCodeSQLiteHelper.COLUMN_PIN, PINCodeSQLiteHelper.COLUMN_TIMESTAMP};

    private String[] columnsToUpdate = new String[]{PINCodeSQLiteHelper.COLUMN_PIN};

    private PINCodeDataSourceDB() {
    }

    public static PINCodeDataSourceDB getInstance() {
        if (ourInstance == null)
            ourInstance = new PINCodeDataSourceDB();
        return ourInstance;
    }

    public void setAppContext(Context mApplicationContext) {
        this.mContext = mApplicationContext;
    }

    /**
     * Builds a new helper on the core library's application context each time. Every public method
     * calls this first.
     */
    public void open() throws SQLException {
        dbHelper = new PINCodeSQLiteHelper(CoreLib.getAppContext());
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Must follow open, because it dereferences both database and dbHelper.
     */
    public void close() {
        if (database.isOpen())
            database.close();
        dbHelper.close();
    }

    /**
     * Column index 1 is COLUMN_PIN in allColumns, so this returns only the pin strings, most
     * recent first.
     */
    public ArrayList<String> getAllEntry() {
        open();
        ArrayList<String> commentsList = new ArrayList<>();
        Cursor cursor = database.query(PINCodeSQLiteHelper.TABLE_NAME,
                allColumns, null, null, null, null, PINCodeSQLiteHelper.COLUMN_TIMESTAMP + " DESC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            commentsList.add(cursor.getString(1));
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return commentsList;
    }

    /**
     * Index 2 is the raw timestamp text, which PinCodeModel parses as UTC. A row whose text
     * doesn't parse yields a null date.
     */
    public ArrayList<PinCodeModel> getAllPincodeWithDate() {
        open();
        ArrayList<PinCodeModel> commentsList = new ArrayList<>();
        Cursor cursor = database.query(PINCodeSQLiteHelper.TABLE_NAME,
                allColumns, null, null, null, null, PINCodeSQLiteHelper.COLUMN_TIMESTAMP + " DESC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            commentsList.add(new PinCodeModel(cursor.getString(1), cursor.getString(2)));
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return commentsList;
    }

    private void createEntry(final String pinCode) {
        ContentValues values = new ContentValues();
        values.put(PINCodeSQLiteHelper.COLUMN_PIN, pinCode);
        int rowCount = getRowCount();
        // The subquery's LIMIT is count minus MAX_ROW_COUNT - 1. With 7 rows that deletes the 3
        // oldest, and the insert below brings the table back to 5.
        if (rowCount >= (MAX_ROW_COUNT)) {
            // Keep only the newest MAX_ROW_COUNT - 1 rows before inserting
            database.execSQL("DELETE FROM " + PINCodeSQLiteHelper.TABLE_NAME + " WHERE " + PINCodeSQLiteHelper.COLUMN_ID + " IN "
                    + " (SELECT " + PINCodeSQLiteHelper.COLUMN_ID + " FROM " + PINCodeSQLiteHelper.TABLE_NAME + " ORDER BY " + PINCodeSQLiteHelper.COLUMN_TIMESTAMP + " ASC limit" + " (select count(*)" + " -" + (MAX_ROW_COUNT - 1) + " from "
                    + PINCodeSQLiteHelper.TABLE_NAME + " ))");
        }

        // No timestamp is put into values, so the column default records the insert time.
        long insertId = database.insert(PINCodeSQLiteHelper.TABLE_NAME, null, values);
        if (-1 != insertId) {
            // Query the inserted row by its ID
            Cursor cursor = database.query(PINCodeSQLiteHelper.TABLE_NAME, allColumns, PINCodeSQLiteHelper.COLUMN_ID + " LIKE ?" + insertId, null, null, null, null);
            cursor.moveToFirst();
            cursor.close();
        }
    }

    /**
     * A model without a date falls back to the column default. A given date is formatted in UTC
     * with the same layout as CURRENT_TIMESTAMP, so both kinds of rows order correctly together.
     */
    public void createEntry(PinCodeModel pincode) {
        open();
        ContentValues values = new ContentValues();
        values.put(PINCodeSQLiteHelper.COLUMN_PIN, pincode.getPinCode());
        if (pincode.getLastModifiedDate() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String currentDateandTime = sdf.format(pincode.getLastModifiedDate());
            values.put(PINCodeSQLiteHelper.COLUMN_TIMESTAMP, currentDateandTime);
        }
        int rowCount = getRowCount();
        // Trims the oldest rows in the same way as the private createEntry, so that after the
        // insert at most MAX_ROW_COUNT rows remain.
        if (rowCount >= (MAX_ROW_COUNT)) {
            database.execSQL("DELETE FROM " + PINCodeSQLiteHelper.TABLE_NAME + " WHERE " + PINCodeSQLiteHelper.COLUMN_ID + " IN "
                    + " (SELECT " + PINCodeSQLiteHelper.COLUMN_ID + " FROM " + PINCodeSQLiteHelper.TABLE_NAME + " ORDER BY " + PINCodeSQLiteHelper.COLUMN_TIMESTAMP + " ASC limit" + " (select count(*)" + " -" + (MAX_ROW_COUNT - 1) + " from "
                    + PINCodeSQLiteHelper.TABLE_NAME + " ))");
        }
        database.insert(PINCodeSQLiteHelper.TABLE_NAME, null, values);
        close();
    }

    public void deleteEntry(String pinCode) {
        open();
        String[] arg = new String[]{pinCode};
        if (database != null) {
            // Removes every row whose pin equals the argument exactly, including duplicates left
            // by repeated inserts.
            database.delete(PINCodeSQLiteHelper.TABLE_NAME, PINCodeSQLiteHelper.COLUMN_PIN + " =?", arg);
        }
        close();
    }

    public void deleteTable() {
        open();
        if (database != null) {
            database.delete(PINCodeSQLiteHelper.TABLE_NAME, null, null);
        }
        close();
    }

    /**
     * SELECT * returns columns in table order, so index 1 is the pin. Returns the first matching
     * pin, or null when no row matches.
     */
    public String getMyEntry(String pincodeNo) {
        open();
        Cursor cursor = database.rawQuery(
                "SELECT * FROM " + PINCodeSQLiteHelper.TABLE_NAME + " WHERE " + PINCodeSQLiteHelper.COLUMN_PIN + " LIKE ? ",
                new String[]{"" + pincodeNo});
        if (cursor != null && cursor.moveToFirst() && !cursor.isNull(1)) {
            final String pinCodeString = cursor.getString(1);
            cursor.close();
            close();
            return pinCodeString;
        }
        cursor.close();
        close();
        return null;
    }

    /**
     * Matches the row by its id rendered as text and replaces only its pin; the timestamp stays
     * the same.
     */
    private void updateEntry(int _id, String pin) {
        open();
        ContentValues values = new ContentValues();
        values.put(PINCodeSQLiteHelper.COLUMN_PIN, pin);
        database.update(PINCodeSQLiteHelper.TABLE_NAME,
                values, PINCodeSQLiteHelper.COLUMN_ID + " LIKE ?", new String[]{String.valueOf(_id)});
        close();
    }

    /**
     * Counts rows by fetching them all. Callers must open the database first.
     */
    private int getRowCount() {
        String countQuery = "SELECT  * FROM " + PINCodeSQLiteHelper.TABLE_NAME;
        Cursor cursor = database.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
   
    /**
     * Wraps the private createEntry in an open and close, because that method and getRowCount use
     * the connection without opening it.
     */
    public void addPincode(String pincode){
        open();
        createEntry(pincode);
        close();
    }
    public void clear() {
        open();
        // Empties the table with raw SQL, the same result as deleteTable.
        database.execSQL("delete from "+ PINCodeSQLiteHelper.TABLE_NAME);
        close();
    }
}
