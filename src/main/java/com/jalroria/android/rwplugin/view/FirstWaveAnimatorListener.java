package com.jalroria.android.rwplugin.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the first wave's animation is cancelled, its shift goes back to 0 so the still wave is
 * drawn at its starting place.
 */
class FirstWaveAnimatorListener extends AnimatorListenerAdapter {
    final WaveProgressView owner;
    FirstWaveAnimatorListener(WaveProgressView owner){
        this.owner=owner;
    }
    @Override
    public void onAnimationCancel(Animator animation) {
        owner.firstWaveShift = 0;
        owner.postInvalidate();
    }
}
