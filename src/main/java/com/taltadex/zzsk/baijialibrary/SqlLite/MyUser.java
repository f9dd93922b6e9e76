/*
 * Opens the local database "db" at schema version 5. When the file is first created, it builds the
 * person table for login data and the store, position, staff, mailstore, approvetype and
 * goodclassify tables that TakeSql reads and writes. Creation runs only when the file does not
 * exist yet. After that, the version passed to the superclass decides whether onUpgrade runs
 * instead.
 */
package com.taltadex.zzsk.baijialibrary.SqlLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyUser extends SQLiteOpenHelper {
    private static MyUser myUser;
    private static final String DATABASE_NAME = "db";
    /**
     * Version handed to SQLiteOpenHelper; raising it makes Android call onUpgrade on an existing
     * database instead of onCreate.
     */
    private static int baseCode = 5;
    private String TABLE_NAME_1 = "person";
    private String TABLE_NAME_2 = "staff";
    private String TABLE_NAME_3 = "store";
    private String TABLE_NAME_4 = "position";
    private String TABLE_NAME_5 = "mailstore";
    private String TABLE_NAME_6 = "approvetype";
    private String TABLE_NAME_7 = "goodclassify";

    public MyUser(Context context) {
        super(context, DATABASE_NAME, null, baseCode);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        //登录的信息
        db.execSQL("create table " + TABLE_NAME_1 + "(user TEXT,password TEXT)");

        // addTable_2 creates both the store and position tables and addTable_3 creates staff, so
        // the helper numbers do not follow the TABLE_NAME numbers.
        addTable_2(db);
        addTable_3(db);
        addTable_4(db);
        addTable_5(db);
        addTable_6(db);

        //保持更新
        onUpgrade(db, 1, baseCode);

    }

    // 店铺详细信息的表
    private void addTable_2(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME_3 + "(store String,storekey String,ischeck String,orgid String,code String)");
        db.execSQL("create table " + TABLE_NAME_4 + "(position String,positionkey String,ischeck String)");
    }

    //员工表
    private void addTable_3(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME_2 + "(staff String,position String,store String,staffcoding String,staffkey String,storekey String,positionkey String,ischeck String,staffid String)");
    }

    //整单转调入门店
    private void addTable_4(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME_5 + "(name String,id String)");

    }
    //审批类型
    private void addTable_5(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME_6 + "(name String,id String)");

    }
    //商品类别
    private void addTable_6(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME_7 + "(name String,id String)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


}
