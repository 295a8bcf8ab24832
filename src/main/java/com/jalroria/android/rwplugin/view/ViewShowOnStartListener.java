/*
 * Makes the given view visible as soon as its animation starts, so a view hidden beforehand
 * appears with the first frame.
 */
package com.jalroria.android.rwplugin.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ViewShowOnStartListener extends AnimatorListenerAdapter {
    final View view;
    ViewShowOnStartListener(View view){
        this.view=view;
    }
    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.setVisibility(View.VISIBLE);
    }
}
