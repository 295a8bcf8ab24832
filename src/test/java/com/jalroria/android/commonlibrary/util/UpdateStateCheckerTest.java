package com.jalroria.android.commonlibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.jalroria.android.rwplugin.MyApplication;
import com.jalroria.android.rwplugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's sync state in the plugin's preferences decides whether a tap may leave the plugin.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateStateCheckerTest {

    @Test
    public void passesOnlyWhenSyncedWithNothingToResetOrUpdateAndToastsWhatIsMissing() {
        SharedPreferences prefs = MyApplication.getPrefs();
        UpdateStateChecker checker = new UpdateStateChecker(prefs, RuntimeEnvironment.getApplication());

        // Nothing written by the host yet: the plugin needs its first sync.
        assertFalse(checker.check());
        assertEquals("插件需要初始化，请先同步数据", latestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // Set up, but the host's login does not match.
        prefs.edit().putBoolean("keyPrefsIsNeedReet", false).commit();
        assertFalse(checker.check());
        assertEquals("配置已更新，请先同步数据", latestToast());
        assertEquals(2, ShadowToast.shownToastCount());

        // Login matches, the configuration waits for an update.
        prefs.edit().putBoolean("keyPrefsIsSsoEqual", true).commit();
        assertFalse(checker.check());
        assertEquals("配置已更新，请先同步数据", latestToast());
        assertEquals(3, ShadowToast.shownToastCount());

        prefs.edit().putBoolean("keyPrefsIsNeedUpdataZd", false).commit();
        assertTrue(checker.check());
        assertEquals(3, ShadowToast.shownToastCount());
    }

    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.common_toast_textview)).getText().toString();
    }
}
