package com.jalroria.android.rwplugin;

import static com.jalroria.android.rwplugin.RwActivityTest.settle;
import static com.jalroria.android.rwplugin.RwActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.jalroria.android.commonlibrary.db.AppDatabase;
import com.jalroria.android.rwplugin.fragment.RwFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 6: the deprecated RwFragment in the host's plain activity (rw_ui_style 1), with a pie chart title.
 */
@RunWith(RobolectricTestRunner.class)
public class RwFragmentTest {

    /** The host's plain activity. */
    public static class HostActivity extends Activity {
    }

    @Test
    public void pieCountsEmptyTitleAndReturnInAHostActivity() throws Exception {
        RwActivityTest.hostData();
        SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
        db.execSQL("UPDATE TB_PDA_RW_HZ_WDPZ SET CHARTTYPE = 'PIE_CHART', LINENUM = '0' WHERE WDMC = '单位统计'");
        Activity host = Robolectric.buildActivity(HostActivity.class).setup().get();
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
}
