/*
 * Click listener that closes the MinePlanActivity it was built with by calling finish.
 */
package com.jalroria.android.rwplugin.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final MinePlanActivity activity;

    CloseClickListener(MinePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
