/*
 * Copies each animated float into the owning WaveProgressView's currentValue and redraws, so the
 * total text moves toward the target given to setMaxValue.
 */
package com.jalroria.android.rwplugin.view;

import android.animation.ValueAnimator;

class CurrentValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WaveProgressView owner;
    CurrentValueUpdateListener(WaveProgressView owner){
        this.owner=owner;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.currentValue = (float) animation.getAnimatedValue();
        owner.invalidate();
    }
}
