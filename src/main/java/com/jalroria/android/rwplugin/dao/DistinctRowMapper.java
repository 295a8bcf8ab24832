/*
 * Row mapper for PlanQueryDao.queryDistinctValues. It turns each cursor row's CXMLBM and PCQ
 * columns into a ContentValues under the keys CXMLDM and CXMLMC, tags it with the item's BTXH and
 * appends it to the list the caller supplied.
 */
package com.jalroria.android.rwplugin.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalroria.android.commonlibrary.db.RowMapper;
import data.model.CxmlInfo;

import java.util.List;

class DistinctRowMapper implements RowMapper<List<ContentValues>> {

    final PlanQueryDao queryDao;
    final CxmlInfo item;
    /**
     * The caller's list, filled in place and also returned, so the DAO can return the same
     * reference it created.
     */
    final List<ContentValues> rows;

    DistinctRowMapper(PlanQueryDao queryDao,
                      CxmlInfo item, List<ContentValues> rows) {
        this.queryDao = queryDao;
        this.item = item;
        this.rows = rows;
    }

    @Override
    public List<ContentValues> mapRow(Cursor cursor) {
        return readRows(cursor);
    }

    public List<ContentValues> readRows(Cursor cursor) {

        // moveToNext from the initial position visits every row; an empty cursor leaves rows
        // unchanged.
        while (cursor.moveToNext()) {
            ContentValues value = new ContentValues();
            value.put("CXMLDM", cursor.getString(cursor.getColumnIndex("CXMLBM")));
            value.put("CXMLMC", cursor.getString(cursor.getColumnIndex("PCQ")));
            value.put("BTXH", item.getBtxh());
            rows.add(value);
        }

        return rows;
    }


}
