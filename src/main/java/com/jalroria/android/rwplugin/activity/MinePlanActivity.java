/*
 * Screen for entering a plan count, typed into an EditText or chosen from a picker of 0 to 99,
 * which is saved through ChartPresenter. onCreate inflates the layout, injects views, applies the
 * host's skin, then initData builds the picker entries and a QueryParams from intent extras before
 * setupPicker binds the picker, action bar and input watcher. The helper listener classes share
 * the package-visible fields plan, countInput, picker, divisor and presenter. setBusy reports the
 * save result as a toast.
 */
package com.jalroria.android.rwplugin.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.config.AppConfig;
import data.model.QueryParams;
import ui.presenter.ChartPresenter;
import ui.view.BusyView;

import butterknife.InjectView;
import butterknife.ButterKnife;

import com.jalroria.android.commonlibrary.changeskin.SkinManager;
import com.jalroria.android.commonlibrary.widget.ActionBarHolder;
import com.jalroria.android.commonlibrary.widget.PickerScrollView;
import com.jalroria.android.commonlibrary.widget.Pickers;
import com.jalroria.android.commonlibrary.widget.ToastUtil;
import com.jalroria.android.rwplugin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的计划
 */
@Deprecated
public class MinePlanActivity extends AppCompatActivity implements BusyView {

    @InjectView(R.id.picker)
    PickerScrollView picker;
    @InjectView(R.id.task_count_c)
    EditText countInput;
    @InjectView(R.id.task_name)
    TextView taskNameView;
    /**
     * 计划提报对象
     */
    QueryParams plan;
    /**
     * Divisor applied to the typed count before it reaches the picker and plan; CountInputWatcher
     * skips that update while it is 0.
     */
    int divisor = 0;
    /**
     * 任务下拉列表项
     */
    private List<Pickers> pickers;
    private String taskName;
    private String taskId;
    ChartPresenter presenter;

    /**
     * 初始化数据
     */
    private void initData() {
        pickers = new ArrayList<>();
        // Builds 100 entries, "0" through "99", each with the same name and value.
        for (int i = 0; i < 100; i++) {
            pickers.add(new Pickers(String.valueOf(i), String.valueOf(i)));
        }
        presenter = new ChartPresenter(this);
        plan = new QueryParams();
        taskName = getIntent().getStringExtra("DCDX_DTO_NAME");
        taskId = getIntent().getStringExtra("DCDX_DTO_ID");
        taskNameView.setText(taskName);
        // The task id travels in sqlOrder, which PlanDao.savePlan writes to the PLAN_START_TIME
        // column.
        plan.setSqlOrder(taskId);
    }

    /**
     * 设置下拉列表
     */
    private void setupPicker() {
        picker.setData(pickers);
        // Starts at "0", which matches the count an empty input represents.
        picker.setSelected(String.valueOf(0));
        picker.setOnSelectListener(new PlanPickerListener(this));

        // The action bar and the watcher are wired here, after the picker has data, so early
        // events find it populated.
        setupActionBar();
        bindInputWatcher();
    }

    /**
     * 绑定输入事件
     */
    private void bindInputWatcher() {

        countInput.addTextChangedListener(new CountInputWatcher(this));

    }

    /**
     * 初始化标题栏
     */
    private void setupActionBar() {
        View bar = findViewById(R.id.actionbar);
        ActionBarHolder actionBar = new ActionBarHolder(this, bar);
        actionBar.setReturnIcon(
                new CloseClickListener(this),
                R.drawable.icon_delete_13, "icon_delete_13");
        actionBar.setTitleWithListener("我的计划", null);
        actionBar.setTextButton("保存", new SaveClickListener(this)
        );
    }


    @Override
    public void setBusy(boolean success) {
        // success carries the save outcome and picks between the success and failure toasts.
        if (success)
            ToastUtil.showToast(this, "数据保存成功", Toast.LENGTH_SHORT);
        else
            ToastUtil.showToast(this, "数据保存失败", Toast.LENGTH_SHORT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mine_plan_layout);
        // Injection must come before initData, which writes to taskNameView.
        ButterKnife.inject(this);

        String hostPackageName = getIntent().getStringExtra(AppConfig.hostPackageNameKey);
        SkinManager.getInstance().applySkinPackage(this, hostPackageName);
        // initData must run first because setupPicker hands the pickers list to the view.
        initData();
        setupPicker();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the injected view references along with the activity.
        ButterKnife.reset(this);
    }
}
