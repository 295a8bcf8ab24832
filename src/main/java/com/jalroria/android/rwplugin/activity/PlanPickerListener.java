/*
 * Select listener that writes the chosen picker value into the plan's sqlWhere, substituting "0"
 * when the value is null.
 */
package com.jalroria.android.rwplugin.activity;

import com.jalroria.android.commonlibrary.widget.OnSelectListener;
import com.jalroria.android.commonlibrary.widget.Pickers;

/**
 * 获取Picker的选中值
 */
class PlanPickerListener implements OnSelectListener {

    final MinePlanActivity activity;

    PlanPickerListener(MinePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(Pickers pickers) {
        this.activity.plan.setSqlWhere(pickers.getValue() == null ? "0" : pickers.getValue());
    }

}
