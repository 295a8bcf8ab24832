package com.jalroria.android.commonlibrary.db;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import app.logging.LogUtil;

/**
 * Logs a corrupt database and keeps its file, unlike the default handler, which deletes it.
 */
public class DbErrorHandler implements DatabaseErrorHandler {

    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        LogUtil.info(this, "database corrupted: " + dbObj.getPath());
    }
}
