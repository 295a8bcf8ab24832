package com.jalroria.android.rwplugin;

import static com.jalroria.android.rwplugin.RwActivityTest.settle;
import static com.jalroria.android.rwplugin.RwActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.jalroria.android.commonlibrary.db.AppDatabase;
import com.jalroria.android.rwplugin.fragment.RwFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The deprecated RwFragment in the host's plain activity (rw_ui_style 1, with a pie chart title, and 3).
 */
@RunWith(RobolectricTestRunner.class)
public class RwFragmentTest {

    /** The host's plain activity. */
    public static class HostActivity extends Activity {
    }

    /** The plugin database outlives one test's application: each test fills it afresh. */
    @Before
    public void noHostData() {
        SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
        db.execSQL("DROP TABLE IF EXISTS T_UNIT");
        for (String table : new String[]{"TB_PDA_RW_HZ_WDPZ", "TB_PDA_RW_HZ_BTPZ", "TB_PDA_RW_HZ_HZPZ"}) {
            db.execSQL("DELETE FROM " + table);
        }
    }

    @Test
    public void pieCountsEmptyTitleAndReturnInAHostActivity() throws Exception {
        RwActivityTest.hostData();
        SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
        db.execSQL("UPDATE TB_PDA_RW_HZ_WDPZ SET CHARTTYPE = 'PIE_CHART', LINENUM = '0' WHERE WDMC = '单位统计'");
        Activity host = start(HostActivity.class);

        // the first title's block and its pie's row of totals, for 全部 and for 乙单位
        assertEquals(List.of("任务统计"), texts(host, "actionbar_title"));
        assertEquals(List.of("单位统计", "空统计"), texts(host, "rw_title_id"));
        assertEquals(List.of("完成情况"), texts(host, "child_top_bt_item"));
        assertEquals(List.of("完成", "未完成"), texts(host, "title_text"));
        assertEquals(List.of("2", "1"), texts(host, "total_num"));
        ((Spinner) host.findViewById(R.id.child_top_spinner_item)).setSelection(2);
        settle();
        assertEquals(List.of("1", "0"), texts(host, "total_num"));

        // the title with no rows: the tip; the arrow finishes the host activity
        ListView titles = (ListView) host.findViewById(R.id.left_title_list);
        titles.performItemClick(titles.getChildAt(1), 1, 1);
        settle();
        assertEquals(List.of(host.getString(R.string.load_data_error_tip)), texts(host, "error_tip"));
        host.findViewById(R.id.actionbar_return).performClick();
        assertTrue(host.isFinishing());
    }

    /** The host's plain activity, with resources that give rw_ui_style 3 (TabView and pager). */
    public static class TabHostActivity extends Activity {
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                resources = RwActivityTest.withStyle(super.getResources(), 3);
            }
            return resources;
        }
    }

    @Test
    public void tabStyleGivesEachTitlesPageItsOwnBlocks() throws Exception {
        RwActivityTest.hostData();
        Activity host = start(TabHostActivity.class);

        // a page per title: the tip for the title with no rows, then the second title's block with its codes
        ViewPager pager = (ViewPager) host.findViewById(R.id.main_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(List.of(host.getString(R.string.load_data_error_tip)), texts(host, "error_tip"));
        assertEquals(List.of("完成情况"), texts(host, "child_top_bt_item"));
        Spinner spinner = (Spinner) host.findViewById(R.id.child_top_spinner_item);
        assertEquals(3, spinner.getCount());
        assertEquals("全部", ((ContentValues) spinner.getItemAtPosition(0)).getAsString("CXMLMC"));
    }

    /** Puts RwFragment with the host's arguments into a new host activity of that class. */
    private static Activity start(Class<? extends Activity> hostClass) throws Exception {
        Activity host = Robolectric.buildActivity(hostClass).setup().get();
        FrameLayout content = new FrameLayout(host);
        content.setId(android.R.id.custom);
        host.setContentView(content);
        RwFragment fragment = new RwFragment();
        Bundle args = new Bundle();
        args.putString("functionName", "rw");
        args.putString("intentTitle", "任务统计");
        fragment.setArguments(args);
        host.getFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        settle();
        return host;
    }
}
