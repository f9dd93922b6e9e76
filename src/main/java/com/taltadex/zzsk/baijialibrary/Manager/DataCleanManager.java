package com.taltadex.zzsk.baijialibrary.Manager;

import android.content.Context;

/**
 * Clears the app's local data.
 */
public class DataCleanManager {
    /** Deletes the app's local database of the given name. */
    public static void cleanDatabaseByName(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }
}
