/*
 * Copies each animated offset into firstWaveShift, which drawWave adds to every first-wave point's
 * x, then requests a redraw through postInvalidate.
 */
package com.jalroria.android.rwplugin.view;

import android.animation.ValueAnimator;

class FirstWaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WaveProgressView owner;
    FirstWaveUpdateListener(WaveProgressView owner){
        this.owner=owner;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        owner.firstWaveShift = (float) animation.getAnimatedValue();
        owner.postInvalidate();
    }
}
