package com.belredex.allysian;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Test helper: a content provider of the device (the phone's contacts, its gallery) that answers
 * every query with fixed rows. A subclass names the columns (null: the query's projection) and the
 * rows.
 */
public abstract class FixedRowsProvider extends ContentProvider {
    private final String[] columns;
    private final Object[][] rows;

    protected FixedRowsProvider(String[] columns, Object[]... rows) {
        this.columns = columns;
        this.rows = rows;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(columns != null ? columns : projection);
        for (Object[] row : rows) cursor.addRow(row);
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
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
