/*
 * Runs read queries over the TB_PDA_RW_HZ_HZPZ, BTPZ and WDPZ configuration tables, and most
 * methods log the elapsed milliseconds with their SQL through LogUtil.debug. Most queries bind
 * parameters into fixed SQL held in protected fields. queryDistinctValues builds its SQL from
 * CxmlInfo fields, and querySingleValue and queryStrings run SQL given by the caller. Seven of the
 * nine query methods are synchronized on the DAO instance, so those calls run one at a time per
 * instance.
 */
package com.jalroria.android.rwplugin.dao;

import android.content.ContentValues;

import app.logging.LogUtil;
import com.jalroria.android.commonlibrary.db.AppDatabase;
import data.model.CxmlInfo;
import data.model.WdTitle;

import java.util.ArrayList;
import java.util.List;

public class PlanQueryDao {

    /**
     * Casting the text order columns to INTEGER sorts them numerically, so 10 comes after 9 rather
     * than after 1.
     */
    protected String sqlHzpzByBtxh = "SELECT * FROM TB_PDA_RW_HZ_HZPZ WHERE BTXH = ? ORDER BY cast(HZXH AS INTEGER) ASC";
    protected String sqlBtpzByType = "SELECT * FROM TB_PDA_RW_HZ_BTPZ WHERE BTTYPE = ?  ORDER BY cast(LINENUM AS INTEGER) ASC";
    /**
     * Selects header rows with the same HZTJX but a different BTTYPE.
     */
    protected String sqlBtpzByTypeAndTjx = "SELECT * FROM TB_PDA_RW_HZ_BTPZ WHERE BTTYPE != ? AND HZTJX= ?  ORDER BY cast(LINENUM AS INTEGER) ASC";
    protected String sqlWdpzByFlag = "SELECT * FROM TB_PDA_RW_HZ_WDPZ WHERE USE_TJWD_FLAG = ? OR USE_TJWD_FLAG = ? ORDER BY cast(LINENUM AS INTEGER) ASC";
    protected String sqlItemAddAll = "SELECT ITEM_ADD_ALL FROM TB_PDA_RW_HZ_BTPZ WHERE BTTYPE = ? AND HZTJX= ?  ORDER BY cast(LINENUM AS INTEGER) ASC";
    private final AppDatabase db = AppDatabase.getInstance();

    public PlanQueryDao() {

    }

    /**
     * Concatenates the SQL as SELECT DISTINCT cxmlDm AS CXMLBM, cxmlMc AS PCQ FROM cxmlB WHERE
     * cxmlTj. The CXMLBM and PCQ aliases are the column names DistinctRowMapper reads.
     */
    public synchronized List<ContentValues> queryDistinctValues(CxmlInfo item) {
        long startTime = System.currentTimeMillis();
        List<ContentValues> rows = new ArrayList<ContentValues>();
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT DISTINCT ")
                .append(item.getCxmlDm())
                .append(" AS CXMLBM,")
                .append(item.getCxmlMc())
                .append(" AS PCQ FROM ")
                .append(item.getCxmlB())
                .append(" WHERE ")
                .append(item.getCxmlTj());
        db.queryObject(sb.toString(), null, new DistinctRowMapper(this, item, rows));
        LogUtil.debug("SQL耗时" + (System.currentTimeMillis() - startTime), sb.toString());
        return rows;
    }

    public synchronized List<ContentValues> queryByTask(WdTitle wdTitle) {

        //查询报头配置
        long startTime = System.currentTimeMillis();

        List<ContentValues> rows = db.queryList(sqlBtpzByTypeAndTjx, new String[]{wdTitle.getBtType(), wdTitle.getHztjxh()});
        LogUtil.debug("SQL耗时" + (System.currentTimeMillis() - startTime), sqlBtpzByTypeAndTjx);
        return rows;
    }

    public synchronized List<ContentValues> queryByBtType(String btType) {
        long startTime = System.currentTimeMillis();
        List<ContentValues> rows = db.queryList(sqlBtpzByType, new String[]{btType});
        LogUtil.debug("SQL耗时" + (System.currentTimeMillis() - startTime), sqlBtpzByType);
        return rows;
    }

    public synchronized List<ContentValues> queryByWdpzFlags(String wdpzFlag1, String wdpzFlag2) {
        long startTime = System.currentTimeMillis();
        List<ContentValues> rows = db.queryList(sqlWdpzByFlag, new String[]{wdpzFlag1, wdpzFlag2});
        LogUtil.debug("SQL耗时" + (System.currentTimeMillis() - startTime), sqlWdpzByFlag);
        return rows;
    }

    public synchronized List<ContentValues> queryWdpzByStyle(String wdpzFlag1, String wdpzFlag2, String location) {
        long startTime = System.currentTimeMillis();
        // Wraps location in % so START_STYLE matches when it contains location anywhere; for
        // example "A" becomes "%A%".
        String start = "%" + location + "%";
        String sqlWdpz = "SELECT * FROM TB_PDA_RW_HZ_WDPZ WHERE USE_TJWD_FLAG IN(?,?) AND START_STYLE Like ? ORDER BY cast(LINENUM AS INTEGER) ";
        List<ContentValues> rows = db.queryList(sqlWdpz, new String[]{wdpzFlag1, wdpzFlag2, start});
        LogUtil.debug("SQL耗时" + (System.currentTimeMillis() - startTime), sqlWdpz);
        return rows;
    }

    /**
     * Not synchronized, unlike most methods here. It returns only the first ITEM_ADD_ALL row for
     * the title's BTTYPE and HZTJX.
     */
    public ContentValues queryItemAddAll(WdTitle wdTitle) {
        long startTime = System.currentTimeMillis();
        ContentValues value = db.queryFirstRow(sqlItemAddAll, new String[]{wdTitle.getBtType(), wdTitle.getHztjxh()});
        LogUtil.debug("SQL耗时" + (System.currentTimeMillis() - startTime), sqlItemAddAll);
        return value;
    }

    public synchronized String querySingleValue(String sql) {
        long startTime = System.currentTimeMillis();
        // StringRowMapper turns an empty result, or the literal text "null", into "0".
        String value = db.queryObject(sql, null, new StringRowMapper(this));
        LogUtil.debug("SQL耗时" + (System.currentTimeMillis() - startTime), sql);
        return value;
    }

    /**
     * Neither synchronized nor timed, unlike the other query methods.
     */
    public List<String> queryStrings(String sql) {
        return db.queryObject(sql, null, new StringListRowMapper(this));
    }

    public synchronized List<ContentValues> queryByBtxh(String btxh) {

        long startTime = System.currentTimeMillis();
        // Fetches the summary configuration rows for one BTXH, in HZXH numeric order.
        List<ContentValues> rows = db.queryList(sqlHzpzByBtxh, new String[]{btxh});
        LogUtil.debug("SQL耗时" + (System.currentTimeMillis() - startTime), sqlHzpzByBtxh);
        return rows;
    }

}
