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
        // The animator must yield whole numbers, since the value is parsed back from its text
        // form.
        int finishUnit = Integer.valueOf(String.valueOf(animator.getAnimatedValue()));
        scheduleView.setNeedFinishUnit(finishUnit);
    }

}
