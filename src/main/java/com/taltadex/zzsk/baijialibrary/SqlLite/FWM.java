/*
 * Opens the SQLite database "fangweima" at version 1. When the file is first created, it builds
 * one fwm table with goodsid, code and cardNo text columns.
 */
package com.taltadex.zzsk.baijialibrary.SqlLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FWM extends SQLiteOpenHelper {
    public FWM(Context context) {
        super(context, "fangweima",null, 1);

    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table fwm(goodsid TEXT,code TEXT,cardNo TEXT)");

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
