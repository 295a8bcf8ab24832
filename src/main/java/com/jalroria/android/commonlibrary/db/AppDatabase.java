/*
 * Opens an existing SQLite file read-write on construction and serves it to BaseDao's helpers
 * through getDatabase, which reopens it from the stored path whenever it has been closed. Each
 * construction replaces the static instance that getInstance returns, along with the static cursor
 * factory and error handler used for reopening, so the most recently built object wins.
 * getInstance returns null until one has been built.
 */
package com.jalroria.android.commonlibrary.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import app.screen.AppVersion;

import java.io.File;

public class AppDatabase extends BaseDao {

    private String path;
    private String directory;
    private String fileName;
    private int version;
    private Context context;

    private static SQLiteDatabase.CursorFactory cursorFactory;
    private static DatabaseErrorHandler errorHandler;

    private static AppDatabase instance;

    private SQLiteDatabase database;

    public AppDatabase(Context context, String dbPath, SQLiteDatabase.CursorFactory factory, int version) {
        this(context, dbPath, factory, version, new DbErrorHandler());
    }

    public AppDatabase(Context context, String dbPath, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler){
        this.context = context;

        path = dbPath;
        cursorFactory = factory;
        // These are static, so every instance reopens with the factory and handler of the last one
        // constructed.
        AppDatabase.errorHandler = errorHandler;

        // The path must contain File.separator: "/data/x/app.db" gives directory "/data/x" and
        // fileName "app.db", while a path with none makes lastIndexOf return -1 and substring
        // throw.
        directory = dbPath.substring(0, dbPath.lastIndexOf(File.separator));
        fileName = dbPath.substring(dbPath.lastIndexOf(File.separator) + 1);
        this.version = version;

        instance = this;
        // OPEN_READWRITE without CREATE_IF_NECESSARY, so the file must already exist.
        database = SQLiteDatabase.openDatabase(dbPath, factory, SQLiteDatabase.OPEN_READWRITE, errorHandler);
    }

    public AppDatabase(Context context, String path, String fileName) {
        this(
                context,
                path + File.separator + fileName,
                null,
                AppVersion.getVersionCode(context));
    }

    public static AppDatabase getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public SQLiteDatabase getDatabase() {
        if (!database.isOpen()) {
            database = SQLiteDatabase.openDatabase(path, cursorFactory, SQLiteDatabase.OPEN_READWRITE, errorHandler);
        }
        return database;
    }
}
