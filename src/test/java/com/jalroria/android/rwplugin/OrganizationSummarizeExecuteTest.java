package com.jalroria.android.rwplugin;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.jalroria.android.rwplugin.dao.OrganizationSummarizeExecute;

import data.model.ChartItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The rules a spinner choice rests on: how @CXMLDM is filled in a chart's SQL, and how the codes of
 * one name are joined across the titles of a statistic.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizationSummarizeExecuteTest {

    private final OrganizationSummarizeExecute execute = new OrganizationSummarizeExecute();

    @Test
    public void rewriteSqlFillsTheChosenCodeOrAllCodesInEachForm() {
        List<Map<String, String>> all = new ArrayList<>();
        all.add(Collections.singletonMap("全部", "0"));
        all.add(Collections.singletonMap("甲单位", "A01"));
        all.add(Collections.singletonMap("乙单位", "A02"));

        // in (@CXMLDM), found whatever the case and spacing: quoted code(s)
        String in = "select count(*) from T where DM in  (@CXMLDM)";
        assertEquals("select count(*) from T where DM in  ('A01')", rewrite(in, "A01", all));
        assertEquals("select count(*) from T where DM in  ('0','A01','A02')", rewrite(in, "0", all));

        // where/and/or @CXMLDM: the code is a condition, 全部 joins all of them with or
        String where = "SELECT COUNT(*) FROM T WHERE STATE = '1' AND @CXMLDM";
        assertEquals("SELECT COUNT(*) FROM T WHERE STATE = '1' AND (DM = 'A01')", rewrite(where, "DM = 'A01'", all));
        assertEquals("SELECT COUNT(*) FROM T WHERE STATE = '1' AND ((0) or (A01) or (A02) )", rewrite(where, "0", all));

        // any other SQL stays as it is
        assertEquals("SELECT COUNT(*) FROM T", rewrite("SELECT COUNT(*) FROM T", "A01", all));
    }

    @Test
    public void mergeCodesJoinsTheCodesOfOneNameAndDropsRepeats() {
        List<ContentValues> own = List.of(code("甲单位", "A01"), code("乙单位", "A02"), code("甲单位", "A01"));
        List<ContentValues> others = List.of(code("甲单位", "B01"), code("丙单位", "C01"));

        List<ContentValues> merged = execute.mergeCodes(own, others);

        assertEquals(List.of(code("甲单位", "A01','B01"), code("乙单位", "A02")), merged);
    }

    private String rewrite(String sql, String chosen, List<Map<String, String>> all) {
        ChartItem item = new ChartItem();
        item.setHzsql(sql);
        ContentValues choice = new ContentValues();
        choice.put("CXMLDM", chosen);
        return execute.rewriteSql(choice, item, all);
    }

    private static ContentValues code(String name, String code) {
        ContentValues values = new ContentValues();
        values.put("CXMLMC", name);
        values.put("CXMLDM", code);
        return values;
    }
}
