/*
 * Keeps media rows in an in-memory SQLite database created in onCreate. Each row goes into a table
 * named by the URI's second path segment, and the table is created on first use. Only insert and
 * the Bundle form of query do real work. That query maps ContentResolver's selection, sort, offset
 * and limit arguments onto SQL, so each paged request returns exactly one page. The plain query
 * throws, and delete and update change nothing.
 */
package com.melrivel.pickmedialib;

import static android.content.ContentResolver.*;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;

/** The device's media store for tests (authority "media"): one table per kind, paged queries. */
public class TestMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives a database that lives in memory until it is closed.
        db = SQLiteDatabase.create(null);
        return true;
    }

    @Override
    public void shutdown() {
        db.close();
    }

    private String table(Uri uri) {
        String t = uri.getPathSegments().get(1);
        // The columns match the ones the test helpers write: path, display name, MIME type and
        // date modified.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + t
                + "(_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, date_modified INTEGER)");
        return t;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // db.insert returns the new row id, or -1 on failure, and that number is appended to the
        // URI.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle a, CancellationSignal signal) {
        return db.query(table(uri), projection, a.getString(QUERY_ARG_SQL_SELECTION),
                a.getStringArray(QUERY_ARG_SQL_SELECTION_ARGS), null, null, a.getString(QUERY_ARG_SQL_SORT_ORDER),
                a.getInt(QUERY_ARG_OFFSET) + "," + a.getInt(QUERY_ARG_LIMIT));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
