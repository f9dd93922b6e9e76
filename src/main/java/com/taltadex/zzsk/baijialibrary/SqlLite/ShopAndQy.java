/*
 * Opens the "shopandqy" database at version 4 and, on first creation, builds a shopandqy table
 * with NAME, ADDRESS and ID text columns; upgrades change nothing.
 */
package com.taltadex.zzsk.baijialibrary.SqlLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ShopAndQy extends SQLiteOpenHelper {


    public ShopAndQy(Context context) {


        super(context, "shopandqy", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table shopandqy(NAME TEXT,ADDRESS TEXT,ID TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
