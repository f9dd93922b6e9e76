/*
 * Static helpers that read and write the staff, store and position tables, the name-and-id tables,
 * the power table and the fwm table, turning cursor rows into Contact, CustemObject or SQL
 * objects. Selection state lives in each row's ischeck column as the text "true" or "false": the
 * set methods write it and the read methods turn it back into a boolean. Methods that take an
 * SQLiteDatabase leave opening and closing it to the caller. getCount(String), getStoreMaile,
 * setStoreMaile and insert open their own MyUser or FWM connection. Most methods catch and log
 * exceptions and return an empty list, false or 0.
 */
package com.taltadex.zzsk.baijialibrary.SqlLite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.View.sidebar.Contact;
import com.taltadex.zzsk.baijialibrary.View.widget.CustemObject;

import java.util.ArrayList;
import java.util.List;

public class TakeSql {


    /**
     * Returns true only when no staff row matching "<table> = tableKey" has ischeck equal to
     * "false", so an empty match also gives true. The query always reads the staff table, so table
     * names a staff column such as store or position. Any failure, including a row with a null
     * ischeck, yields false.
     */
    public static boolean isAllSelect(SQLiteDatabase db,String table,String tableKey) {
        boolean isAll = true;
        try {
            Cursor cursor= db.query(false, TABLE_NAME_STAFF, null, table+"=?", new String[]{tableKey},null, null, null, null);

            while (cursor.moveToNext()) {

                String ischeck = cursor.getString(cursor.getColumnIndex("ischeck"));
                if (ischeck.equals("false")) {
                    isAll = false;
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            isAll = false;
        }
        return isAll;
    }


    //得到所有已经被选择的员工
    public static ArrayList<Contact> getAllSelectStaff(SQLiteDatabase db) {
        ArrayList<Contact> userList = new ArrayList<>();
        try {
            // Uses distinct and sets groupBy to "staff", which is also the staff table's name
            // column, so each staff name gives one row among those with ischeck "true". Every
            // Contact built here therefore has its check flag set.
            Cursor cursor = db.query(true, TABLE_NAME_STAFF, null, "ischeck=?", new String[]{"true"}, TABLE_NAME_STAFF, null, null, null);
            Contact contact = null;


            while (cursor.moveToNext()) {
                String staff = cursor.getString(cursor.getColumnIndex("staff"));//名字
                String staffcode = cursor.getString(cursor.getColumnIndex("staffcoding"));//工号
                String staffkey = cursor.getString(cursor.getColumnIndex("staffkey"));//工号的大写字母
                String store = cursor.getString(cursor.getColumnIndex("store"));//ORGID
                String storekey = cursor.getString(cursor.getColumnIndex("storekey"));
                String position = cursor.getString(cursor.getColumnIndex("position"));
                String positionkey = cursor.getString(cursor.getColumnIndex("positionkey"));
                String ischeck = cursor.getString(cursor.getColumnIndex("ischeck"));
                boolean isCheck = !ischeck.equals("false");
                contact = new Contact(isCheck, store, storekey, staff, staffkey, position, positionkey, staffcode);
                userList.add(contact);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return userList;
    }


    //得到所有已经被选择的员工
    public static ArrayList<Contact> getSTAFF(SQLiteDatabase db) {
        ArrayList<Contact> userList = new ArrayList<>();
        try {
            // Unlike getAllSelectStaff, this query has no distinct or grouping, so a staff name
            // stored twice comes back twice. Each Contact also carries staffid, and the store
            // column is passed in as orgid.
            Cursor cursor = db.query(TABLE_NAME_STAFF, null, "ischeck=?", new String[]{"true"}, null, null, null, null);
            Contact contact = null;
            while (cursor.moveToNext()) {
                String staff = cursor.getString(cursor.getColumnIndex("staff"));//名字
                String staffcode = cursor.getString(cursor.getColumnIndex("staffcoding"));//工号
                String staffkey = cursor.getString(cursor.getColumnIndex("staffkey"));//工号的大写字母
                String staffid = cursor.getString(cursor.getColumnIndex("staffid")); //员工的ID
                String orgid = cursor.getString(cursor.getColumnIndex("store"));//orgid
                String position = cursor.getString(cursor.getColumnIndex("position"));
                String ischeck = cursor.getString(cursor.getColumnIndex("ischeck"));

                boolean isCheck = !ischeck.equals("false");
                contact = new Contact(orgid,staffid,isCheck, staff,  staffkey , position,staffcode);
                userList.add(contact);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return userList;
    }

    //员工数量查询
    public static int getCount(SQLiteDatabase db) {
        try {
            // Counts every staff row, checked or not, and logs the number; a failed query gives 0.
            Cursor cursor = db.query(TABLE_NAME_STAFF, null, null, null, null, null, null);
            int count = cursor.getCount();
            cursor.close();
            ShowUtils.showLog(count + "count");
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Counts the rows of the named table in the MyUser database. The finally block closes the
     * connection even when the query fails, for example on an unknown table name, in which case 0
     * is returned.
     */
    public static int getCount(String name){
        int count = 0;
        SQLiteDatabase db = null;
        try {
            db = new MyUser(AppManager.context).getReadableDatabase();
            Cursor cursor= db.query(name, null, null, null, null, null, null);
            count =  cursor.getCount();
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
            count = 0;
        } finally {
            if (db != null) db.close();
        }

    return count;
}

    /**
     * Deletes every row of the named table (null where clause) but keeps the table; errors such as
     * an unknown table are only logged.
     */
    public static void  deleteSQL(SQLiteDatabase db,String name){
        try {
            db.delete(name, null, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //获得某一个门店或者职位得所有员工
    public static ArrayList<Contact> getStoreAndPositionStaff(SQLiteDatabase db, String tableKey, String name) {
        ArrayList<Contact> staffList = new ArrayList<>();
        try {

            // tableKey names the staff column to filter on, such as store or position, and name is
            // the value to match. Grouping by the staff column leaves one row per staff name, and
            // only the name and check flag are copied into each Contact.
            Cursor cursor = db.query(true, TABLE_NAME_STAFF, null, tableKey + "=?", new String[]{name}, TABLE_NAME_STAFF, null, null, null);
            while (cursor.moveToNext()) {

                String staff = cursor.getString(cursor.getColumnIndex("staff"));//名字

                String ischeck = cursor.getString(cursor.getColumnIndex("ischeck"));
                boolean isCheck = !ischeck.equals("false");

                Contact contact1 = new Contact();
                contact1.setStaff(staff);
                contact1.setCheck(isCheck);
                staffList.add(contact1);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils.showLog(e.toString());
        }

        return staffList;
    }

    /*
    * 获得所有的转调门店
    * */
    public static ArrayList<CustemObject> getStoreMaile(String tableName) {
        SQLiteDatabase db;
        ArrayList<CustemObject> storeMailes = new ArrayList<>();
        try {
             // Opens its own MyUser connection, so tableName must be a table there with name and
             // id columns, such as mailstore, approvetype or goodclassify. Each row becomes a
             // CustemObject with the name in data and the id in id. If an error occurs, the
             // objects read so far are still returned.
             db = new MyUser(AppManager.context).getReadableDatabase();
            Cursor cursor = db.query(tableName, null, null, null, null, null, null, null);

            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                CustemObject custemObject = new CustemObject();
                custemObject.data= name;
                custemObject.id= id;

                storeMailes.add(custemObject);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.showLog(e.toString());
        }
        return storeMailes;
    }


    /*
    * 设置所有的层级
    * */
    public static void setStoreMaile(String tableName,List<CustemObject> data) {
        try {

            // Opens a writable MyUser database from AppManager.activity; the inner finally ends
            // the transaction and closes this connection on every path.
            SQLiteDatabase mailestore = new MyUser(AppManager.activity).getWritableDatabase();

            // One compiled insert is reused for each item by rebinding its two parameters, inside
            // a single transaction, so the whole list is kept or dropped together. Rows are only
            // appended, so passing the same list twice stores each pair twice.
            SQLiteStatement goodStaff = mailestore.compileStatement("insert into " + tableName + "(name,id" + ") values(?,?)");
            mailestore.beginTransaction();
            try {
            int size = data.size();
            for (int i = 0; i < size; i++) {

                CustemObject custemObject  = data.get(i);
                // bindString rejects null, so a null data or id throws before
                // setTransactionSuccessful and none of this call's rows are kept; the error is
                // only logged.
                goodStaff.bindString(1, custemObject.data);
                goodStaff.bindString(2, custemObject.id);
                goodStaff.executeInsert();
            }
            mailestore.setTransactionSuccessful();
            } finally {
            mailestore.endTransaction();
            mailestore.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.showLog(e.toString());
        }
    }


    /*
    * 设置所有的职位信息
    * */
    public static void setSTAFF_POSITION(SQLiteDatabase db, String position, String positionkey) {
        try {
            // Appends one position row that starts unchecked; the table has no key, so inserting
            // the same position again adds another row.
            ContentValues values = new ContentValues();
            values.put("position", position);
            values.put("positionkey", positionkey);
            values.put("ischeck", "false");
            db.insert(TABLE_NAME_POSITION, null, values);
        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.showLog(e.toString());
        }
    }



    /*
    * 设置所有的门店信息
    * */
    public static void setSTAFF_STORE(SQLiteDatabase db, String store, String storekey, String ORGID, String code) {
        try {
            // Appends one store row that starts unchecked, with the display name in store, ORGID
            // in orgid and code as given.
            ContentValues values = new ContentValues();
            values.put("store", store);
            values.put("storekey", storekey);
            values.put("ischeck", "false");
            values.put("orgid", ORGID);
            values.put("code", code);
            db.insert(TABLE_NAME_STORE, null, values);
        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.showLog(e.toString());
        }
    }

    /*
    * 设置所有的员工们信息
    * */
    public static void setSTAFF(SQLiteDatabase db, ArrayList<Contact> listData) {
        try {
            // Bulk insert of listData through one compiled statement and one transaction,
            // committed only if every row is bound and inserted. ischeck is always written as
            // "false", and the staff table's store column receives the Contact's ORGID. The caller
            // keeps ownership of db.
            SQLiteStatement goodStaff = db.compileStatement("insert into " + TABLE_NAME_STAFF + "(staff,position,store,staffcoding,staffkey,storekey,positionkey,ischeck,staffid" + ") values(?,?,?,?,?,?,?,?,?)");
            db.beginTransaction();
            try {
            int size = listData.size();
            for (int i = 0; i < size; i++) {
                Contact contact = listData.get(i);
                // A null from any of these getters makes bindString throw, which skips the commit,
                // so none of listData is saved.
                goodStaff.bindString(1, contact.getStaff());//staff,
                goodStaff.bindString(2, contact.getPosition());//position,
                goodStaff.bindString(3, contact.getORGID());//"store"
                goodStaff.bindString(4,contact.getStaffcode());//"staffcoding"
                goodStaff.bindString(5,contact.getStaffkey());
                goodStaff.bindString(6,contact.getStorekey());
                goodStaff.bindString(7,contact.getPositionkey());
                goodStaff.bindString(8, "false");//ischeck
                goodStaff.bindString(9,contact.getStaffID());

                goodStaff.executeInsert();
            }
            db.setTransactionSuccessful();
            } finally {
            db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.showLog(e.toString());
        }
    }


    /**
     * 保存全选按钮的信息
     *
     *
     * @param isCheck
     */
    public static void setSTAFF_SELECT_POSITION(SQLiteDatabase db,String position, boolean isCheck,boolean updateStaff) {
        String checkValue;
        try {
            ContentValues values = new ContentValues();
            checkValue = (isCheck ? "true" : "false");

            values.put("ischeck", checkValue);
            // A non-empty position updates that position's row. An empty string updates every
            // position row, as a select-all does. A null position throws at isEmpty and is only
            // logged.
            if (!position.isEmpty()) {

                db.update(TABLE_NAME_POSITION, values, "position =?", new String[]{position});
            } else {
                db.update(TABLE_NAME_POSITION, values, null, null);
            }
            // With updateStaff, staff rows whose position column equals the same argument receive
            // the same flag.
            if (updateStaff)
            db.update(TABLE_NAME_STAFF, values, "position =?", new String[]{position});
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 保存员工的选中状态
     *
     * @param isCheck 是否被选中
     */
    public static void setSTAFF_SELECT_STAFF(SQLiteDatabase db, String staff, boolean isCheck) {
        String checkValue;
        try {
            ContentValues values = new ContentValues();
            checkValue = (isCheck ? "true" : "false");

            values.put("ischeck", checkValue);
            // A non-empty name sets the flag on every staff row with that name. An empty string
            // sets it on all staff rows, using CONFLICT_ROLLBACK for that whole-table update.
            if (!staff.isEmpty()) {
                db.update(TABLE_NAME_STAFF, values, "staff =?", new String[]{staff});
            } else {
                db.updateWithOnConflict(TABLE_NAME_STAFF, values, null, null, SQLiteDatabase.CONFLICT_ROLLBACK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

       /**
        * Appends one power row linking name and id to pname and pid. There is no try block here,
        * and getPower later reads the pname and pid pairs back by name and id.
        */
       public static void setPower(SQLiteDatabase db ,String name,String id,String pname,String pid){
        ContentValues values = new ContentValues();
        values.put("name",name);
        values.put("id",id);
        values.put("pname",pname);
        values.put("pid",pid);
        db.insert("power",null,values);
    }

    /**
     * 保存全选按钮的信息
     *
     * @param isCheck 是否被选中
     */
    public static void setSTAFF_SELECT_STORE(  SQLiteDatabase db,String ORGID, boolean isCheck, boolean update) {
        String checkValue;
        try {
            ContentValues values = new ContentValues();
            checkValue = (isCheck ? "true" : "false");

            values.put("ischeck", checkValue);
            // A non-empty ORGID updates store rows whose store column equals it, and an empty
            // string updates every store row. When update is true, the staff table is updated with
            // the same flag as well.
            if (!ORGID.isEmpty()) {
                db.update(TABLE_NAME_STORE,values,"store =?",new String[]{ORGID});
            } else {
                db.update(TABLE_NAME_STORE,values,null,null);
            }
            if (update)
            //修改员工表中的信息，保证保存完信息时依然有序显示
            db.update(TABLE_NAME_STAFF, values, "orgid =?", new String[]{ORGID});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Table names shared with MyUser's schema. Each one is also the name of its table's main
     * column, and searChStaff relies on that.
     */
    private static final String TABLE_NAME_STORE = "store";
    private static final String TABLE_NAME_POSITION = "position";
    private static final String TABLE_NAME_STAFF = "staff";


    /**
     * Searches the store, staff or position table for rows whose column of the same name contains
     * stringContext, ordered by the matching key column. For "store", the SQL is select * from
     * store where store like ? order by storekey, with the argument %text%. The query runs before
     * the try, so a failing query reaches the caller. A table name outside the switch adds no
     * results.
     */
    public static ArrayList<Contact> searChStaff(SQLiteDatabase dbwritable,String TABLE_NAME, String stringContext) {
        // The wildcards wrap the bound text, so an empty stringContext matches every row whose
        // column is not null.
        Cursor cursor = dbwritable.rawQuery("select *" + " from "+ TABLE_NAME +" where "+ TABLE_NAME +" like ?" + " order by " + TABLE_NAME +"key", new String[]{"%" + stringContext + "%"});
        ArrayList<Contact> sortUser = new ArrayList<>();
        Contact contact = null;
        try {
            // Any ischeck other than the exact text "false" counts as checked. A null ischeck
            // throws, and the list gathered so far is returned.
            while (cursor.moveToNext()) {
               switch (TABLE_NAME){
                   case "staff":
                       String staff = cursor.getString(cursor.getColumnIndex("staff"));//名字
                       String staffcode = cursor.getString(cursor.getColumnIndex("staffcoding"));//工号
                       String staffkey = cursor.getString(cursor.getColumnIndex("staffkey"));//工号的大写字母
                       String stores = cursor.getString(cursor.getColumnIndex("store"));
                       String storekey = cursor.getString(cursor.getColumnIndex("storekey"));
                       String position = cursor.getString(cursor.getColumnIndex("position"));
                       String positionkey = cursor.getString(cursor.getColumnIndex("positionkey"));

                       String ischeck = cursor.getString(cursor.getColumnIndex("ischeck"));

                       boolean isCheck = !ischeck.equals("false");

                       contact = new Contact(isCheck, stores, storekey, staff, staffkey, position, positionkey, staffcode);
                       sortUser.add(contact);
                       break;
                   case "store":
                       String orgid = cursor.getString(cursor.getColumnIndex("store"));
                       String orgkey = cursor.getString(cursor.getColumnIndex("storekey"));
                       String checkValue = cursor.getString(cursor.getColumnIndex("ischeck"));
                       String storename = cursor.getString(cursor.getColumnIndex("store"));
                       String storecode = cursor.getString(cursor.getColumnIndex("code"));
                       boolean ischoosed = !checkValue.equals("false");
                       contact = new Contact(storename,ischoosed, orgid, orgkey, storecode);
                       sortUser.add(contact);
                       break;
                   case "position":
                       String s = cursor.getString(cursor.getColumnIndex("position"));
                       String positionKey = cursor.getString(cursor.getColumnIndex("positionkey"));
                       String checkCode = cursor.getString(cursor.getColumnIndex("ischeck"));
                       boolean ischeckThis = !checkCode.equals("false");
                       contact = new Contact(s,ischeckThis,positionKey);
                       sortUser.add(contact);
                       break;
               }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sortUser;
    }


    /**
     * Opens the FWM database, inserts values into fwm and toasts the result. insert returns the
     * new row id, or -1 on failure, so only an id above 0 counts as success. The connection is
     * then closed; errors from opening it are not caught.
     */
    public static void insert(ContentValues values) {
        FWM version = new FWM(AppManager.activity);
        SQLiteDatabase db = version.getWritableDatabase();
        String set = db.insert("fwm", null, values) > 0 ? "插入成功" : "插入失败";
        ShowUtils.showToast(set);
        db.close();
    }


    /**
     * Returns each pname and pid pair stored for the given name and id as SQL objects, or an empty
     * list when nothing matches. There is no try block, so a query error reaches the caller, and
     * db stays open for the caller.
     */
    public static ArrayList<SQL> getPower(SQLiteDatabase db ,String name,String id)  {
        ArrayList<SQL> data = new ArrayList<>();
        SQL sql = null;
        Cursor cursor= db.query("power",null,"name =? and id =?",new String[]{name,id},null,null,null);

        while (cursor.moveToNext()){
            sql = new SQL();
           String pname =  cursor.getString(cursor.getColumnIndex("pname"));
           String pid =  cursor.getString(cursor.getColumnIndex("pid"));
            sql.setName(pname);
            sql.setId(pid);
            data.add(sql);
        }
        cursor.close();
        return data;

    }

    /**
     * 自己 自定义的一个类
     *
     */
    public static class SQL {
        /**
         * Holder for a name and id pair; getPower fills it through the setters, putting pname in
         * name and pid in id.
         */
        public SQL() {
        }
        public  SQL(String name,String id){

            this.id = id;
            this.name = name;
        }
        String name;
        String id;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }



}
