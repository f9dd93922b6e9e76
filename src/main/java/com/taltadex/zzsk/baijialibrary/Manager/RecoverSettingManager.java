/*
 * Clears the database named db through DataCleanManager, using AppManager.context.
 */
package com.taltadex.zzsk.baijialibrary.Manager;

public class RecoverSettingManager {
    /**
     * 恢复出厂设置
     *
     */
    public static void recover () {
        //1、清空数据库
        DataCleanManager.cleanDatabaseByName(AppManager.context, "db");

    }
}
