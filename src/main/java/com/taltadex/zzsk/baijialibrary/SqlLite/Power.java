/*
 * Opens the "power" database at version 1 and, on first creation, builds one power table linking a
 * name and id to a pname and pid. TakeSql.setPower fills this table and getPower reads it back.
 */
package com.taltadex.zzsk.baijialibrary.SqlLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Power extends SQLiteOpenHelper {



    private static Power myUser ;
    private static final String DATABASE_NAME = "power";


    public Power(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table power(name TEXT,id TEXT,pname TEXT,pid TEXT)");

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
