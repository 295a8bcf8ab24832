package com.jalroria.android.commonlibrary.util;

import android.content.Context;

public class PackageUtil {

    /**
     * Whether the context belongs to the package packageName.
     */
    public static boolean isSamePackage(Context context, String packageName) {
        return packageName.equals(context.getPackageName());
    }
}
