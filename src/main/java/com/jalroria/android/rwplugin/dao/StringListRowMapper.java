/*
 * Collects the string in the first column of each row into a new list, in cursor order; the stored
 * queryDao is not read while mapping.
 */
package com.jalroria.android.rwplugin.dao;

import android.database.Cursor;

import com.jalroria.android.commonlibrary.db.RowMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads column 0 of every row.
 */
class StringListRowMapper implements RowMapper<List<String>> {
    final PlanQueryDao queryDao;

    StringListRowMapper(PlanQueryDao queryDao) {
        this.queryDao = queryDao;
    }

    @Override
    public List<String> mapRow(Cursor cursor) {
        List<String> results = new ArrayList<String>();
        // Starts from the cursor's current position, so rows already passed are not read; an empty
        // cursor gives an empty list, not null.
        while (cursor.moveToNext()) {
            results.add(cursor.getString(0));
        }
        return results;
    }
}
