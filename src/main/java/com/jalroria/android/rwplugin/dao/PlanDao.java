/*
 * Plan table access that counts rows with a scalar SQL query and inserts a QueryParams as a
 * TB_PDA_MINE_PLAN row.
 */
package com.jalroria.android.rwplugin.dao;

import android.content.ContentValues;

import com.jalroria.android.commonlibrary.db.AppDatabase;
import data.model.QueryParams;

public class PlanDao {
    private final AppDatabase db = AppDatabase.getInstance();

    public int countRows(String sql) {
        // Returns 0 without querying when StringUtils.equals matches the sql against "".
        if (org.apache.commons.lang3.StringUtils.equals("", sql))
            return 0;
        String count = db.queryString(sql, null, "");
        // The query must return text that parses as an integer; anything else makes
        // Integer.valueOf throw NumberFormatException.
        return Integer.valueOf(count);
    }

    public boolean savePlan(QueryParams plan) {
        boolean result = false;
        try {
            // QueryParams fields act as carriers: sqlTable goes to WAIT_UNIT, sqlOrder to
            // PLAN_START_TIME, sqlGroup to PLAN_END_TIME, sqlWhere to TASK_MAX and sqlLimit to
            // DC_ID.
            ContentValues values = new ContentValues();
            values.put("WAIT_UNIT", plan.getSqlTable());
            values.put("PLAN_START_TIME", plan.getSqlOrder());
            values.put("PLAN_END_TIME", plan.getSqlGroup());
            values.put("TASK_MAX", plan.getSqlWhere());
            values.put("DC_ID", plan.getSqlLimit());
            // A return of -1 is treated as failure; any exception is printed and also reported as
            // false.
            if (db.insert("TB_PDA_MINE_PLAN", null, values) != -1) result = true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
