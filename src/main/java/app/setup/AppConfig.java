package app.setup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.jalroria.android.rwplugin.MyApplication;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * Adds first-run preference defaults on top of app.config.AppConfig.
 */
public class AppConfig extends app.config.AppConfig {

	/**
	 * Directories inherited from app.config.AppConfig, in the order listed here. Filled
	 * by loadSettings.
	 */
	public static String[] appDirs;

	/**
	 * Loads the settings of app.config.AppConfig, then appDirs from the directories they give.
	 */
	public static void loadSettings(Context context) {
		app.config.AppConfig.loadSettings(context);
		appDirs = new String[]{
				appRootPath, dbDir, tmpDir, crashDir, ssoDir,
				dcDir, zdDir, appDir, configDir, pluginsDir
		};
	}

	public static void initPrefs(Context context){
		SharedPreferences preferences = MyApplication.getPrefs();
		String appName = preferences.getString("keyPrefsAppName", "");
		// keyPrefsAppName reads as "" when absent, and StringUtils.isBlank on that value decides whether the
		// four defaults below are written.
		if(StringUtils.isBlank(appName)){
			// The path sits under the external storage root's Android/data folder, and its last
			// segment is joined with a literal '/' rather than File.separator.
			String appPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android"
					+ File.separator + "data" + File.separator + "com.jalroria.RKPCGATSD2019/RKPCGATSD2019";
			// Each value is committed on its own edit, synchronously, so the keys are stored one
			// after another rather than in one commit.
			preferences.edit().putString("keyPrefsAppName", "RKPCGATSD2019").commit();
			preferences.edit().putString("keyPrefsDirNamePush", "tjmdm/7rpsd_00GJ").commit();
			preferences.edit().putString("keyPrefsDirPathAppRoot", appPath).commit();
			preferences.edit().putInt("keyPrefsCurentDbMark", 1).commit();
		}
	}
}
