/*
 * Appends one row per call to a LOG_THTF table in a per-app SQLite file, creating the directory,
 * file and table when they are missing. writeLogFromPrefs reads the directory and app name from
 * preferences reached through AppDatabase.getInstance, so an AppDatabase must have been
 * constructed before it is called. writeLog prints and swallows any failure inside its body.
 */
package com.jalroria.android.commonlibrary.db;

import android.content.ContentValues;
import android.content.SharedPreferences;

import app.config.AppConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogWriter {

    private static void createLogTable(LogDatabase logDb) {
        String sql = "CREATE TABLE IF NOT EXISTS LOG_THTF ( OPERATE_TYPE TEXT, OPERATE_RESULT TEXT, FAULT_REASON TEXT," +
                " MESSAGE TEXT, OPERATE_TIME TEXT, HJ_MARK TEXT, DCDXXTM TEXT);";
        logDb.execSql(sql);
    }

    public static void writeLog(String dir,
                                String prefsAppName,
                                String dbTraceTime,
                                String operate_type,
                                boolean operate_result,
                                String reason,
                                String message,
                                String hjMark
                                ) {
        try {
            File logDir = new File(dir);
            if (!logDir.exists()) {
                // mkdir creates only the last directory level, so the parent must already exist;
                // otherwise the later steps fail and the failure is caught below.
                logDir.mkdir();
            }

            // A new database object is built on every call, at dir/<prefsAppName>_log.db.
            LogDatabase logDb = new LogDatabase(dir, prefsAppName+"_log.db");
            createLogTable(logDb);

            ContentValues values = new ContentValues();
            values.put("DCDXXTM", dbTraceTime);
            values.put("OPERATE_TYPE", operate_type);
            // Stored as the text "true" or "false".
            values.put("OPERATE_RESULT", String.valueOf(operate_result));
            values.put("FAULT_REASON", reason);
            values.put("MESSAGE", message);
            values.put("HJ_MARK", hjMark);
            // Timestamp text with milliseconds after a space, formatted in the device's default
            // locale.
            values.put("OPERATE_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.getDefault()).format(new Date()));
            logDb.insert("LOG_THTF", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void writeLogFromPrefs(String operateType, boolean result, String fault, String message) {
        SharedPreferences preferences = AppConfig.getPreferences(AppDatabase.getInstance().getContext());
        LogWriter.writeLog(
                preferences.getString("keyPrefsDirNameLog",""),
                preferences.getString("keyPrefsAppName",""),
                "",
                operateType,
                result,
                fault,
                message,
                ""
        );
    }
}
