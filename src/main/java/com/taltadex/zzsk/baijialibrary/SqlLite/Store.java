/*
 * Opens the "Store" database at version 4 and, on first creation, builds two tables, store and
 * kll, with the same five text columns ORGNAME, A, SN, B and C; upgrades change nothing.
 */
package com.taltadex.zzsk.baijialibrary.SqlLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Store extends SQLiteOpenHelper {


    public Store(Context context) {
        super(context, "Store", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table store(ORGNAME TEXT,A TEXT,SN TEXT,B TEXT,C TEXT)");
        db.execSQL("create table kll(ORGNAME TEXT,A TEXT,SN TEXT,B TEXT,C TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
