/*
 * Stores the last few free-text searches in a local SQLite table and returns them newest first.
 * Every public call opens the database through a new RecentSearchSQLiteHelper and closes it before
 * returning, and the shared instance only keeps the application context between calls. add removes
 * any earlier row with the same text, trims the oldest rows, then inserts, which keeps the table
 * at no more than MAX_ROW_COUNT entries.
 */
package com.prisarel.appui.search.datastore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prisarel.appui.search.RecentSearchQuery;
import com.daldelia.arvind.CoreLib;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchDb {

    private static RecentSearchDb instance;

    private Context context;
    private SQLiteDatabase database;
    private RecentSearchSQLiteHelper sqLiteHelper;
    private final int MAX_ROW_COUNT = 5;
    private String[] allColoumns = {RecentSearchSQLiteHelper
            .COLUMN_NAME_SEARCH_QUERY,
            RecentSearchSQLiteHelper.COLUMN_NAME_TIMESTAMP,
            RecentSearchSQLiteHelper.COLUMN_NAME_ID

    };
    /**
     * Index 0 is the query text and index 1 the stored request, and getAll reads the cursor by
     * these positions.
     */
    private String[] columns = {RecentSearchSQLiteHelper
            .COLUMN_NAME_SEARCH_QUERY,
            RecentSearchSQLiteHelper.COLUMN_NAME_SEARCH_REQUEST

    };

    public RecentSearchDb() {

    }

    public static RecentSearchDb getInstance() {
        if (instance == null) {
            instance = new RecentSearchDb();
        }
        // The context is refreshed from CoreLib on every call, not only when the instance is
        // created.
        instance.context = CoreLib.getAppContext();
        return instance;
    }

    private void openForRead() {
        sqLiteHelper = new RecentSearchSQLiteHelper(context);
        database = sqLiteHelper.getReadableDatabase();
    }

    private synchronized void openForWrite() {
        sqLiteHelper = new RecentSearchSQLiteHelper(context);
        database = sqLiteHelper.getWritableDatabase();
    }

    public synchronized void close() {
        sqLiteHelper.close();
    }

    public List<RecentSearchQuery> getAll() {
        List<RecentSearchQuery> recentSearchQueryList = new ArrayList<>();
        openForRead();
        Cursor cursor = database.query(RecentSearchSQLiteHelper.TABLE_NAME,
                                       columns, null, null, null, null,
                                       RecentSearchSQLiteHelper.COLUMN_NAME_TIMESTAMP + " DESC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String searchRequest = cursor.getString(1);
            // Both a SQL null and the literal text "NULL" come back as a null request.
            if (searchRequest != null && !searchRequest.equals("NULL")) {
                RecentSearchQuery
                        recentSearchQuery = new RecentSearchQuery(cursor
                                                                          .getString(0),
                                                                  searchRequest);
                recentSearchQueryList.add(recentSearchQuery);
            } else {

                RecentSearchQuery
                        recentSearchQuery = new RecentSearchQuery(cursor
                                                                          .getString(0),
                                                                  null);
                recentSearchQueryList.add(recentSearchQuery);
            }
            cursor.moveToNext();
        }
        cursor.close();
        close();

        return recentSearchQueryList;
    }

    public void add(RecentSearchQuery recentSearchQuery) {
        openForWrite();
        ContentValues content = new ContentValues();
        // Deleting rows with the same text first moves a repeated search to the top and keeps it
        // from counting toward the trim below.
        delete(recentSearchQuery.getFreeText());
        content.put(RecentSearchSQLiteHelper.COLUMN_NAME_SEARCH_QUERY,
                    recentSearchQuery.getFreeText());
        if (recentSearchQuery.getRequest() != null) {
            content.put(RecentSearchSQLiteHelper.COLUMN_NAME_SEARCH_REQUEST,
                        recentSearchQuery.getRequest());
        }

        // keep only the newest entries so the table stays at MAX_ROW_COUNT after the insert
        if(getRowCount()>=MAX_ROW_COUNT){
            // With 5 rows the subquery's limit is 5 - 4 = 1, so the oldest row is deleted and the
            // insert brings the count back to 5; with 3 rows this branch is skipped.
            database.execSQL("DELETE FROM " +
                                     RecentSearchSQLiteHelper.TABLE_NAME +
                                     " WHERE id IN " +
                                     " (SELECT id FROM recentsearch ORDER BY timestamp ASC limit (select count(*) -" + (MAX_ROW_COUNT - 1) +
                                     " from recentsearch ))");
        }
        // Columns left out take their defaults: SQLite assigns the id, and timestamp becomes the
        // current time, which getAll sorts on.
        database.insert(RecentSearchSQLiteHelper.TABLE_NAME,
                        null, content);
        close();
    }

    private void delete(String freeText) {
        String table = RecentSearchSQLiteHelper.TABLE_NAME;

        // SQLite's LIKE ignores ASCII case, and any % or _ in the text acts as a wildcard, so more
        // than one row can match and be removed.
        String selection = RecentSearchSQLiteHelper.COLUMN_NAME_SEARCH_QUERY + " LIKE ?";
        String[] selectionArgs = {freeText};

        database.delete(table, selection, selectionArgs);
    }

    /**
     * Drops the table and rebuilds it through the helper's onCreate; if this fails the stack trace
     * is printed and the database is still closed.
     */
    public void clearAll() {
        openForWrite();
        try {
            database.execSQL("DROP TABLE IF EXISTS " + RecentSearchSQLiteHelper.TABLE_NAME);
            sqLiteHelper.onCreate(database);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    private int getRowCount() {
        // Counts the rows by loading every one of them into a cursor, which stays cheap because
        // add keeps the table small.
        String countQuery = "SELECT  * FROM " + RecentSearchSQLiteHelper.TABLE_NAME;
        Cursor cursor = database.rawQuery(countQuery, null);
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }
}
