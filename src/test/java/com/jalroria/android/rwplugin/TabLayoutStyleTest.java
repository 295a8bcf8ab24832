/*
 * Starts RwActivity through a subclass whose resources pick style 4, then checks that the
 * statistics titles appear as tabs in a TabLayout linked to the statistics ViewPager. The test
 * seeds the host data and moves one title to the front. It starts the activity with function name
 * "rw" and waits for loading to settle before reading the tab strip and the pager.
 */
package com.jalroria.android.rwplugin;

import static com.jalroria.android.rwplugin.RwActivityTest.settle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.jalroria.android.commonlibrary.db.AppDatabase;
import com.jalroria.android.rwplugin.activity.RwActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Task statistics in rw_ui_style 4 (TabLayout), which a host sets for the plugin.
 */
@RunWith(RobolectricTestRunner.class)
public class TabLayoutStyleTest {

    /** RwActivity on a host whose resources give rw_ui_style 4. */
    public static class TabLayoutHost extends RwActivity {
        /**
         * Built on first use and then reused, so later calls return the same wrapped Resources
         * instead of wrapping super's resources again.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                // The wrapper is made from super's resources, not from this method, which would
                // recurse.
                resources = RwActivityTest.withStyle(super.getResources(), 4);
            }
            return resources;
        }
    }

    @Test
    public void tabsScrollOnceASecondPageArrivesAndATabShowsItsPage() throws Exception {
        RwActivityTest.hostData();
        SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
        // the title with blocks first: its page arrives alone (fixed tabs), then the empty title's
        db.execSQL("UPDATE TB_PDA_RW_HZ_WDPZ SET LINENUM = '0' WHERE WDMC = '单位统计'");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabLayoutHost.class).putExtra("functionName", "rw");
        Activity activity = Robolectric.buildActivity(TabLayoutHost.class, intent).setup().get();
        settle();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.top_tab_layout_view);
        assertEquals("单位统计", tabs.getTabAt(0).getText());
        assertEquals(2, tabs.getTabCount());
        // Checked after both pages have arrived; with two tabs the strip is scrollable.
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());
        // Selecting the second tab must move the pager to item 1, which shows the tab strip and
        // pager are linked.
        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.main_statistic_view_pager)).getCurrentItem());
    }
}
