/*
 * Text watcher that keeps MinePlanActivity's picker selection and plan in step with the typed task
 * count. It reads and writes the activity's package-visible fields countInput, divisor, picker and
 * plan directly.
 */
package com.jalroria.android.rwplugin.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.jalroria.android.commonlibrary.widget.ToastUtil;

class CountInputWatcher implements TextWatcher {

    final MinePlanActivity activity;

    CountInputWatcher(MinePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        //当监听到数据量变化，调整pickers
        Integer count = Integer
                .valueOf(activity.countInput.getText().toString().equals("") ? "0" :
                                activity.countInput.getText().toString()
                );
        
        // Empty input counts as 0. Counts over 100 are replaced with count / 10, so 250 becomes
        // 25, and setText runs this watcher again, which sets the picker and plan from 25.
        if (count > 100) {
            activity.countInput.setText(String.valueOf(count / 10));
            ToastUtil.showToast(activity, "任务上限100家", Toast.LENGTH_LONG);
            return;
        }
        // 表达式不给0除
        if (activity.divisor != 0) {
            // Integer division truncates: with divisor 5, a count of 42 selects picker entry "8"
            // and stores "8" as the plan's sqlWhere.
            activity.picker.setSelected(String.valueOf(count / activity.divisor));
            activity.plan.setSqlWhere(String.valueOf(count / activity.divisor));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
