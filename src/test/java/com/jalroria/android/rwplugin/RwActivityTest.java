/*
 * Drives RwActivity end to end on host data the test writes itself, and holds the helpers the
 * other screen tests share. hostData points the log folder preference at the cache directory and
 * runs the DATA statements on the plugin database. The test then starts the activity, waits with
 * settle, reads views by id name with texts, and acts on the title list, the spinner and the
 * return arrow. withStyle, settle and texts are static so RwFragmentTest and
 * OrganizationSummarizeExecuteTest can reuse them.
 */
package com.jalroria.android.rwplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.config.AppConfig;
import app.loading.LoadingDialog;

import com.jalroria.android.commonlibrary.db.AppDatabase;
import com.jalroria.android.commonlibrary.db.LogDatabase;
import com.jalroria.android.rwplugin.activity.RwActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Task statistics (RwActivity with TaskStatisticsFragment, rw_ui_style 1) on the host's data.
 */
@RunWith(RobolectricTestRunner.class)
public class RwActivityTest {

    /**
     * LINENUM orders the titles, 空统计 (1) before 单位统计 (2). Only 单位统计's BTTYPE T1 and HZTJXH X1
     * match the BTPZ block B1, whose codes come from T_UNIT's DM and MC. A01 appears twice in
     * T_UNIT, yet the spinner lists 甲单位 once. The two HZPZ queries count T_UNIT rows by STATE for
     * the chosen codes: for 全部, 完成 is 2 (A01 and A02 in state 1) and 未完成 is 1; for 甲单位 (A01) both
     * are 1; for 乙单位 (A02) they are 1 and 0.
     */
    static final String[] DATA = {
            "CREATE TABLE T_UNIT (DM TEXT, MC TEXT, STATE TEXT)",
            "INSERT INTO T_UNIT VALUES ('A01','甲单位','1'), ('A01','甲单位','0'), ('A02','乙单位','1')",
            "INSERT INTO TB_PDA_RW_HZ_WDPZ (WDMC, BTTYPE, CHARTTYPE, HZTJXH, USE_TJWD_FLAG, START_STYLE, LINENUM)"
                    + " VALUES ('空统计', 'T2', 'FORM_CHART', 'X2', '0', 'rw', '1'), ('单位统计', 'T1', 'FORM_CHART', 'X1', '2', 'rw', '2')",
            "INSERT INTO TB_PDA_RW_HZ_BTPZ (BTXH, BTMC, BTTYPE, HZTJX, CXMC, CXMLB, CXMLDM, CXMLMC, CXMLTJ, SFALL, ITEM_ADD_ALL, LINENUM)"
                    + " VALUES ('B1', '完成情况', 'T1', 'X1', '单位', 'T_UNIT', 'DM', 'MC', '1=1', '1', '1', '1')",
            "INSERT INTO TB_PDA_RW_HZ_HZPZ (BTXH, HZXH, HZMC, JLDW, HZSQL, XSJB) VALUES"
                    + " ('B1', '1', '完成', '个', 'SELECT COUNT(*) FROM T_UNIT WHERE STATE = ''1'' AND DM IN (@CXMLDM)', '完成'),"
                    + " ('B1', '2', '未完成', '个', 'SELECT COUNT(*) FROM T_UNIT WHERE STATE = ''0'' AND DM IN (@CXMLDM)', '未完成')",
    };

    @Test
    public void titlesBlocksChartsLogAndReturn() throws Exception {
        // The data is written before the activity is built, so the titles are already in place
        // once setup and settle have run.
        File logDir = hostData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RwActivity.class)
                .putExtra("functionName", "rw").putExtra("defaultTitle", "任务统计");
        // setup takes the activity through create, start and resume to visible; settle then lets
        // the background loads post their results.
        Activity activity = Robolectric.buildActivity(RwActivity.class, intent).setup().get();
        settle();

        // the titles in the left list, the first (no BTPZ rows) shows the tip; the arrow already answers
        assertEquals("任务统计", texts(activity, "actionbar_title").get(0));
        assertEquals(List.of("空统计", "单位统计"), texts(activity, "rw_title_id"));
        // Only one tip is found, for 空统计, because texts skips views that are not shown.
        assertEquals(List.of(activity.getString(R.string.load_data_error_tip)), texts(activity, "error_tip"));
        View arrow = activity.findViewById(R.id.actionbar_return);
        assertTrue(arrow.hasOnClickListeners());

        // the second title: one block, its spinner 全部 plus the codes, the table of counts for 全部
        ListView titles = (ListView) activity.findViewById(R.id.left_title_list);
        // performItemClick needs the row's view; position and id 1 select 单位统计, the second title.
        titles.performItemClick(titles.getChildAt(1), 1, 1);
        settle();
        assertEquals(List.of("完成情况"), texts(activity, "child_top_bt_item"));
        assertEquals(List.of("单位"), texts(activity, "child_top_spinner_ms_item"));
        Spinner spinner = (Spinner) activity.findViewById(R.id.child_top_spinner_item);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            codes.add(((ContentValues) spinner.getItemAtPosition(i)).getAsString("CXMLMC"));
        }
        assertEquals(List.of("全部", "甲单位", "乙单位"), codes);
        assertEquals(List.of("完成", "未完成"), texts(activity, "child_main_ms_text_item"));
        // For 全部 the counts are 2 and 1, as traced under DATA.
        assertEquals(List.of("2", "1"), texts(activity, "child_main_summarize_item"));
        // The latest dialog is the loading dialog for the table chart; by the time the counts are
        // shown it must already be dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertEquals("正在绘制表格统计图...", ((TextView) dialog.findViewById(R.id.loading_tv)).getText().toString());
        assertFalse(dialog.isShowing());

        // a code: the counts of 甲单位 only, and the choice in the operation log
        spinner.setSelection(1);
        settle();
        // Position 1 is 甲单位 (A01), which has one row in each state.
        assertEquals(List.of("1", "1"), texts(activity, "child_main_summarize_item"));
        LogDatabase log = new LogDatabase(logDir.getAbsolutePath(), "RKPCGATSD2019_log.db");
        // The chosen name and the spinner event's message must reach the log database in the
        // folder hostData set.
        assertFalse(log.queryList("SELECT * FROM LOG_THTF WHERE OPERATE_TYPE = ? AND MESSAGE = ?",
                new String[]{"甲单位", "进度统计Spinner选择事件"}).isEmpty());
        log.closeDatabase();

        // performClick runs the listener on this thread, so isFinishing is already true without
        // settling.
        arrow.performClick();
        assertTrue(activity.isFinishing());
    }

    /** The host's part before a screen starts: its log folder (returned) and the DATA rows. */
    static File hostData() {
        // Each call points the log folder preference at <cacheDir>/log and returns that folder, so
        // tests can open the log database written there.
        File logDir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "log");
        AppConfig.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("keyPrefsDirNameLog", logDir.getAbsolutePath()).commit();
        SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
        // CREATE TABLE T_UNIT throws if the table already exists in the shared database.
        // RwFragmentTest therefore drops it and empties the three configuration tables before each
        // test, so that hostData can run again.
        for (String sql : DATA) {
            db.execSQL(sql);
        }
        return logDir;
    }

    /** The host's resources with rw_ui_style set to the given style. */
    static Resources withStyle(Resources base, int style) {
        // A Resources over the same assets, metrics and configuration that answers rw_ui_style
        // differently; every other lookup goes to the base.
        return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public int getInteger(int id) {
                // Only getInteger is overridden, so code that reads rw_ui_style through another
                // Resources method still sees the base value.
                return id == R.integer.rw_ui_style ? style : super.getInteger(id);
            }
        };
    }

    /** Lets the background loads finish and their results reach the main thread. */
    public static void settle() throws InterruptedException {
        // Twenty rounds advance the paused main looper by 100 ms and sleep 20 ms each. That gives
        // the looper 2 s of clock and background threads about 400 ms of real time to post and run
        // their results; a slower load is not waited for.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The texts of the shown views with that id, in screen order. */
    static List<String> texts(Activity activity, String idName) {
        List<String> found = new ArrayList<>();
        // The id is looked up by name in the activity's package, so callers pass the names of ids
        // declared in the plugin's resources.
        collect(activity.getWindow().getDecorView(), activity.getResources().getIdentifier(idName, "id",
                activity.getPackageName()), found);
        return found;
    }

    private static void collect(View view, int id, List<String> found) {
        // isShown skips views hidden by themselves or by a parent; any view that matches must be a
        // TextView, or the cast throws.
        if (view.getId() == id && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // A parent is checked before its children, in child order, so the list follows a
            // depth-first pre-order walk.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
