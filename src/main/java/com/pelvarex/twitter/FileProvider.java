/*
 * Wraps the support FileProvider's query so its result always has a _data column, copying every
 * row into an in-memory MatrixCursor and closing the original.
 */
package com.pelvarex.twitter;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;

public class FileProvider extends android.support.v4.content.FileProvider {
    public static String NAME = "com.arcade.prisonbreak.snapshots";

    /**
     * Returns the given column names, with a _data column appended if it is not already present.
     */
    private String[] columnNamesWithData(String[] columnNames) {
        for (int i = 0; i < columnNames.length; i++) {
            String s = columnNames[i];
            if ("_data".equals(s)) {
                return columnNames;
            }
        }
        // Reached only when no _data column exists; e.g. [_display_name, _size] becomes
        // [_display_name, _size, _data].
        String[] newColumnNames = Arrays.copyOf(columnNames, columnNames.length + 1);
        newColumnNames[columnNames.length] = "_data";
        return newColumnNames;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = super.query(uri, projection, selection, selectionArgs, sortOrder);
        String[] columnNames = c.getColumnNames();
        String[] allColumnNames = columnNamesWithData(columnNames);
        MatrixCursor m = new MatrixCursor(allColumnNames, c.getCount());
        // Rewinds so the loop copies every row, whatever the cursor's current position.
        c.moveToPosition(-1);
        while (c.moveToNext()) {
            MatrixCursor.RowBuilder b = m.newRow();
            for (int i = 0; i < columnNames.length; i++) {
                // Values are copied as strings, and the appended _data cell is left unfilled.
                b.add(c.getString(i));
            }
        }
        c.close();
        return m;
    }
}
