// Replaces com.lidroid.xutils.DbUtils (opens the named SQLite file), written from its callers.
package com.lidroid.xutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;

public class DbUtils {

    private final SQLiteDatabase database;
    private boolean debug;
    private boolean allowTransaction;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** Opens (or creates) dbDir/dbName, or the app's own database dbName when dbDir is empty. */
    public static DbUtils create(Context context, String dbDir, String dbName) {
        if (TextUtils.isEmpty(dbDir)) {
            return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
        }
        File dir = new File(dbDir);
        dir.mkdirs();
        return new DbUtils(SQLiteDatabase.openOrCreateDatabase(new File(dir, dbName), null));
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public DbUtils configDebug(boolean debug) {
        // Only stored here; xUtils uses it to log SQL.
        this.debug = debug;
        return this;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
