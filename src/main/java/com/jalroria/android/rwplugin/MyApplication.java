/*
 * Application startup that adjusts screen density, keeps the preferences and host package name in
 * static fields, configures logging from a bundled asset, creates the configured directories and
 * copies the bundled init.db into place when it is missing. The static fields are assigned only in
 * onCreate, so readers see null before it runs.
 */
package com.jalroria.android.rwplugin;

import android.app.Application;
import android.content.SharedPreferences;

import app.logging.LogUtil;
import app.setup.AppConfig;

import com.jalroria.android.commonlibrary.util.ScreenDensityAdapter;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

public class MyApplication extends Application {
    private static SharedPreferences prefs;
    public static String pluginPackage;

    /**
     * Returns the SharedPreferences assigned in onCreate, or null if onCreate has not run yet.
     */
    public static SharedPreferences getPrefs(){
        return  prefs;
    }
    /**
     * 配置log日志
     */
    private void setupLogback() {
        try {
            // A missing asset or a bad configuration is only printed, and startup continues
            // without that logging setup.
            LogUtil.configure(getAssets().open("logback-no.xml"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 确认文件和文件夹的存在
     */
    private void ensureDirs() {
        // Each appDirs entry is used as a file path. Only missing paths go to FileUtils.forceMkdir, and a
        // failure on one path does not stop the others.
        for (int i = 0; i < AppConfig.appDirs.length; i++) {
            File dir = new File(AppConfig.appDirs[i]);
            if (!dir.exists()) {
                try {
                    FileUtils.forceMkdir(dir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies init.db only when the directory or the file is absent, so an existing database is
     * never overwritten; copy errors are printed, and ensureDatabase runs in every case.
     */
    private void copyInitDb() {
        File extDir = new File(AppConfig.dbDir);
        File initDb = new File(AppConfig.dbDir + File.separator + AppConfig.dbFileName);
        if (!extDir.exists() || !initDb.exists()) {
            try {
                FileUtils.forceMkdir(extDir);
                Thread.sleep(100);
                FileUtils.copyInputStreamToFile(getAssets().open("init.db"), initDb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppConfig.ensureDatabase(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 屏幕自适应
        (new ScreenDensityAdapter(this, 600.0F)).adjustDensity();
        prefs = AppConfig.getPreferences(this);
        // Read before initPrefs runs, so on a first start this falls back to the given default
        // package name.
        pluginPackage = prefs.getString(AppConfig.hostPackageNameKey, "com.jalroria.android.rwplugin");
        AppConfig.initPrefs(this);
        // Settings are loaded after initPrefs, so a first start reads the defaults it wrote.
        AppConfig.loadSettings(this);
        setupLogback();
        ensureDirs();
        // Runs after ensureDirs and setupLogback, so the directories exist and logging is
        // configured before the database copy.
        copyInitDb();
    }
}
