package com.jalroria.android.rwplugin.activity;

import android.view.View;

/**
 * The tab_fragment button: shows the task statistics fragment again, which reloads the titles.
 */
class TabClickListener implements View.OnClickListener {

    final RwActivity activity;

    TabClickListener(RwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFragment();
    }
}
