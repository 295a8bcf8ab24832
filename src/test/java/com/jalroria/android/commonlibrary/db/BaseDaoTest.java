package com.jalroria.android.commonlibrary.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.jalroria.android.rwplugin.dao.PlanQueryDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * BaseDao's queries as the DAOs use them, on the plugin database that MyApplication opened:
 * rows, no rows, and a failing query.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDaoTest {

    @Test
    public void queriesGiveRowsEmptyResultsAndSwallowErrors() {
        AppDatabase db = AppDatabase.getInstance();
        db.execSql("CREATE TABLE T (N INTEGER, F REAL, S TEXT, Z TEXT)");
        db.execSql("INSERT INTO T VALUES (1, 2.5, 'a', NULL), (2, 1234567.89, 'b', NULL)");

        // queryList: every row, each column by its type, a NULL column left out
        List<ContentValues> rows = db.queryList("SELECT * FROM T ORDER BY N", null);
        assertEquals(2, rows.size());
        assertEquals(Long.valueOf(1), rows.get(0).getAsLong("N"));
        assertEquals("2.5", rows.get(0).getAsString("F"));
        assertEquals("1234567.89", rows.get(1).getAsString("F"));
        assertEquals("b", rows.get(1).getAsString("S"));
        assertFalse(rows.get(0).containsKey("Z"));
        assertTrue(db.queryList("SELECT * FROM T WHERE N = ?", new String[]{"9"}).isEmpty());
        assertTrue(db.queryList("SELECT * FROM NO_TABLE", null).isEmpty());

        // queryFirstRow: the first row only, else empty values
        assertEquals("a", db.queryFirstRow("SELECT S FROM T ORDER BY N", null).getAsString("S"));
        assertEquals(0, db.queryFirstRow("SELECT S FROM T WHERE N = ?", new String[]{"9"}).size());
        assertEquals(0, db.queryFirstRow("SELECT * FROM NO_TABLE", null).size());

        // queryString: the value, else the default
        assertEquals("2", db.queryString("SELECT COUNT(*) FROM T", null, "-"));
        assertEquals("-", db.queryString("SELECT S FROM T WHERE N = ?", new String[]{"9"}, "-"));
        assertEquals("-", db.queryString("SELECT * FROM NO_TABLE", null, "-"));

        // queryObject through the DAO's row mappers: a failing query gives null
        PlanQueryDao dao = new PlanQueryDao();
        assertEquals("a", dao.querySingleValue("SELECT S FROM T ORDER BY N"));
        assertEquals("0", dao.querySingleValue("SELECT S FROM T WHERE N = 9"));
        assertNull(dao.querySingleValue("SELECT * FROM NO_TABLE"));
        assertEquals(Arrays.asList("a", "b"), dao.queryStrings("SELECT S FROM T ORDER BY N"));
        assertTrue(dao.queryStrings("SELECT S FROM T WHERE N = 9").isEmpty());
    }
}
