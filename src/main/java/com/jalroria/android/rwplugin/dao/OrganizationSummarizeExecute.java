/*
 * Substitutes the @CXMLDM placeholder in a chart item's HZSQL with one selected code or with all
 * codes from a list of single-entry maps, and converts ContentValues lists into WdTitle, CxmlInfo
 * and ChartItem objects or name-to-code maps. rewriteSql picks the substitution style from an
 * upper-cased, space-collapsed copy of the SQL, while the replacement itself works on the
 * unmodified getHzsql text. A CXMLDM of "0" means no specific code was chosen, so every entry in
 * the map list is used.
 */
package com.jalroria.android.rwplugin.dao;

import android.content.ContentValues;

import app.ui.ContentSpinnerAdapter;
import data.model.ChartItem;
import data.model.CxmlInfo;
import data.model.WdTitle;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrganizationSummarizeExecute {

    /**
     * 对@CXMLDM处理的类型
     */
    enum SQL_TYPE {
        IN, WHERE, REST
    }

    private String buildSqlByType(ContentValues values, ChartItem item,
                                  List<Map<String, String>> mapList, SQL_TYPE type) {
        String sql = item.getHzsql();
        switch (type) {
            case IN:
                sql = replaceCxmlIn(values, mapList, sql);
                break;
            case WHERE:
                sql = replaceCxmlWhere(values, mapList, sql);
                break;
            case REST:
                break;
            default:
                sql = "";
                break;

        }
        return sql;
    }

    /**
     * 替换字段为@CXMLDM时，未选择串行区则取该类型全部数据
     */
    private String replaceCxmlIn(ContentValues values, List<Map<String, String>> mapList, String sql) {
        StringBuffer sb = new StringBuffer();
        // With "0", each map prints its values as "[A]" and loses the brackets, so maps {x=A},
        // {y=B} give "'A','B'" after the trailing comma is cut and "in (@CXMLDM)" becomes "in
        // ('A','B')". A merged code like "A','A2" from mergeCodes expands to 'A','A2'. Any other
        // code becomes one quoted literal. An empty mapList with "0" leaves sb empty, and
        // substring(0, -1) throws StringIndexOutOfBoundsException.
        if (StringUtils.equals(values.getAsString("CXMLDM"), "0")) {
            for (Map<String, String> map : mapList) {
                sb.append("'" + map.values().toString().replace("[", "").replace("]", "") + "',");
            }
            sql = sql.replace("@CXMLDM",
                    sb.substring(0, sb.length() - 1));
        } else {
            sql = sql.replace("@CXMLDM",
                    "'" + values.getAsString("CXMLDM") + "'");
        }
        return sql;
    }

    /**
     * With "0", values X=1 and Y=2 build "(X=1) or (Y=2) or ". Cutting three characters drops the
     * last "or ", and wrapping gives "((X=1) or (Y=2) )". Any other CXMLDM value is wrapped in
     * parentheses as a condition.
     */
    private String replaceCxmlWhere(ContentValues values, List<Map<String, String>> mapList, String sql) {
        StringBuffer sb = new StringBuffer();
        // If CXMLDM is absent, getAsString returns null and the toString call throws
        // NullPointerException, whereas replaceCxmlIn falls through to its else branch.
        if (StringUtils.equals("0", values.getAsString("CXMLDM").toString())) {
            for (Map<String, String> map : mapList) {
                sb.append("(" + map.values().toString().replace("[", "").replace("]", "") + ") or ");
            }
            sql = sql.replace("@CXMLDM",
                    "("
                            + sb.substring(0, sb.length() - 3)
                            + ")");
        } else {
            sql = sql.replace("@CXMLDM",
                    "("
                            + values.getAsString("CXMLDM")
                            + ")");
        }
        return sql;
    }

    /**
     * 重写SQL
     *
     * @param item    根据图表明细查出来的数据
     * @param mapList 封装的时选择串行区映射
     */
    public String rewriteSql(ContentValues values, ChartItem item,
                             List<Map<String, String>> mapList) {
        // Used only for detection. Upper-casing makes "in (@cxmldm)" match in any case, and
        // collapsing whitespace turns "in   (@CXMLDM)" into "in (@CXMLDM)". The IN test comes
        // first, so SQL with both forms is handled as IN.
        String sql = item.getHzsql().toUpperCase().replaceAll("\\s{2,}", " ");

        StringBuffer sb = new StringBuffer();
        if (sql.contains("in (@CXMLDM)".toUpperCase())) {
            //匹配如   in (@CXMLDM)
            sb.append(buildSqlByType(values, item, mapList, SQL_TYPE.IN));
        } else if (sql.contains("where @CXMLDM".toUpperCase()) ||
                sql.contains("and @CXMLDM".toUpperCase()) ||
                sql.contains("or @CXMLDM".toUpperCase())) {
            // 匹配如   where @CXMLDM 或  and @CXMLDM 或  or @CXMLDM
            sb.append(buildSqlByType(values, item, mapList, SQL_TYPE.WHERE));
        } else {
            sb.append(buildSqlByType(values, item, mapList, SQL_TYPE.REST));
        }
        return sb.toString();
    }

    /**
     * 以CXMLMC为键、CXMLDM为值生成映射列表
     */
    public List<Map<String, String>> toMapList(ContentSpinnerAdapter datas) {
        // One single-entry map per adapter item, in adapter order; the placeholder substitution
        // later reads only the values.
        List<Map<String, String>> mapList = new ArrayList<>();
        for (int i = 0; i < datas.getCount(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put(datas.getItem(i).getAsString("CXMLMC"), datas.getItem(i).getAsString("CXMLDM"));
            mapList.add(map);
        }
        return mapList;
    }

    /**
     * Null or empty input yields an empty list, not null.
     */
    public List<WdTitle> toTaskList(List<ContentValues> values) {
        List<WdTitle> rtn = new ArrayList<WdTitle>();
        if (values != null && values.size() > 0) {
            for (ContentValues contentValues : values) {
                WdTitle item = new WdTitle().fromValues(contentValues);
                rtn.add(item);
            }
        }
        return rtn;
    }

    /**
     * 按名称匹配拼接代码，并去除重复项
     */
    public List<ContentValues> mergeCodes(List<ContentValues> typeList, List<ContentValues> typeList2) {

        // Each name match in typeList2 extends typeId with "','" and that row's code, ready for the
        // quote wrapping in replaceCxmlIn.
        List<ContentValues> newList = new ArrayList<>();
        // For a typeList row (A, "1") and typeList2 rows (A, "2") and (A, "3"), the merged row is
        // (A, "1','2','3").
        for (ContentValues value1 : typeList) {
            String typeName = value1.getAsString("CXMLMC");
            String typeId = value1.getAsString("CXMLDM");
            for (ContentValues value2 : typeList2) {
                if (StringUtils.equals(typeName, value2.getAsString("CXMLMC")))
                    typeId += "','" + value2.getAsString("CXMLDM");
            }
            ContentValues item = new ContentValues();
            item.put("CXMLMC", typeName);
            item.put("CXMLDM", typeId);
            newList.add(item);
        }
        // Rows that compare equal under ContentValues.equals are dropped, keeping the first in
        // original order. Arrays.asList returns a fixed-size list, so callers cannot add or remove
        // rows.
        Set<ContentValues> parentSet = new LinkedHashSet<>();
        parentSet.addAll(newList);
        return Arrays.asList(parentSet.toArray(new ContentValues[0]));
    }

    /**
     * Null or empty input yields an empty list.
     */
    public ArrayList<CxmlInfo> toQueryList(List<ContentValues> cxmlb) {
        ArrayList<CxmlInfo> rtn = new ArrayList<CxmlInfo>();
        if (cxmlb != null && cxmlb.size() > 0) {
            for (ContentValues contentValues : cxmlb) {
                CxmlInfo item = new CxmlInfo().fromValues(contentValues);
                rtn.add(item);
            }
        }
        return rtn;
    }


    /**
     * rows must be non-null; unlike the converters above, there is no null check, and an empty
     * list gives an empty result.
     */
    public List<Map<String, String>> toSingleMaps(List<ContentValues> rows) {
        List<Map<String, String>> maps = new ArrayList<>();
        for (ContentValues value : rows) {
            Map<String, String> map = new HashMap<>();
            map.put(value.getAsString("CXMLMC"), value.getAsString("CXMLDM"));
            maps.add(map);
        }
        return maps;
    }

    /**
     * Null or empty input yields an empty list.
     */
    public List<ChartItem> toDetailList(List<ContentValues> rows) {
        List<ChartItem> items = new ArrayList<ChartItem>();
        if (rows != null && rows.size() > 0) {
            for (ContentValues contentValues : rows) {
                ChartItem newItem = new ChartItem().fromValues(contentValues);
                items.add(newItem);
            }
        }
        return items;
    }
}
