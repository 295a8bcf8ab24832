/*
 * Row mapper returning the first column of the first row as a string, or "0" when the cursor has
 * no row or the column holds the text "null".
 */
package com.jalroria.android.rwplugin.dao;

import android.database.Cursor;

import com.jalroria.android.commonlibrary.db.RowMapper;

class StringRowMapper implements RowMapper<String> {
    final PlanQueryDao queryDao;

    StringRowMapper(PlanQueryDao queryDao) {
        this.queryDao = queryDao;
    }

    @Override
    public String mapRow(Cursor cursor) {
        return readFirstString(cursor);
    }

    public String readFirstString(Cursor cursor) {
        String result = "0";

        if (cursor.moveToNext()) {
            result = "null".equals(cursor.getString(0)) ? "0" : cursor.getString(0);
        }
        return result;
    }
}
