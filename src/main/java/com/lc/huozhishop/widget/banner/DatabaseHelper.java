/*
 * Opens the app's SQLite database file and, the first time it is created, builds its single table
 * of search entries from the names in SearchSchema. The constructors chain down to
 * SQLiteOpenHelper, and the shortest one supplies the default file name and version.
 */
package com.lc.huozhishop.widget.banner;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static Integer Version = 1;
    public static String DBName = "clothing.db";
    public DatabaseHelper(Context context) {
        this(context, DBName, Version);
    }
    public DatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    /**
     * The shorter constructors pass a null factory here, so SQLiteOpenHelper uses its default
     * cursor.
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each row gets an auto-incremented id, a required tag and a time set to the device's
        // local time when the insert gives none. "if not exists" lets the statement run again
        // without failing.
        String createSearch = "create table if not exists " + SearchSchema.Table.NAME
                + "(" + SearchSchema.Table.Column.ID + " integer primary key " +
                "autoincrement, " + SearchSchema.Table.Column.TAG
                + " text not null, " + SearchSchema.Table.Column.TIME +
                " TimeStamp DEFAULT(datetime('now','localtime')))";
        db.execSQL(createSearch);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
