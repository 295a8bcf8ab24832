package com.jalroria.android.rwplugin.view;

import android.animation.ValueAnimator;

/**
 * 预算量
 */
class BudgetUnitUpdater implements ValueAnimator.AnimatorUpdateListener {

    final CircleScheduleView scheduleView;


    BudgetUnitUpdater(CircleScheduleView view) {
        scheduleView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        // The animator must yield whole numbers, since the value is parsed back from its text
        // form.
        int i = Integer.valueOf(String.valueOf(valueanimator.getAnimatedValue()));
        scheduleView.setBudgetUnit(i);
    }

}
