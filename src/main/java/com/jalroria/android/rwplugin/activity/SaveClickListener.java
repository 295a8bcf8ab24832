/*
 * Save button listener that copies the typed count text into the plan's sqlTable and passes the
 * plan to the presenter's savePlan.
 */
package com.jalroria.android.rwplugin.activity;

import android.view.View;

class SaveClickListener implements View.OnClickListener {

    final MinePlanActivity activity;

    SaveClickListener(MinePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.plan.setSqlTable(activity.countInput.getText().toString());
        activity.presenter.savePlan(activity.plan);
    }


}
