/*
 * Drives MinePlanActivity from launch to close. The intent extras supply the task name and id, and
 * the action bar texts are checked. A typed count is then saved and the stored row and result
 * toast are read back. Dropping the table makes the same save fail, and the return button finishes
 * the activity. The save helper waits on the presenter's background future and then drains the
 * main looper, because the toast is posted only after the save ends.
 */
package com.jalroria.android.rwplugin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import com.jalroria.android.commonlibrary.db.AppDatabase;
import com.jalroria.android.rwplugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The host opens my plan for a task, the user types a count and saves, then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePlanActivityTest {

    @Test
    public void savesTheTypedCountForTheTaskAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinePlanActivity.class)
                .putExtra("DCDX_DTO_NAME", "巡查任务")
                .putExtra("DCDX_DTO_ID", "T001");
        MinePlanActivity activity = Robolectric.buildActivity(MinePlanActivity.class, intent).setup().get();
        assertEquals("巡查任务", text(activity.findViewById(R.id.task_name)));
        assertEquals("我的计划", text(activity.findViewById(R.id.actionbar_title)));
        assertEquals("保存", text(activity.findViewById(R.id.actionbar_button_text)));

        ((TextView) activity.findViewById(R.id.task_count_c)).setText("30");
        save(activity);
        SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
        // One save gives exactly one row: the typed count is stored in WAIT_UNIT and the task id
        // in PLAN_START_TIME.
        try (Cursor cursor = db.rawQuery("SELECT WAIT_UNIT, PLAN_START_TIME FROM TB_PDA_MINE_PLAN", null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("30", cursor.getString(0));
            assertEquals("T001", cursor.getString(1));
        }
        assertEquals("数据保存成功", latestToast());

        // A database that refuses the row.
        db.execSQL("DROP TABLE TB_PDA_MINE_PLAN");
        // With the table gone the insert cannot succeed, so the same tap must now end in the
        // failure toast.
        save(activity);
        assertEquals("数据保存失败", latestToast());

        activity.findViewById(R.id.actionbar_return).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Taps 保存 and lets the background save and its toast run. */
    private static void save(MinePlanActivity activity) throws Exception {
        activity.findViewById(R.id.actionbar_button_text).performClick();
        // Blocks until the background save finishes; without this the toast could be read before
        // it exists.
        activity.presenter.getCurrentFuture().get();
        // The result toast is posted to the main looper after the future completes, so the looper
        // is idled second.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String latestToast() {
        // The toast uses a custom view, so its text is read from common_toast_textview inside that
        // view.
        return text(ShadowToast.getLatestToast().getView().findViewById(R.id.common_toast_textview));
    }

    static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
