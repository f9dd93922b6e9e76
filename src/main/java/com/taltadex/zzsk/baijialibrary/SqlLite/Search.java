/*
 * Opens the "Search" database at version 4 and, on first creation, builds a search table of name,
 * code and id text columns; onUpgrade changes nothing.
 */
package com.taltadex.zzsk.baijialibrary.SqlLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Search extends SQLiteOpenHelper {


    public Search(Context context) {
        super(context, "Search", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table search(name TEXT,code TEXT,id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
