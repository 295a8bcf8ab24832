package com.jalroria.android.rwplugin.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the second wave's animation is cancelled, its shift goes back to 0 so the still wave is
 * drawn at its starting place.
 */
class SecondWaveAnimatorListener extends AnimatorListenerAdapter {
    final WaveProgressView owner;
    SecondWaveAnimatorListener(WaveProgressView owner){
        this.owner=owner;
    }
    @Override
    public void onAnimationCancel(Animator animation) {
        owner.secondWaveShift = 0;
        owner.postInvalidate();
    }
}
