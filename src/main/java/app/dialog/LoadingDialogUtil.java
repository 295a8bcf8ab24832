package app.dialog;

import android.app.Activity;
import android.widget.TextView;

import app.loading.LoadingDialog;
import app.loading.LoadingDialogBuilder;
import app.resource.IdRes;

/**
 * One loading dialog shared by the screens: a screen gives it its activity and its monitor, and
 * the chart drawing shows it with a message and dismisses it, which tells the monitor.
 */
public class LoadingDialogUtil {
    private static Activity activity;
    private static LoadingDialog dialog;
    private static DialogNotifyMonitor monitor;

    public void setActivity(Activity activity) {
        // A new activity gets a new dialog; the last one belongs to the activity it was built for.
        if (LoadingDialogUtil.activity != activity) {
            dialog = null;
        }
        LoadingDialogUtil.activity = activity;
    }

    public void setMonitor(DialogNotifyMonitor monitor) {
        LoadingDialogUtil.monitor = monitor;
    }

    /**
     * The dialog is built once per activity and reused while that activity shows it.
     */
    public static void show(Activity activity, String message) {
        if (dialog == null || LoadingDialogUtil.activity != activity) {
            LoadingDialogUtil.activity = activity;
            dialog = new LoadingDialogBuilder(activity, activity).create();
        }
        dialog.show();
        ((TextView) dialog.findViewById(IdRes.loading_tv)).setText(message);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (monitor != null) {
            monitor.onDialogNotifyMonitor();
        }
    }
}
