package com.jalroria.android.commonlibrary.db;

import android.database.Cursor;

/**
 * Called once per query. The caller opens the cursor and closes it after this returns.
 */
public interface RowMapper<T> {
    /**
     * Map queried result to a entity object
     *
     * @param cursor {@link Cursor}
     * @return entity object
     */

    T mapRow(Cursor cursor);
}
