/*
 * Supplies SQL helpers that run against whatever SQLiteDatabase the subclass returns from
 * getDatabase, which they fetch again on every call. The read helpers run a raw query and turn
 * rows into ContentValues through cursorToValues or into an object through a RowMapper. They print
 * and swallow any exception and close the cursor in finally, so callers get an empty result or
 * null rather than an error. insert wraps the write in its own transaction unless the caller
 * already holds one.
 */
package com.jalroria.android.commonlibrary.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDao implements DatabaseOperations{

    public void closeDatabase() {
        SQLiteDatabase db = this.getDatabase();
        if (db.isOpen()) {
            db.close();
        }
    }

    public void execSql(String sql) {
        SQLiteDatabase db = this.getDatabase();
        db.execSQL(sql);
    }

    public ContentValues queryFirstRow(String sql, String[] selectionArgs) {
        /*
         * 查询第一行记录
         *
         * @param sql           SQL查询语句，例如
         *                      SELECT * FROM TABLE
         * @param selectionArgs selectionArgs values for placeholders
         *
         * @return              第一行记录，{@link ContentValues}
         */

        Cursor cursor = null;
        // Stays empty when the query has no rows or throws; only the first row is read even if
        // more match.
        ContentValues row = new ContentValues();
        SQLiteDatabase db = this.getDatabase();
        try{
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor.moveToFirst()) {
                row = cursorToValues(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return row;
    }

    public String queryString(String sql, String[] selectionArgs, String defaultString){
        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = null;
        String str = "";
        try{
            cursor = db.rawQuery(sql, selectionArgs);
            // Walks every row and keeps the first column of the last one, so a multi-row result
            // yields its final value.
            while (cursor != null && cursor.moveToNext()){
                str = cursor.getString(0);
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        // isEmpty treats null and "" alike, so no rows, a failed query or a NULL value all give
        // defaultString.
        return StringUtils.isEmpty(str)?defaultString:str;
    }

    public <T> T queryObject(String sql, String[] selectionArgs, RowMapper<T> rowMapper) {
        T object = null;
        Cursor cursor = null;
        SQLiteDatabase db = this.getDatabase();

        // A null mapper skips the query entirely and the method returns null.
        if (rowMapper != null) {
            try {
                cursor = db.rawQuery(sql, selectionArgs);
                // The mapper gets the cursor before its first row and must move it itself; the
                // cursor is closed right after, so the result must not hold on to it.
                object = rowMapper.mapRow(cursor);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        return object;
    }

    public List<ContentValues> queryList(String sql, String[] selectionArgs) {
        Cursor cursor = null;
        List<ContentValues> rows = new ArrayList<>();
        try{
            cursor = this.getDatabase().rawQuery(sql, selectionArgs);
            while (cursor.moveToNext()) {
                ContentValues row = cursorToValues(cursor);
                rows.add(row);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return rows;
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        SQLiteDatabase db = this.getDatabase();
        long rowId = -1;
        // When the caller already has a transaction open, this insert joins it and leaves commit
        // or rollback to the caller.
        boolean innerTransaction = db.inTransaction();
        if (!innerTransaction) {
            db.beginTransaction();
        }

        try {
            // SQLiteDatabase.insert returns -1 itself on a constraint error, so -1 means failure
            // whether or not an exception was thrown.
            rowId = db.insert(table, nullColumnHack, values);
            if (!innerTransaction) {
                db.setTransactionSuccessful();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (!innerTransaction) {
                db.endTransaction();
            }
        }

        return rowId;
    }

    public ContentValues cursorToValues(Cursor cursor) {
        /*
         * 将{@link Cursor} 转换为 {@link ContentValues}
         *
         * @param cursor    游标
         * @return          {@link ContentValues}
         */
        ContentValues row = new ContentValues();

        for (int i = 0; i < cursor.getColumnCount(); i++) {
            String name = cursor.getColumnName(i);
            // The greedy match drops everything up to the last dot, so "t.NAME" and "a.b.NAME"
            // both become "NAME"; two columns that reduce to the same name leave only the later
            // value.
            name = name.replaceAll(".*[.]", "");

            switch (cursor.getType(i)) {
                // NULL columns get no key at all, so callers see a missing key rather than a null
                // value.
                case Cursor.FIELD_TYPE_NULL:
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    row.put(name, cursor.getLong(i));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    // Read as double and stored as plain text: 1.0E10 prints as "1.0E10", and
                    // toPlainString turns it into "10000000000".
                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(cursor.getDouble(i)));
                    row.put(name, bigDecimal.toPlainString());
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    row.put(name, cursor.getString(i));
                    break;
                // BLOB columns fall through to here and are left out of the row.
                default:
                    break;
            }
        }

        return row;
    }

    protected SQLiteDatabase openDatabaseAt(String dir, String fileName) {
        /**
         * 从指定路径和文件名打开数据库
         *
         * @param fileName 需要打开的数据库文件名称(包含扩展名)
         * @return 打开的数据库
         */

        return openOrCreateDatabase(dir + File.separator + fileName);
    }

    protected SQLiteDatabase openOrCreateDatabase(String path) {
        // Creates the file when it is missing, with the default cursor factory and a new
        // DbErrorHandler, apart from the database that getDatabase returns.
        return SQLiteDatabase.openOrCreateDatabase(path, null, new DbErrorHandler());
    }
}
