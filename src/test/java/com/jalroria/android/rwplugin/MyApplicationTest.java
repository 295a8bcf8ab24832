/*
 * Checks what MyApplication's start leaves behind under Robolectric, then runs onCreate a second
 * time on that state. One test walks the start in order: the preferences it writes, the folders
 * and database file under external storage, logging to logcat, the operation log database, and a
 * restart. The steps share the application, its preferences and the AppDatabase singleton. The
 * restart check only means something after a row has been inserted and the singleton's database
 * closed.
 */
package com.jalroria.android.rwplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import app.logging.LogUtil;
import app.setup.AppConfig;

import com.jalroria.android.commonlibrary.db.AppDatabase;
import com.jalroria.android.commonlibrary.db.LogDatabase;
import com.jalroria.android.commonlibrary.db.LogWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * The plugin's start as Robolectric runs MyApplication, and a second start on what the first left.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void firstStartCopiesTheDatabaseAndASecondStartKeepsIt() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        String external = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The expected root is built from the external storage path, so the keyPrefsDirPathAppRoot
        // assert below must match it exactly.
        String appRoot = external + "/Android/data/com.jalroria.RKPCGATSD2019/RKPCGATSD2019";

        // the four first-start defaults
        SharedPreferences prefs = AppConfig.getPreferences(app);
        // Each read uses a default the start never writes (null, or 0 against an expected 1), so
        // an unset key fails the assert instead of passing.
        assertEquals("RKPCGATSD2019", prefs.getString("keyPrefsAppName", null));
        assertEquals("tjmdm/7rpsd_00GJ", prefs.getString("keyPrefsDirNamePush", null));
        assertEquals(appRoot, prefs.getString("keyPrefsDirPathAppRoot", null));
        assertEquals(1, prefs.getInt("keyPrefsCurentDbMark", 0));

        // the folders go under external storage, the database is init.db's copy, opened
        for (String dir : AppConfig.appDirs) {
            // The folder itself is the failure message, so a failing assert names the folder that
            // is missing or lies outside external storage.
            assertTrue(dir, dir.startsWith(external + "/") && new File(dir).isDirectory());
        }
        String dbPath = appRoot + "/db/RKPCGATSD2019.db";
        assertTrue(new File(dbPath).isFile());
        SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
        // The singleton's open database must be the copied file at dbPath, not some other path.
        assertEquals(dbPath, db.getPath());
        assertEquals(0, AppDatabase.getInstance().queryList("SELECT * FROM TB_PDA_RW_HZ_WDPZ", null).size());

        // logging through assets/logback-no.xml: its logcat appender and "[%thread] %msg" pattern
        LogUtil.debug("MyApplicationTest", "started");
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyApplicationTest")) {
            // The expected message is "[%thread] %msg" filled in with the calling thread's name,
            // e.g. "[main] started" on a thread named main. The |= keeps the flag true once any
            // matching DEBUG entry has been seen.
            logged |= item.type == Log.DEBUG && item.msg.equals("[" + Thread.currentThread().getName() + "] started");
        }
        assertTrue(logged);

        // the operation log goes to <keyPrefsDirNameLog>/RKPCGATSD2019_log.db
        File logDir = new File(external, "log");
        prefs.edit().putString("keyPrefsDirNameLog", logDir.getAbsolutePath()).commit();
        LogWriter.writeLogFromPrefs("全部", true, "", "进度统计Spinner选择事件");
        LogDatabase logDb = new LogDatabase(logDir.getAbsolutePath(), "RKPCGATSD2019_log.db");
        // The first row of LOG_THTF is taken to be the entry just written, with its boolean result
        // stored as the text "true".
        ContentValues logRow = logDb.queryFirstRow("SELECT * FROM LOG_THTF", null);
        assertEquals("全部", logRow.getAsString("OPERATE_TYPE"));
        assertEquals("true", logRow.getAsString("OPERATE_RESULT"));
        logDb.closeDatabase();

        // a second start keeps the database it finds, with the host's rows
        db.execSQL("INSERT INTO TB_PDA_MINE_PLAN (WAIT_UNIT, PLAN_START_TIME, TASK_MAX) VALUES ('30', 'T001', '5')");
        // The singleton's database is closed before onCreate runs again, so the read below goes
        // through whatever the second start opens.
        AppDatabase.getInstance().closeDatabase();
        app.onCreate();
        assertEquals("RKPCGATSD2019", prefs.getString("keyPrefsAppName", null));
        // Finding the row inserted before the restart shows that the second start kept the
        // existing file and did not copy over it.
        assertEquals("T001", AppDatabase.getInstance().queryString(
                "SELECT PLAN_START_TIME FROM TB_PDA_MINE_PLAN WHERE WAIT_UNIT = ?", new String[]{"30"}, ""));
    }
}
