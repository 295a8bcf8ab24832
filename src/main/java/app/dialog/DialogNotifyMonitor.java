package app.dialog;

/**
 * Told by LoadingDialogUtil each time its loading dialog is dismissed.
 */
public interface DialogNotifyMonitor {
    void onDialogNotifyMonitor();
}
