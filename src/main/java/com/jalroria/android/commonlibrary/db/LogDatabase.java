package com.jalroria.android.commonlibrary.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * The operation log database at dir/fileName, created when missing.
 */
public class LogDatabase extends BaseDao {

    private SQLiteDatabase database;

    public LogDatabase(String dir, String fileName) {
        database = openDatabaseAt(dir, fileName);
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return database;
    }
}
