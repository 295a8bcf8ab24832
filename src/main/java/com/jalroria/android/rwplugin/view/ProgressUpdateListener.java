/*
 * Feeds each animated progress fraction into the owning WaveProgressView. The wave animations run
 * only while progress is strictly between 0 and 1, and value is set to progress times maxValue
 * before the redraw, e.g. 0.25 with maxValue 200 gives 50.
 */
package com.jalroria.android.rwplugin.view;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WaveProgressView owner;
    ProgressUpdateListener(WaveProgressView owner){
        this.owner=owner;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.progress = (float) animation.getAnimatedValue();
        if (owner.progress == 0 || owner.progress == 1) {
            owner.stopAnimations();
        } else {
            owner.startAnimations();
        }
        //waveView value
        owner.value = owner.progress*owner.maxValue;
        owner.invalidate();
    }
}
