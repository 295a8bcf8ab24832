/*
 * Turns each animated integer into a ring angle of value × 360 / processMax degrees, e.g. 50 of
 * 200 gives 90. Frames are skipped while processMax is 0.
 */
package com.jalroria.android.rwplugin.view;

import android.animation.ValueAnimator;

/**
 * 画圆的更新动画
 */
class ScheduleRingUpdater implements ValueAnimator.AnimatorUpdateListener {

    final CircleScheduleView scheduleView;


    ScheduleRingUpdater(CircleScheduleView view) {
        scheduleView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        if (scheduleView.processMax != 0) {
            scheduleView.setSelectRing(
                    (int) (value * 360.0F / scheduleView.processMax)
            );
        }
    }
}
