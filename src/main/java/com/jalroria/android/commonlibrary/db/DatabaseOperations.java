package com.jalroria.android.commonlibrary.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * The database that a DAO's operations run on.
 */
public interface DatabaseOperations {

    SQLiteDatabase getDatabase();
}
