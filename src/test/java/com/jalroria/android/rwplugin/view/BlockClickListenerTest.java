/*
 * Drives a statistics view built from three blocks through the main looper and checks what each
 * tap does. Before the data has loaded, a tap only shows the waiting toast. Afterwards, the block
 * whose logo starts with 0 shows a toast, the block with an empty DCID does nothing, and only the
 * first block reaches the click listener with its name, DCID and radio.
 */
package com.jalroria.android.rwplugin.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalroria.android.rwplugin.MyApplication;
import com.jalroria.android.rwplugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A tap on a statistics block (the host's sync state passed): it waits for the value, a BLOCK_LOGO
 * starting with 0 only toasts, and only a block with its name, DCID and default radio opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockClickListenerTest {

    @Test
    public void opensOnlyALoadedBlockWithItsThreeKeysAndToastsALogoStartingWithZero() throws Exception {
        // commit() writes the three flags synchronously, so they are in place before the view is
        // constructed below.
        MyApplication.getPrefs().edit().putBoolean("keyPrefsIsSsoEqual", true).putBoolean("keyPrefsIsNeedReet", false)
                .putBoolean("keyPrefsIsNeedUpdataZd", false).commit();
        ArrayList<LinkedHashMap<String, String>> blocks = new ArrayList<>();
        blocks.add(block("案件总数", "D01", "R1", ""));
        blocks.add(block("暂未开放", "D02", "R2", "0暂未开放!"));
        blocks.add(block("无目标", "", "R3", ""));
        SimpleStatisticsView view = new SimpleStatisticsView(RuntimeEnvironment.getApplication(), blocks);
        List<String> opened = new ArrayList<>();
        view.setClickListener((name, dcid, radio) -> opened.add(name + " " + dcid + " " + radio));
        ViewGroup page = (ViewGroup) view.getRootView();

        // Before its value has come.
        page.getChildAt(0).performClick();
        assertEquals("正在准备数据...请稍后", latestToast());

        // Polls up to 150 times, 20 ms apart (about 3 s), and idles the main looper each round so
        // posted results are applied; it stops once the third block's value text is no longer
        // empty. The loop itself never fails on timeout; the asserts below do.
        for (int i = 0; i < 150 && "".equals(text(page.getChildAt(2).findViewById(R.id.statistics_data))); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        page.getChildAt(0).performClick();
        page.getChildAt(1).performClick();
        // The logo "0暂未开放!" is expected to toast its text without the leading 0 and the trailing
        // "!".
        assertEquals("暂未开放", latestToast());
        page.getChildAt(2).performClick();
        assertEquals(Arrays.asList("案件总数 D01 R1"), opened);
        // Two toasts in all: the waiting one and the logo one. The block with an empty DCID
        // neither opened nor toasted.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /**
     * Every block shares one statistics query, and its DCID title name repeats the block title.
     */
    private static LinkedHashMap<String, String> block(String title, String dcid, String radio, String logo) {
        LinkedHashMap<String, String> block = new LinkedHashMap<>();
        block.put("BLOCK_TITLE", title);
        block.put("BLOCK_STATISTICS", "SELECT 7");
        block.put("DCID_TITLE_NAME", title);
        block.put("BLOCK_DCID", dcid);
        block.put("BLOCK_DEFAULT_RADIO", radio);
        block.put("BLOCK_LOGO", logo);
        return block;
    }

    /**
     * Reads the text view of the custom toast layout, so this throws if no toast was shown or the
     * toast lacks that view.
     */
    private static String latestToast() {
        return text(ShadowToast.getLatestToast().getView().findViewById(R.id.common_toast_textview));
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
