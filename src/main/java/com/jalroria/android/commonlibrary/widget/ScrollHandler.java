/*
 * Runs one settle step per message on the handler's thread. It moves PickerScrollView's
 * scrollOffset 2 px toward zero; once the offset is within 2 px, it sets it to zero, stops the
 * task and reports the selection.
 */
package com.jalroria.android.commonlibrary.widget;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final PickerScrollView scrollView;

    ScrollHandler(PickerScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (Math.abs(scrollView.scrollOffset) < 2f) {
            scrollView.scrollOffset = 0;
            // Messages still queued after the cancel find scrollTask null, so the listener fires
            // once per settle. Example: −7 steps to −5, −3, −1, then snaps to zero.
            if (scrollView.scrollTask != null) {
                scrollView.scrollTask.cancel();
                scrollView.scrollTask = null;
                scrollView.notifySelected();//回调监听
            }
        } else
            scrollView.scrollOffset -= scrollView.scrollOffset / Math.abs(scrollView.scrollOffset) * 2f;
        scrollView.invalidate();
    }
}
