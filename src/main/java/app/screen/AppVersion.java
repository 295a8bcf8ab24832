/*
 * Reads the app's version code from the installed package of the given context through
 * PackageManager.
 */
package app.screen;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.apache.commons.lang3.StringUtils;

public class AppVersion {
  public static
  int getVersionCode(Context context) {
    return getPackageInfo(context).versionCode;
  }

  /**
   * When StringUtils.isNotBlank accepts apkFile, info is read from that archive. Otherwise it comes from the
   * installed package of context.
   */
  private static
  PackageInfo getPackageInfo(Context context, String apkFile) {
    // Stays null when the lookup throws NameNotFoundException, since that exception is only
    // printed and not rethrown.
    PackageInfo packageInfo = null;

    PackageManager packageManager = context.getPackageManager();
    try {
      // getPackageArchiveInfo returns null when the file can't be parsed as a package.
      if (StringUtils.isNotBlank(apkFile)) {
        packageInfo =
          packageManager.getPackageArchiveInfo(apkFile,
              PackageManager.GET_ACTIVITIES);
      } else {
        packageInfo = packageManager.getPackageInfo(
            context.getPackageName(), PackageManager.GET_ACTIVITIES);
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();

    }
    return packageInfo;
  }

  private static
  PackageInfo getPackageInfo(Context context) {
    // An empty path counts as blank, so this reads the installed package of context.
    return getPackageInfo(context, "");
  }
}
