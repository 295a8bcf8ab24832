/*
 * Copies each animated offset into secondWaveShift and requests a redraw. drawSecondWave negates
 * this offset when reverseWave is set, so that wave scrolls the other way.
 */
package com.jalroria.android.rwplugin.view;

import android.animation.ValueAnimator;

class SecondWaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WaveProgressView owner;
    SecondWaveUpdateListener(WaveProgressView owner){
        this.owner=owner;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.secondWaveShift = (float) animation.getAnimatedValue();
        owner.postInvalidate();
    }
}
