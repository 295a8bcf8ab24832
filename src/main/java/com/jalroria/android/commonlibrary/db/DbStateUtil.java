package com.jalroria.android.commonlibrary.db;

/**
 * Whether the text size is reset: the "reset text size" layouts then keep their own sizes
 * instead of the ones TextSizeManager picks.
 */
public class DbStateUtil {

    public static boolean resetTextSize = false;

    public static boolean isTextSizeReset() {
        return resetTextSize;
    }
}
