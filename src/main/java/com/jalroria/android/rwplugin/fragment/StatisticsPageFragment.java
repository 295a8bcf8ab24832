/*
 * Shows one plan-statistics card, either as a wave progress gauge or as a skinned icon, chosen
 * from the fragment arguments in initData. In gauge mode, onResume passes the two SQL strings from
 * the arguments to StatisticsPresenter, and counts reach the gauge through initStatisticsView or
 * initPlanStatisticsView. onViewCreated skins the view and sets the title. Tapping the plan area
 * sends an intent naming MinePlanActivity to a service in the package stored in shared
 * preferences. initData and onViewCreated dereference the injected view fields, so those must be
 * bound first.
 */
package com.jalroria.android.rwplugin.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseFragment;
import app.config.AppConfig;
import app.logging.LogUtil;
import ui.presenter.StatisticsPresenter;
import ui.view.StatisticsView;

import com.jalroria.android.commonlibrary.changeskin.SkinManager;
import com.jalroria.android.commonlibrary.db.DbStateUtil;
import com.jalroria.android.commonlibrary.util.TextSizeManager;
import com.jalroria.android.commonlibrary.util.UpdateStateChecker;
import com.jalroria.android.rwplugin.MyApplication;
import com.jalroria.android.rwplugin.R;
import com.jalroria.android.rwplugin.view.WaveProgressView;

import data.model.QueryParams;

/**
 * 端首页的计划统计
 */
public class StatisticsPageFragment extends BaseFragment implements StatisticsView {

    public static final String TAG = StatisticsPageFragment.class.getSimpleName();
    private int count = 0;
    private int yetFinishNum;
    /**
     * Empty strings mean no gauge mode. While both SQL strings stay empty, onResume loads nothing,
     * and while argumentsTitleName is empty, onViewCreated hides the title; icon mode leaves all
     * three empty.
     */
    private String argumentsMaxSQL = "";
    private String argumentsTitleName = "";
    private String argumentsYetFinishSQL = "";

    private StatisticsPresenter statisticsPagePresenter;
    // UI references.
    TextView card_name;
    WaveProgressView wave_progress;
    String IS_SHOW_WAVE = "IS_SHOW_WAVE";
    String WAVE_MAX_SQL = "WAVE_MAX_SQL";
    String WAVE_TITLE_NAME = "WAVE_TITLE_NAME";
    String WAVE_YET_FINISH_SQL = "WAVE_YET_FINISH_SQL";
    ImageView statistics_log;
    ImageView statistics_icon;

    private String ICON_VIEW = "ICON_VIEW";
    private SharedPreferences sharedPreferences;
    private String iconName;//点击首页图标资源名称

    private UpdateStateChecker updateStateChecker;//独立封装的检查监控应用状态的方法类

    public static Fragment newInstance() {
        return new StatisticsPageFragment();
    }

    public String getCustomTag() {
        return TAG;
    }

    /**
     * 进行第一次初始化的操作
     */
    @Override
    protected void initData() {
        //初始化首页Presenter
        statisticsPagePresenter = new StatisticsPresenter(this);
        //如果参数中包含是否显示波形图的
        if (getArguments().containsKey(IS_SHOW_WAVE) && getArguments().getBoolean(IS_SHOW_WAVE)) {
            // Bundle.getString with a default returns "" when the key is missing or mapped to
            // null, so these fields never become null.
            argumentsMaxSQL = getArguments().getString(WAVE_MAX_SQL, "");
            argumentsYetFinishSQL = getArguments().getString(WAVE_YET_FINISH_SQL, "");
            argumentsTitleName = getArguments().getString(WAVE_TITLE_NAME, "");

        } else {
            //从插件配置获取当前要显示的资源名
            iconName = getArguments().getString(ICON_VIEW, "");
            // A drawable from the current skin replaces the default icon; without one,
            // statistics_icon stays visible. The gauge is hidden either way in icon mode.
            Drawable drawable = SkinManager.getInstance().getSkinDrawable(iconName);
            if (drawable != null) {
                statistics_log.setBackground(drawable);
                statistics_log.setVisibility(View.VISIBLE);
                statistics_icon.setVisibility(View.GONE);
            } else {
                statistics_icon.setVisibility(View.VISIBLE);
                statistics_log.setVisibility(View.GONE);
            }
            wave_progress.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化统计信息的页面
     */
    public void initPlanStatisticsView(QueryParams queryParams) {
        // sqlWhere is parsed as the gauge maximum and sqlTable as the shown value, with null
        // counting as 0; a non-numeric string makes Integer.valueOf throw NumberFormatException.
        // Example: sqlWhere "10" and sqlTable "3" give count 10 and yetFinishNum 7, and the gauge
        // shows 10 - 7 = 3 of 10.
        count = Integer.valueOf(queryParams.getSqlWhere() == null ? "0" : queryParams.getSqlWhere());

        yetFinishNum = count - Integer.valueOf(queryParams.getSqlTable() == null ? "0" : queryParams.getSqlTable());

        //初始化统计信息的页面
        wave_progress.setMaxValue(count);
        wave_progress.setValue((count - yetFinishNum));
    }

    /**
     * 根据结果切换显示（true-显示波形进度、其他-显示图标）
     */
    public void initShowStatisticsTypeResult(String result) {
        // A null result leaves the current visibility alone. Only the exact, case-sensitive string
        // "true" shows the gauge, and statistics_icon is never touched here.
        if (result != null) {
            if (result.equals("true")) {
                wave_progress.setVisibility(View.VISIBLE);
                statistics_log.setVisibility(View.GONE);
            } else {
                wave_progress.setVisibility(View.GONE);
                statistics_log.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 初始化统计信息的页面
     */
    @Override
    public void initStatisticsView(int count, int yetFinishNum) {
        // Unlike initPlanStatisticsView, the values are used as given, so yetFinishNum is the
        // gauge value itself. For example, count 8 and yetFinishNum 5 show 5 of 8.
        this.count = count;
        this.yetFinishNum = yetFinishNum;
        LogUtil.debug("waveprogress", "initStatisticsView:" + this.count + ";" + this.yetFinishNum);
        wave_progress.setMaxValue(count);
        wave_progress.setValue(yetFinishNum);
    }

    protected void onClickIconPicture() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = MyApplication.getPrefs();
        updateStateChecker = new UpdateStateChecker(sharedPreferences, pluginContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Both layout variants are inflated with the plugin inflater without attaching, because
        // the fragment manager adds the returned view to the container itself.
        if (DbStateUtil.isTextSizeReset()) {
            return pluginInflater.inflate(R.layout.statistics_page_layout_reset_textsize, container, false);
        } else {
            return pluginInflater.inflate(R.layout.statistics_page_layout, container, false);
        }
    }

    protected void onOpenMinePlan() {
        //判断监控应用状态
        if(updateStateChecker.check()){
            //获取当前要调用的应用包名
            String currentPackageName = sharedPreferences.getString("KEY_CURRENT_PACKAGENAME", "com.jalroria.android.rwplugin");

            // The same millisecond timestamp string goes into preferences under KEY_SEND_TIME and
            // into the intent extra of the same name.
            String sendTime = String.valueOf(System.currentTimeMillis());
            sharedPreferences.edit().putString("KEY_SEND_TIME", sendTime).apply();

            //通知对应的应用打开我的计划页面
            Intent intent = new Intent("action.skip.skipService." + currentPackageName);
            intent.putExtra("KEY_SEND_TIME", sendTime);
            intent.putExtra("KEY_SKIPTO_CLASSPACKAGENAME", "com.jalroria.android.rwplugin.activity.MinePlanActivity");

            intent.putExtra(AppConfig.hostPackageNameKey,
                    SkinManager.appContext == null ? "" : SkinManager.appContext.getPackageName());

            intent.setPackage(currentPackageName);
            getActivity().startService(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but only in gauge mode, where initData stored at least one
        // non-empty SQL string. Each time the page comes back, the text size is rechecked and the
        // statistics are requested again.
        if (!org.apache.commons.lang3.StringUtils.equals("", argumentsMaxSQL)
                || !org.apache.commons.lang3.StringUtils.equals("", argumentsYetFinishSQL)) {
            TextSizeManager.getInstance().checkTextSizeChanged(pluginContext);
            TextSizeManager.getInstance().setTextSize16sp(card_name, pluginContext);
            if (getArguments() != null) {
                statisticsPagePresenter.loadStatistics(argumentsMaxSQL, argumentsYetFinishSQL);
            }
        }
    }

    /**
     * 在这里初始化一些view
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //换肤
        SkinManager.getInstance().init(getActivity());
        SkinManager.getInstance().applySkin(view);

        if (org.apache.commons.lang3.StringUtils.equals("", argumentsTitleName)) {
            card_name.setVisibility(View.GONE);
        } else {
            card_name.setVisibility(View.VISIBLE);
            card_name.setText(argumentsTitleName);
        }

    }
}
