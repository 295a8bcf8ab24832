/*
 * Tests for OrganizationSummarizeExecute's SQL rewriting and code merging, for SummaryPresenter's
 * overlapping chart loads, and for the value equality of ChartItem and CxmlInfo. The rewrite and
 * merge tests call the DAO directly through small builders (rewrite, code, item) that wrap plain
 * strings in the ContentValues and ChartItem shapes the DAO is given. The load test holds the
 * shared plugin database in an open transaction so that the loads of two different items overlap.
 * It then waits with RwActivityTest.settle and checks that each view callback received the values
 * of its own item.
 */
package com.jalroria.android.rwplugin;

import static com.jalroria.android.rwplugin.RwActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.LinearLayout;

import com.jalroria.android.commonlibrary.db.AppDatabase;
import com.jalroria.android.rwplugin.dao.OrganizationSummarizeExecute;

import data.model.ChartItem;
import data.model.CxmlInfo;
import ui.presenter.SummaryPresenter;
import ui.view.SummaryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The rules a spinner choice rests on: how @CXMLDM is filled in a chart's SQL, how the codes of
 * one name are joined across the titles of a statistic, that each chart load answers with its own
 * values, and that rows with the same values make equal chart items and blocks.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizationSummarizeExecuteTest {

    /**
     * One DAO instance serves every test; only its rewriteSql and mergeCodes are called here.
     */
    private final OrganizationSummarizeExecute execute = new OrganizationSummarizeExecute();

    @Test
    public void rewriteSqlFillsTheChosenCodeOrAllCodesInEachForm() {
        // Each map pairs one display name with its code, with 全部 first under code "0".
        List<Map<String, String>> all = new ArrayList<>();
        all.add(Collections.singletonMap("全部", "0"));
        all.add(Collections.singletonMap("甲单位", "A01"));
        all.add(Collections.singletonMap("乙单位", "A02"));

        // in (@CXMLDM), found whatever the case and spacing: quoted code(s)
        String in = "select count(*) from T where DM in  (@CXMLDM)";
        // A chosen code replaces @CXMLDM inside the parentheses as one quoted value; the doubled
        // space before the parenthesis is kept as written.
        assertEquals("select count(*) from T where DM in  ('A01')", rewrite(in, "A01", all));
        // Choosing "0" (全部) puts every code in the list, "0" itself included, quoted and
        // comma-separated in list order.
        assertEquals("select count(*) from T where DM in  ('0','A01','A02')", rewrite(in, "0", all));

        // where/and/or @CXMLDM: the code is a condition, 全部 joins all of them with or
        String where = "SELECT COUNT(*) FROM T WHERE STATE = '1' AND @CXMLDM";
        // In the where/and form the chosen value is used as a condition and wrapped in
        // parentheses, so "DM = 'A01'" becomes "(DM = 'A01')".
        assertEquals("SELECT COUNT(*) FROM T WHERE STATE = '1' AND (DM = 'A01')", rewrite(where, "DM = 'A01'", all));
        // For 全部 each code becomes its own parenthesized term joined by or, with a space before
        // the closing parenthesis. Three codes give "((0) or (A01) or (A02) )".
        assertEquals("SELECT COUNT(*) FROM T WHERE STATE = '1' AND ((0) or (A01) or (A02) )", rewrite(where, "0", all));

        // any other SQL stays as it is
        assertEquals("SELECT COUNT(*) FROM T", rewrite("SELECT COUNT(*) FROM T", "A01", all));
    }

    @Test
    public void mergeCodesJoinsTheCodesOfOneNameAndDropsRepeats() {
        // The third row repeats the first, and the merge is expected to drop it.
        List<ContentValues> own = List.of(code("甲单位", "A01"), code("乙单位", "A02"), code("甲单位", "A01"));
        List<ContentValues> others = List.of(code("甲单位", "B01"), code("丙单位", "C01"));

        // Codes from others are added only under names that own already has; 丙单位 appears only in
        // others and is absent from the result.
        List<ContentValues> merged = execute.mergeCodes(own, others);

        // The extra code is joined with "','". When the in form of rewriteSql quotes it once more,
        // "A01','B01" reads as 'A01','B01', two codes in one list.
        assertEquals(List.of(code("甲单位", "A01','B01"), code("乙单位", "A02")), merged);
    }

    @Test
    public void overlappingChartLoadsEachGetTheirOwnValuesAndNames() throws Exception {
        // Each callback records its kind, the item's XSJB name and the values it received, so a
        // load that answered with another load's values shows up as a mismatched pair.
        final List<String> shown = new ArrayList<>();
        SummaryPresenter presenter = new SummaryPresenter(new SummaryView() {
            public void showSummary(List<ChartItem> items, LinkedList<String> values, ContentValues choice, List<Map<String, String>> codes) {
                shown.add("bar " + items.get(0).getXsjb() + values);
            }
            public void showSummaryList(List<ChartItem> items, LinkedList<String> values, ContentValues choice, List<Map<String, String>> codes) {
                shown.add("line " + items.get(0).getXsjb() + values);
            }
            public void showSummaryResult(LinkedList<List<String>> results, LinkedList<String> names, List<ChartItem> items) {
                shown.add("table " + items.get(0).getXsjb() + names + results);
            }
            public void showLayoutSummary(LinearLayout layout, List<ChartItem> items, LinkedList<String> values, ContentValues choice, List<Map<String, String>> codes) {
                shown.add("pie " + items.get(0).getXsjb() + values);
            }
        });
        // The two items differ only in name and in a constant query, so the value 2 or 1 alone
        // tells which item's SQL was run.
        List<ChartItem> done = List.of(item("完成", "SELECT 2"));
        List<ChartItem> open = List.of(item("未完成", "SELECT 1"));
        ContentValues choice = new ContentValues();
        List<Map<String, String>> codes = new ArrayList<>();

        // the database is held until every second load has started, so each pair overlaps
        SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
        // While this thread holds the transaction, loads that query from other threads wait until
        // endTransaction, so all eight are started before any can finish. Without it, the first
        // load of a pair could complete before the second starts, and the overlap would not be
        // exercised.
        db.beginTransaction();
        presenter.loadSummaryList(done, choice, codes);
        presenter.loadSummaryList(open, choice, codes);
        presenter.loadSummaryGrid(done, choice, codes);
        presenter.loadSummaryGrid(open, choice, codes);
        presenter.loadSummaryLayout(null, done, choice, codes, choice, codes);
        presenter.loadSummaryLayout(null, open, choice, codes, choice, codes);
        presenter.loadSummary(choice, done, codes);
        presenter.loadSummary(choice, open, codes);
        // endTransaction without setTransactionSuccessful rolls back, but nothing was written
        // inside the transaction; it only releases the waiting loads.
        db.endTransaction();
        settle();

        // Callbacks arrive in whatever order the background loads finish, so the list is sorted
        // before comparing.
        Collections.sort(shown);
        // Each kind appears twice, once per item, with 完成 paired only with [2] and 未完成 only with
        // [1]. The table lines print the names and results as lists.
        assertEquals(List.of("bar 完成[2]", "bar 未完成[1]", "line 完成[2]", "line 未完成[1]", "pie 完成[2]", "pie 未完成[1]",
                "table 完成[完成][[2]]", "table 未完成[未完成][[1]]"), shown);
    }

    @Test
    public void rowsWithTheSameValuesMakeEqualItemsAndBlocks() {
        // Both items are built from the same row, so they must be equal and hash alike; the
        // HashSet of size 1 checks the hash.
        ContentValues row = new ContentValues();
        row.put("HZMC", "完成");
        row.put("HZSQL", "SELECT 2");
        ChartItem item = new ChartItem().fromValues(row);
        ChartItem same = new ChartItem().fromValues(row);
        assertEquals(item, same);
        assertEquals(1, new HashSet<>(List.of(item, same)).size());

        CxmlInfo block = new CxmlInfo().fromValues(code("甲单位", "A01"));
        CxmlInfo sameBlock = new CxmlInfo().fromValues(code("甲单位", "A01"));
        assertEquals(block, sameBlock);
        // an empty condition is not a missing one, whichever side is asked
        sameBlock.setCxmlTj("");
        // Both directions are asserted so that equals stays symmetric when only one side has its
        // condition set to the empty string.
        assertFalse(block.equals(sameBlock) || sameBlock.equals(block));
    }

    /**
     * Sets only the display name and the SQL, which is all the callbacks and the constant queries
     * read in these tests.
     */
    private static ChartItem item(String name, String sql) {
        ChartItem item = new ChartItem();
        item.setXsjb(name);
        item.setHzsql(sql);
        return item;
    }

    /**
     * Puts the chosen code under CXMLDM in the choice and the SQL in a fresh ChartItem, then
     * returns rewriteSql's result against the given code list.
     */
    private String rewrite(String sql, String chosen, List<Map<String, String>> all) {
        ChartItem item = new ChartItem();
        item.setHzsql(sql);
        ContentValues choice = new ContentValues();
        choice.put("CXMLDM", chosen);
        return execute.rewriteSql(choice, item, all);
    }

    /**
     * ContentValues equality compares these two entries, and the merge assert relies on that to
     * compare rows built here with rows returned by mergeCodes.
     */
    private static ContentValues code(String name, String code) {
        ContentValues values = new ContentValues();
        values.put("CXMLMC", name);
        values.put("CXMLDM", code);
        return values;
    }
}
