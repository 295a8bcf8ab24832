/*
 * Copies every frame of an integer ValueAnimator into the schedule view's required finish unit; a
 * non-Integer animated value makes the cast throw.
 */
package com.jalroria.android.rwplugin.view;

import android.animation.ValueAnimator;

/**
 * 完成工作量
 */
class FinishUnitUpdater implements ValueAnimator.AnimatorUpdateListener {

    final CircleScheduleView scheduleView;


    FinishUnitUpdater(CircleScheduleView view) {
        scheduleView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int finishUnit = (int) animator.getAnimatedValue();
        scheduleView.setNeedFinishUnit(finishUnit);
    }

}
