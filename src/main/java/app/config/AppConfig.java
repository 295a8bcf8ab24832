package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.jalroria.android.commonlibrary.db.AppDatabase;

import java.io.File;

/**
 * Global configuration settings for app.
 */
public class AppConfig {

  /**
   * Every field below except externalRoot is mutable static state shared by the whole process.
   */
  public static boolean debuggable = true;
  public static boolean testMode = false;
  public static Context appContext = null;
  /**
   * The skin tag that LeftListAdapter checks in test mode.
   */
  public static String skinTag = "";
  /**
   * The key of current host context package name.
   */
  public static String hostPackageNameKey = "hostContextPackageNameKey";

  // The main root of external file system.
  final public static String externalRoot =
      Environment.getExternalStorageDirectory().getAbsolutePath();

  // The push directory name.
  public static String pushDirName = "";

  /**
   * Concatenated with no separator, so pushDirName "push" gives externalRoot/pushLog.
   */
  public static String logDir =
      externalRoot + File.separator +
          pushDirName + "Log";

  /**
   * The key of the version equal flag.
   */
  public static String versionEqualKey = "versionEqual";
  /**
   * The key of the statistics change flag.
   */
  public static String statisticsChangeKey = "IS_STATISTICS_CHANGE";

  // The app name.
  public static String appName = "";

  // The app's root folder in external file system.
  public static String appRootPath = "";

  // The database folder and file names.
  public static String dbDir = appRootPath +
      File.separator + "db";
  /**
   * Includes appName, so the database file changes whenever loadSettings reads a new name.
   */
  public static String dbFileName = appName + ".db";
  public static String dbJournalName =
      dbFileName + "-journal";

  // The identity verify folder.
  public static String verifyDir = appRootPath +
      File.separator + "verify";

  // The temporary folder.
  public static String tmpDir = appRootPath +
      File.separator + "tmp";

  // The crash report folder.
  public static String crashDir = appRootPath +
      File.separator + "crash";

  // The common config folder.
  public static String configDir = appRootPath +
      File.separator + "config";

  // The plugins folder.
  public static String pluginsDir =
      externalRoot + File.separator + "plugins";

  // The SSO folder.
  public static String ssoDir =
      externalRoot + File.separator + "sso";

  // The temp data folder.
  public static String tempDataDir =
      externalRoot + File.separator + "temp/data";

  // The installation package folder.
  public static String appDir = externalRoot + File.separator +
      pushDirName + File.separator + "app";

  // The dc folder.
  public static String dcDir = externalRoot + File.separator +
      pushDirName + File.separator + "dc";

  // The zd folder.
  public static String zdDir = externalRoot + File.separator +
      pushDirName + File.separator + "zd";

  // The push log folder.
  public static String pushLogDir =
      externalRoot + File.separator +
          pushDirName + "Log";

  // The log file.
  public static String logFile = configDir +
      File.separator + "log/log.log";

  public static String logbackFile = configDir +
      File.separator + "logback.xml";

  public static String textSizeTypeKey = "currentTextSizeTypeKey";

  // The SharedPreferences.
  public static SharedPreferences getPreferences(Context context) {
    // Every caller shares the single private file "sharePre".
    return context.getSharedPreferences("sharePre", Context.MODE_PRIVATE);
  }

  /**
   * Ensure we have a database to use at the database dir.
   */
  public static void ensureDatabase(Context context) {
    // A new AppDatabase is constructed only when getInstance returns null.
    AppDatabase appDb = AppDatabase.getInstance();
    if (appDb == null) {
      appDb = new AppDatabase(
          context, AppConfig.dbDir, AppConfig.dbFileName);
    }
  }

  /**
   * Load settings.
   */
  public static void loadSettings(Context context) {
    SharedPreferences preferences = getPreferences(context);
    // Missing keys fall back to the empty string.
    appName = preferences.getString("keyPrefsAppName", "");
    pushDirName = preferences.getString("keyPrefsDirNamePush", "");

    appRootPath = preferences.getString(
        "keyPrefsDirPathAppRoot", "");

    // Re-calculate some path.
    dbFileName = appName + ".db";
    dbJournalName = dbFileName + "-journal";

    verifyDir = appRootPath + File.separator + "verify";
    dbDir = appRootPath + File.separator + "db";
    tmpDir = appRootPath + File.separator + "tmp";
    crashDir = appRootPath + File.separator + "crash";
    // configDir must be set before logFile and logbackFile, which are built from it.
    configDir = appRootPath + File.separator + "config";
    pluginsDir = externalRoot + File.separator + "plugins";
    ssoDir = externalRoot + File.separator + "sso";
    tempDataDir = externalRoot + File.separator + "temp/data";
    appDir = externalRoot + File.separator +
        pushDirName + File.separator + "app";
    dcDir = externalRoot + File.separator +
        pushDirName + File.separator + "dc";
    zdDir = externalRoot + File.separator +
        pushDirName + File.separator + "zd";
    pushLogDir = externalRoot + File.separator +
        pushDirName + "Log";
    logDir = externalRoot + File.separator +
        pushDirName + "Log";
    logFile = configDir +
        File.separator + "log/log.log";
    logbackFile = configDir +
        File.separator + "logback.xml";
  }
}
