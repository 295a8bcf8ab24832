/*
 * Hosts SimpleStatisticsFragment in a plain activity and runs one long scenario. Seeded
 * configuration rows and a small case table give two titled pages of count blocks. The test then
 * covers paging with scrolling off, block measuring, tab and page sync, taps before and after the
 * sync preferences, leaving while slow queries run, and an empty configuration. Background queries
 * are awaited with settle, which polls a condition while idling the main looper. Pages are found
 * by an Integer tag equal to their position, and tabs by collecting TextViews under tab_view
 * depth-first. StatisticsPageFragmentTest reuses host, settle, latestToast and text.
 */
package com.jalroria.android.rwplugin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalroria.android.commonlibrary.db.AppDatabase;
import com.jalroria.android.rwplugin.MyApplication;
import com.jalroria.android.rwplugin.R;
import com.jalroria.android.rwplugin.activity.RwActivity;
import com.jalroria.android.rwplugin.view.CustomLinearLayout;
import com.jalroria.android.rwplugin.view.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host puts the simple statistics on its screen; the user reads the counts, moves
 * between titles, taps a block and "more", leaves and comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleStatisticsFragmentTest {

    /**
     * Split on ";" and run one statement at a time, which works only because no statement text
     * contains a semicolon. T_CASE has five rows, three with STATE '1' and two with '0', giving
     * the expected counts 5, 3 and 2. 空结果 matches no row. Three titles are inserted but only the
     * two with USE_TJWD_FLAG other than '0' are expected as tabs.
     */
    private static final String DATA = "CREATE TABLE T_CASE (ID TEXT, STATE TEXT);"
            + "INSERT INTO T_CASE VALUES ('1','1'), ('2','1'), ('3','0'), ('4','1'), ('5','0');"
            + "INSERT INTO TB_PDA_RW_HZ_WDPZ (WDMC, BTTYPE, USE_TJWD_FLAG, LINENUM) VALUES"
            + " ('案件统计', 'S1', '1', '1'), ('常用统计', 'S2', '2', '2'), ('任务', 'S3', '0', '3');"
            + "INSERT INTO TB_PDA_RW_HZ_BTPZ (BTXH, BTTYPE, LINENUM) VALUES ('SB1', 'S1', '1'), ('SB2', 'S2', '1');"
            + "INSERT INTO TB_PDA_RW_HZ_HZPZ (BTXH, HZXH, HZMC, HZSQL, DCID, DCDX_DEFULT_RADIO) VALUES"
            + " ('SB1', '1', '案件总数', 'SELECT COUNT(*) FROM T_CASE', 'D01', 'R1'),"
            + " ('SB1', '2', '已办结', 'SELECT COUNT(*) FROM T_CASE WHERE STATE = ''1''', 'D02', 'R2'),"
            + " ('SB1', '3', '空结果', 'SELECT ID FROM T_CASE WHERE STATE = ''9''', 'D03', 'R3'),"
            + " ('SB2', '1', '未办结', 'SELECT COUNT(*) FROM T_CASE WHERE STATE = ''0''', 'D04', 'R4')";

    /** A statistic whose query takes a while. */
    private static final String SLOW = "WITH RECURSIVE c(x) AS (SELECT 1 UNION ALL SELECT x + 1 FROM c WHERE x < 500000) SELECT COUNT(*) FROM c";

    @Test
    public void showsACountPerStatisticUnderItsTitleAndOpensTheHostOnATap() throws Exception {
        SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
        for (String statement : DATA.split(";")) {
            db.execSQL(statement);
        }
        ActivityController<Activity> host = host(new SimpleStatisticsFragment());
        Activity activity = host.get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.simple_statistics_view_page);
        // Page 1 is checked by content because its only block must also show its count; page 0 is
        // checked only by size here.
        settle(() -> blocks(pager, 1).equals(Arrays.asList("未办结 2")) && blocks(pager, 0).size() == 3);
        // The query of 空结果 returns no row at all, and its block shows 0.
        assertEquals(Arrays.asList("案件总数 5", "已办结 3", "空结果 0"), blocks(pager, 0));
        assertEquals(Arrays.asList("案件统计", "常用统计"), tabs(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.not_data_tip).getVisibility());

        // With scrolling off, a swipe across the page leaves it where it is.
        ((CustomViewPager) pager).setScrollable(false);
        // All four events share one down time and step 10 ms apart, moving from x 250 to x 50 at y
        // 20: a 200 px leftward drag that would otherwise pull toward page 1.
        long down = SystemClock.uptimeMillis();
        int[][] swipe = {{MotionEvent.ACTION_DOWN, 250}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}};
        for (int i = 0; i < swipe.length; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, swipe[i][0], swipe[i][1], 20, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Neither the scroll offset nor the current item moved, so the swipe was ignored.
        assertEquals(0, pager.getScrollX());
        assertEquals(0, pager.getCurrentItem());
        ((CustomViewPager) pager).setScrollable(true);

        // A new-skin block is as tall as the children it holds, also after some are taken out.
        CustomLinearLayout blockLayout = new CustomLinearLayout(activity);
        for (int i = 0; i < 3; i++) {
            View child = new View(activity);
            child.setMinimumHeight(40);
            blockLayout.addView(child);
        }
        int width = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        blockLayout.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(120, blockLayout.getMeasuredHeight());
        blockLayout.removeViews(1, 2);
        blockLayout.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(40, blockLayout.getMeasuredHeight());

        // A tab moves the page, a page moves the tab.
        tab(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, selected(activity));
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // selected finds the tab by its text colour, so this checks the pager's change reached the
        // tab strip.
        assertEquals(0, selected(activity));

        // Before the host's sync state a tap only toasts; after it the host's service gets the block.
        Application app = RuntimeEnvironment.getApplication();
        // The sync preferences are not yet set, so the tap shows the toast and starts no service.
        block(pager, 0, 0).performClick();
        assertEquals("插件需要初始化，请先同步数据", latestToast());
        assertNull(shadowOf(app).getNextStartedService());
        // Committed synchronously so the very next tap sees the new values.
        MyApplication.getPrefs().edit().putBoolean("keyPrefsIsSsoEqual", true).putBoolean("keyPrefsIsNeedReet", false)
                .putBoolean("keyPrefsIsNeedUpdataZd", false).commit();
        block(pager, 0, 0).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        // The action ends with the package name, so the service is addressed within this
        // application.
        assertEquals("action.skip.skipService." + app.getPackageName(), service.getAction());
        // The MESSAGE extra carries the block's HZMC as TITLE and its DCID; DCDX_DEFULT_RADIO
        // travels as the separate defultRadio extra.
        ContentValues message = service.getParcelableExtra("MESSAGE");
        assertEquals("案件总数", message.getAsString("TITLE"));
        assertEquals("D01", message.getAsString("DCID"));
        assertEquals("R1", service.getStringExtra("defultRadio"));

        activity.findViewById(R.id.more_rw).performClick();
        assertEquals(RwActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The host syncs slow statistics; the user leaves as soon as they show: their queries that
        // have not started never run.
        db.execSQL("DELETE FROM TB_PDA_RW_HZ_HZPZ WHERE BTXH = 'SB1'");
        for (int i = 0; i < 10; i++) {
            db.execSQL("INSERT INTO TB_PDA_RW_HZ_HZPZ (BTXH, HZXH, HZMC, HZSQL) VALUES ('SB1', ?, ?, ?)",
                    new Object[]{i, "慢" + i, SLOW});
        }
        // Pause then resume makes the fragment load the changed configuration.
        host.pause().resume();
        settle(() -> blocks(pager, 0).size() == 10);
        // Paused as soon as the ten blocks appear; the sleep lets running queries end and post
        // whatever they post.
        host.pause();
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        // The last one waited in the queue: it shows no count.
        assertTrue(blocks(pager, 0).toString(), blocks(pager, 0).contains("慢9"));

        // Back with no titles: only the no-data tip.
        db.execSQL("DELETE FROM TB_PDA_RW_HZ_WDPZ");
        // The title table was emptied before this resume.
        host.resume();
        settle(() -> activity.findViewById(R.id.not_data_tip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tab_view).getVisibility());
        assertEquals(View.GONE, pager.getVisibility());
    }

    /** The host's part: a plain activity of its own that holds the fragment. */
    static ActivityController<Activity> host(Fragment fragment) {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout content = new FrameLayout(host.get());
        content.setId(android.R.id.custom);
        host.get().setContentView(content);
        host.get().getFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        return host;
    }

    /** Lets the background queries and the main looper run until done holds (or a few seconds pass). */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 150 rounds of 20 ms, about 3 s. The final idle runs work posted during the last
        // round. No failure is raised when done never holds; the assertion after the call reports
        // it.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The blocks of the page at that position, each its name and, once loaded, its count. */
    private static List<String> blocks(ViewPager pager, int position) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only children tagged with this position are read, so other pages the pager keeps
            // alive are skipped.
            if (Integer.valueOf(position).equals(pager.getChildAt(i).getTag())) {
                ViewGroup page = (ViewGroup) pager.getChildAt(i);
                for (int b = 0; b < page.getChildCount(); b++) {
                    TextView data = (TextView) page.getChildAt(b).findViewById(R.id.statistics_data);
                    // Each entry is the name, plus a space and the count only while the count view
                    // is visible, for example "案件总数 5".
                    shown.add(text(page.getChildAt(b).findViewById(R.id.statistics_name))
                            + (data.getVisibility() == View.VISIBLE ? " " + data.getText() : ""));
                }
            }
        }
        return shown;
    }

    private static View block(ViewPager pager, int position, int index) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Integer.valueOf(position).equals(pager.getChildAt(i).getTag())) {
                return ((ViewGroup) pager.getChildAt(i)).getChildAt(index);
            }
        }
        // Reached when no child carries that position tag, for example before that page has been
        // created.
        throw new AssertionError("no page " + position);
    }

    private static List<String> tabs(Activity activity) {
        List<String> titles = new ArrayList<>();
        for (TextView tab : textViews(activity.findViewById(R.id.tab_view), new ArrayList<TextView>())) {
            titles.add(text(tab));
        }
        return titles;
    }

    private static TextView tab(Activity activity, int index) {
        return textViews(activity.findViewById(R.id.tab_view), new ArrayList<TextView>()).get(index);
    }

    /** The index of the tab drawn in the selected colour. */
    private static int selected(Activity activity) {
        List<TextView> tabs = textViews(activity.findViewById(R.id.tab_view), new ArrayList<TextView>());
        for (int i = 0; i < tabs.size(); i++) {
            // Compares against that exact ARGB colour; returns -1 when no tab has it.
            if (tabs.get(i).getCurrentTextColor() == 0xFF0084FF) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Appends into found and returns the same list, so callers start with a fresh list and get
     * every TextView in depth-first order.
     */
    private static List<TextView> textViews(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    static String latestToast() {
        return text(ShadowToast.getLatestToast().getView().findViewById(R.id.common_toast_textview));
    }

    static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
