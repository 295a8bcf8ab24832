/*
 * Opens MinePlanActivity for task T001 and sets the count field directly, three times. After each
 * change it checks the text the input watcher leaves in the field and how many toasts have been
 * shown.
 */
package com.jalroria.android.rwplugin.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.jalroria.android.rwplugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The count rule of my plan: an empty field counts as 0, up to 100 stays, over 100 toasts and
 * becomes count / 10.
 */
@RunWith(RobolectricTestRunner.class)
public class CountInputWatcherTest {

    @Test
    public void capsTheCountAt100() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinePlanActivity.class)
                .putExtra("DCDX_DTO_NAME", "巡查任务")
                .putExtra("DCDX_DTO_ID", "T001");
        MinePlanActivity activity = Robolectric.buildActivity(MinePlanActivity.class, intent).setup().get();
        TextView count = (TextView) activity.findViewById(R.id.task_count_c);

        // An empty field stays empty and shows no toast, although the rule counts it as 0.
        count.setText("");
        assertEquals("", count.getText().toString());
        // 100 is exactly the limit, so the text is kept and still no toast appears.
        count.setText("100");
        assertEquals("100", count.getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());

        // 250 is over 100, so the field is rewritten to 250 / 10 = 25 and one toast shows; its
        // text is read with the helper in MinePlanActivityTest.
        count.setText("250");
        assertEquals("25", count.getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("任务上限100家", MinePlanActivityTest.latestToast());
    }
}
