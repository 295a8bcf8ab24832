/*
 * Decides from three preference flags whether an update or initialisation step is still pending.
 * When one is, check shows a short toast naming the problem and returns false; it returns true
 * only when all three are clear. check reloads the flags on every call, so preference changes take
 * effect without a new checker.
 */
package com.jalroria.android.commonlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.jalroria.android.rwplugin.R;

import com.jalroria.android.commonlibrary.widget.ToastUtil;

public class UpdateStateChecker {
    private SharedPreferences preferences;
    private Context context;

    private boolean isSsoEqual;
    private boolean needReset;
    private boolean needUpdateZd;

    public UpdateStateChecker(SharedPreferences preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
    }

    private void loadFlags() {
        // Defaults make a missing value count as a problem: isSsoEqual defaults to false and both
        // need flags to true, so empty preferences make check return false.
        isSsoEqual = preferences.getBoolean(
                "keyPrefsIsSsoEqual",
                false);
        needReset = preferences.getBoolean(
                "keyPrefsIsNeedReet",
                true);
        needUpdateZd = preferences.getBoolean(
                "keyPrefsIsNeedUpdataZd",
                true);
    }

    public boolean check() {
        boolean result = false;

        loadFlags();
        if (this.shouldShowError()) {
            // needReset takes precedence: when it is set, only the initialisation error shows,
            // whatever the other two flags are.
            if (needReset) {
                ToastUtil.showToast(
                        context,
                        context.getResources().getString(R.string.load_plugin_need_init_error),
                        Toast.LENGTH_SHORT);
            } else {
                if(!isSsoEqual) {
                    ToastUtil.showToast(
                            context,
                            context.getResources().getString(R.string.setting_update_error),
                            Toast.LENGTH_SHORT);
                } else {
                    // With needReset clear and isSsoEqual true, reaching this branch means
                    // needUpdateZd is true, unless a subclass changes shouldShowError.
                    if (needUpdateZd) {
                        ToastUtil.showToast(
                                context,
                                context.getResources().getString(R.string.setting_update_error),
                                Toast.LENGTH_SHORT);
                    }
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    protected boolean shouldShowError(){
        return !isSsoEqual || needReset || needUpdateZd;
    }
}
