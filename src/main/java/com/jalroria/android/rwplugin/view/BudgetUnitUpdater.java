/*
 * Copies every frame of an integer ValueAnimator into the schedule view's budget unit; an animated
 * value that is not an Integer makes the cast throw.
 */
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
    public void onAnimationUpdate(ValueAnimator animator) {
        int budgetUnit = (int) animator.getAnimatedValue();
        scheduleView.setBudgetUnit(budgetUnit);
    }

}
