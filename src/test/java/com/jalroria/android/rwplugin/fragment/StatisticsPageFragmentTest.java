/*
 * Hosts StatisticsPageFragment twice with SimpleStatisticsFragmentTest's host helper. The first
 * run passes arguments that turn on the wave, with two queries over a ten-row table. It waits for
 * the maximum to load and checks value, visibility, a balanced canvas after drawing, and the card
 * title. It also taps the plan area before and after committing the sync preferences; the second
 * tap starts the host's service with MinePlanActivity's class name. The second run passes only an
 * icon name and expects the icon instead of the wave.
 */
package com.jalroria.android.rwplugin.fragment;

import static com.jalroria.android.rwplugin.fragment.SimpleStatisticsFragmentTest.host;
import static com.jalroria.android.rwplugin.fragment.SimpleStatisticsFragmentTest.latestToast;
import static com.jalroria.android.rwplugin.fragment.SimpleStatisticsFragmentTest.settle;
import static com.jalroria.android.rwplugin.fragment.SimpleStatisticsFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.jalroria.android.commonlibrary.db.AppDatabase;
import com.jalroria.android.rwplugin.MyApplication;
import com.jalroria.android.rwplugin.R;
import com.jalroria.android.rwplugin.activity.MinePlanActivity;
import com.jalroria.android.rwplugin.view.WaveProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host shows the plan card with the wave progress of its two counts, or its icon; a tap
 * on the plan area has the host open my plan.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsPageFragmentTest {

    @Test
    public void showsTheDoneShareOfThePlanAndOpensMinePlanThroughTheHost() throws Exception {
        SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
        db.execSQL("CREATE TABLE T_PLAN (ID INTEGER, DONE INTEGER)");
        // Ten rows, three with DONE = 1, so WAVE_MAX_SQL gives 10 and WAVE_YET_FINISH_SQL gives 3.
        db.execSQL("INSERT INTO T_PLAN VALUES (1, 1), (2, 1), (3, 1), (4, 0), (5, 0), (6, 0), (7, 0), (8, 0), (9, 0), (10, 0)");
        Bundle args = new Bundle();
        args.putBoolean("IS_SHOW_WAVE", true);
        args.putString("WAVE_MAX_SQL", "SELECT COUNT(*) FROM T_PLAN");
        args.putString("WAVE_YET_FINISH_SQL", "SELECT COUNT(*) FROM T_PLAN WHERE DONE = 1");
        args.putString("WAVE_TITLE_NAME", "本月计划");
        StatisticsPageFragment fragment = new StatisticsPageFragment();
        fragment.setArguments(args);
        Activity activity = host(fragment).get();
        WaveProgressView wave = (WaveProgressView) activity.findViewById(R.id.wave_progress);
        // Polls until the maximum from WAVE_MAX_SQL reaches the view, then checks both values.
        settle(() -> wave.getMaxValue() == 10f);
        assertEquals(10f, wave.getMaxValue(), 0f);
        assertEquals(3f, wave.getValue(), 0f);
        assertEquals(View.VISIBLE, wave.getVisibility());
        // Drawn on a canvas of its own, as the hardware renderer gives each view, the wave leaves it
        // as it found it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        int saves = canvas.getSaveCount();
        wave.draw(canvas);
        assertEquals(saves, canvas.getSaveCount());
        assertEquals("本月计划", text(activity.findViewById(R.id.card_name)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_name).getVisibility());

        // Before the host's sync state the tap only toasts; after it the host opens my plan.
        Application app = RuntimeEnvironment.getApplication();
        // The preferences are not yet committed, so this tap only shows the toast.
        activity.findViewById(R.id.mine_plan_linear_layout).performClick();
        assertEquals("插件需要初始化，请先同步数据", latestToast());
        assertNull(shadowOf(app).getNextStartedService());
        // Drains what the first tap posted before the preferences change.
        shadowOf(Looper.getMainLooper()).idle();
        MyApplication.getPrefs().edit().putBoolean("keyPrefsIsSsoEqual", true).putBoolean("keyPrefsIsNeedReet", false)
                .putBoolean("keyPrefsIsNeedUpdataZd", false).commit();
        activity.findViewById(R.id.mine_plan_linear_layout).performClick();
        // With the preferences set, the tap starts the host's service rather than an activity.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals("action.skip.skipService." + app.getPackageName(), service.getAction());
        // The activity to open is named by its full class name in KEY_SKIPTO_CLASSPACKAGENAME.
        assertEquals(MinePlanActivity.class.getName(), service.getStringExtra("KEY_SKIPTO_CLASSPACKAGENAME"));

        // Without the wave: the icon, no wave.
        Bundle iconArgs = new Bundle();
        // IS_SHOW_WAVE is absent here, so the fragment shows the named icon and hides
        // wave_progress.
        iconArgs.putString("ICON_VIEW", "main_plan_icon");
        StatisticsPageFragment iconFragment = new StatisticsPageFragment();
        iconFragment.setArguments(iconArgs);
        Activity iconActivity = host(iconFragment).get();
        assertEquals(View.VISIBLE, iconActivity.findViewById(R.id.statistics_icon).getVisibility());
        assertEquals(View.GONE, iconActivity.findViewById(R.id.wave_progress).getVisibility());
    }
}
