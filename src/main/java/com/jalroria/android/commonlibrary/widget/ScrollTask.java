/*
 * Timer task that PickerScrollView schedules every 10 ms during a settle. Each run only posts an
 * empty message; the handler does the actual step.
 */
package com.jalroria.android.commonlibrary.widget;

import android.os.Handler;

import java.util.TimerTask;

class ScrollTask extends TimerTask {
    Handler handler;
    final PickerScrollView scrollView;

    public ScrollTask(PickerScrollView scrollView, Handler handler) {
        this.scrollView = scrollView;
        this.handler = handler;
    }

    @Override
    public void run() {

        handler.sendMessage(handler.obtainMessage());// 向handler的消息对列发送一个信号量
    }
}
