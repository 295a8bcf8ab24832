/*
 * Shows statistics as pages in a CustomViewPager under a TabView, with one SimpleStatisticsView
 * per page and one tab per WdTitle. The view fields come from
 * SimpleStatisticsFragment$$ViewInjector. On each resume the presenter is asked for statistics.
 * loadTitleListView switches between the tabs and a no-data tip and passes titles on, and
 * loadMainPageDataView rebuilds all pages. Tab clicks move the pager and page changes move the
 * tab. currentPosition and IS_INIT_INTO let a global layout listener reselect the tab once after a
 * rebuild. A click inside a page starts a service in the host package.
 */
package com.jalroria.android.rwplugin.fragment;

import android.app.Fragment;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import app.ui.IndexedPageAdapter;
import app.ui.PageIndexProvider;

import app.base.BaseFragment;

import ui.view.MainPageView;

import data.model.WdTitle;

import presenter.SimpleStatisticsPresenter;

import com.jalroria.android.commonlibrary.changeskin.SkinManager;
import com.jalroria.android.commonlibrary.db.DbStateUtil;
import com.jalroria.android.commonlibrary.util.TextSizeManager;
import app.setup.AppConfig;
import com.jalroria.android.rwplugin.R;
import com.jalroria.android.rwplugin.activity.RwActivity;
import com.jalroria.android.rwplugin.view.CustomLinearLayout;
import com.jalroria.android.rwplugin.view.CustomViewPager;
import com.jalroria.android.rwplugin.view.TabView;
import com.jalroria.android.rwplugin.view.SimpleStatisticsView;
import com.jalroria.android.rwplugin.view.StatisticsClickListener;
import com.jalroria.android.rwplugin.view.TabItemClickListener;

import scroller.FixedSpeedScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SimpleStatisticsFragment extends BaseFragment implements PageIndexProvider, MainPageView, StatisticsClickListener, TabItemClickListener {


    public static String TAG = SimpleStatisticsFragment.class.getSimpleName();

    /**
     * These fields are assigned by the generated injector, which is why they are not private.
     */
    protected TabView tab_view;
    protected TextView not_data_tip;
    protected CustomViewPager simple_statistics_view_page;
    protected TextView more_rw;
    /**
     * Index of the last selected page, written in onPageSelected and read back after layout to
     * restore the tab.
     */
    public int currentPosition;
    private View simpleStatisticView;
    /**
     * Wraps viewList and gets this fragment as PageIndexProvider, so it can ask for the pager's
     * current item.
     */
    IndexedPageAdapter simpleStatisticAdapter;
    private SimpleStatisticsPresenter simpleStatisticsPresenter;
    private ArrayList<View> viewList;
    /**
     * Set when pages are rebuilt and consumed by the next global layout pass, so the tab is
     * reselected only once.
     */
    boolean IS_INIT_INTO = false;

    public static Fragment newInstance() {
        return new SimpleStatisticsFragment();
    }

    @Override
    public int getCurrentIndex() {
        return simple_statistics_view_page.getCurrentItem();
    }

    @Override
    protected void initData() {
        viewList = new ArrayList<>();
        simpleStatisticAdapter = new IndexedPageAdapter(viewList, this);
        // initViewPage installs the scroller again with the same 1000 ms duration.
        fixedSpeedScroller(1000);
        simpleStatisticsPresenter = new SimpleStatisticsPresenter(this);
    }

    /**
     * Both the list and the adapter's views are cleared before rebuilding. Non-empty data gives
     * one clickable page per dataset. Empty data gives one empty page per title without a click
     * listener, so with 0 datasets and 4 titles there are still 4 pages to match the 4 tabs.
     */
    @Override
    public void loadMainPageDataView(ArrayList<ArrayList<LinkedHashMap<String, String>>> dataList, List<WdTitle> wdTitleList) {
        viewList.clear();
        simpleStatisticAdapter.clearViews(simple_statistics_view_page);
        if (dataList.size() > 0) {
            for (ArrayList<LinkedHashMap<String, String>> data : dataList) {
                SimpleStatisticsView simpleStatisticsView = new SimpleStatisticsView(pluginContext, data);
                simpleStatisticsView.setClickListener(this);
                viewList.add(simpleStatisticsView.getRootView());
            }
        } else {
            for (int i = 0; i < wdTitleList.size(); i++) {
                SimpleStatisticsView simpleStatisticsView = new SimpleStatisticsView(pluginContext, new ArrayList<>());
                viewList.add(simpleStatisticsView.getRootView());
            }
        }
        // Setting the flag before notifying lets the next layout pass reselect the tab at
        // currentPosition without animation.
        IS_INIT_INTO = true;
        simpleStatisticAdapter.notifyDataSetChanged();
    }


    @Override
    public void loadTitleListView(List<WdTitle> wdTitleList) {
        // A null or empty list hides both tabs and pager and shows the no-data tip instead.
        if (wdTitleList != null && wdTitleList.size() != 0) {
            tab_view.setVisibility(View.VISIBLE);
            not_data_tip.setVisibility(View.GONE);
            simple_statistics_view_page.setVisibility(View.VISIBLE);

            /*改变"rw" tab指示器样式*/
            if (SkinManager.useNewSkin) {
                tab_view.setShowMode(TabView.MODE_BUTTON);
            } else {
                tab_view.setShowMode(TabView.MODE_LINE);
            }

            tab_view.setTabList(wdTitleList);
            // The titles go to the presenter only after the tabs are filled from them.
            simpleStatisticsPresenter.loadTitles(wdTitleList);
        } else {
            tab_view.setVisibility(View.GONE);
            not_data_tip.setVisibility(View.VISIBLE);
            simple_statistics_view_page.setVisibility(View.GONE);
        }

    }

    /**
     * Bound to the no-data tip by the injector. It applies the transparent theme to both the
     * activity and the plugin context, then copies the plugin theme's attributes into the activity
     * theme.
     */
    protected void onClickDataTip() {
        //更新\独立皮肤activity的样式
        getActivity().setTheme(R.style.transparent_activity_theme);
        pluginContext.setTheme(R.style.transparent_activity_theme);
        getActivity().getTheme().setTo(pluginContext.getTheme()); //更新皮肤
    }

    /**
     * The explicit intent is limited to the host's own package.
     */
    protected void onClickMoreRw() {
        Intent intent = new Intent(getActivity(), RwActivity.class);
        intent.setPackage(getActivity().getPackageName());
        getActivity().startActivity(intent);
    }

    /**
     * The skin and text-size managers are initialised before inflation, and pluginInflater loads
     * the layouts from the plugin's resources.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SkinManager.getInstance().init(getActivity());
        TextSizeManager.getInstance().init(pluginContext);

        // Only the default layout sizes the no-data tip to 18sp.
        if (DbStateUtil.isTextSizeReset()) {
            simpleStatisticView = pluginInflater.inflate(R.layout.simple_statistic_layout_reset_textsize, container, false);

        } else {
            simpleStatisticView = pluginInflater.inflate(R.layout.simple_statistic_layout, container, false);
            TextView notDataTip = (TextView) simpleStatisticView.findViewById(R.id.not_data_tip);
            TextSizeManager.getInstance().setTextSize18sp(notDataTip, pluginContext);
        }

        // This runs on every layout pass and rewrites STATISTICS_FINISH each time, but it restores
        // the tab only on the first pass after a rebuild.
        simpleStatisticView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sharedPreferences.edit().putBoolean("STATISTICS_FINISH", true).apply();
                if (IS_INIT_INTO) {
                    tab_view.selectTab(currentPosition, false);
                    Log.e("当前的Position", currentPosition + "");
                    IS_INIT_INTO = false;
                }
            }
        });

        return simpleStatisticView;
    }


    /**
     * Called from onViewCreated, after the injector has bound the pager.
     */
    private void initViewPage() {
        //控制viewpage的切换速度
        fixedSpeedScroller(1000);
        simple_statistics_view_page.setAdapter(simpleStatisticAdapter);
        simple_statistics_view_page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                simple_statistics_view_page.setVisibleCount(position);

                currentPosition = position;
                Log.e("当前的Position Page", currentPosition + "");
                tab_view.selectTab(position, true);
                simpleStatisticAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Uses reflection to set ViewPager's declared field "mScroller" to a FixedSpeedScroller with an
     * AccelerateInterpolator and the given duration. If the field is not found or cannot be set,
     * the exception is printed and swallowed, and the pager keeps its own value.
     */
    public void fixedSpeedScroller(int duration) {
        try {

            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller fixedSpeedScroller = new FixedSpeedScroller(
                    simple_statistics_view_page.getContext(), new AccelerateInterpolator());

            field.set(simple_statistics_view_page, fixedSpeedScroller);
            simple_statistics_view_page.setVerticalScrollbarPosition(currentPosition);

            // 设置自定义滚动速度
            fixedSpeedScroller.setDuration(duration);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Tab clicks move the pager, and the animated change uses the scroller installed by
     * fixedSpeedScroller.
     */
    @Override
    public void onItemClick(View view, int position) {
        simple_statistics_view_page.setCurrentItem(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Background work of the statistics views is cancelled whenever the fragment leaves the
        // foreground.
        SimpleStatisticsView.cancelAllTasks();

    }

    @Override
    public void onResume() {
        super.onResume();
        TextSizeManager.getInstance().checkTextSizeChanged(pluginContext);
        // Statistics are requested again on every resume, not only the first time.
        simpleStatisticsPresenter.loadStatistics(pluginContext.getResources().getString(R.string.is_use_simple_tj),
                pluginContext.getResources().getString(R.string.use_comment_tj));
        CustomLinearLayout.childHeights = null; //重置常用指标页的childView高度。
    }

    /**
     * Shows a loading dialog, then asks a service in the current host package to open the clicked
     * item. The send time goes both to preferences and into the intent, so the two copies hold the
     * same value. The target package comes from preferences, falling back to a fixed default, and
     * it sets both the action suffix and the package restriction. Title and id travel together as
     * a ContentValues extra.
     */
    @Override
    public void onStaticsViewItemClick(String wdmc_zbmc, String dcid, String defultRadio) {
        showCustomLoadingDialog(getActivity(), pluginContext);

        String KEY_SEND_TIME = String.valueOf(System.currentTimeMillis()); //发送时间
        sharedPreferences.edit().putString("KEY_SEND_TIME", KEY_SEND_TIME).apply();
        String KEY_CURRENT_PACKAGENAME = sharedPreferences.getString("KEY_CURRENT_PACKAGENAME", "com.jalroria.android.rwplugin");
        ContentValues contentValues = new ContentValues();
        contentValues.put("TITLE", wdmc_zbmc);
        contentValues.put("DCID", dcid);
        Intent intent = new Intent("action.skip.skipService." + KEY_CURRENT_PACKAGENAME);
        intent.putExtra("defultRadio", defultRadio);
        intent.putExtra("MESSAGE", contentValues);
        intent.putExtra("KEY_SEND_TIME", KEY_SEND_TIME);
        intent.putExtra(AppConfig.hostPackageNameKey, KEY_CURRENT_PACKAGENAME);
        intent.putExtra("KEY_SKIPTO_CLASSPACKAGENAME", "com.jalroria.android.dcdxplugin.view.activity.DcdxMainActivity");
        intent.setPackage(KEY_CURRENT_PACKAGENAME);
        pluginContext.startService(intent);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skin colours and the indicator drawable are applied only for the old skin, and only when
        // the skin supplies them; otherwise the TabView keeps its own defaults.
        if (!SkinManager.useNewSkin) {
            // 为tab_view设置颜色选择列表
            if (SkinManager.getInstance() != null && SkinManager.getInstance().getSkinResources() != null) {
                ColorStateList colorStateList = SkinManager.getInstance().getSkinResources().getColorStateList("main_colorstatelist");
                if (colorStateList != null) {
                    tab_view.setSelectedColor(colorStateList);
                }
            }

            //设置TabView指示器图片
            if (SkinManager.getInstance().getSkinDrawable("main_color_bg") != null) {
                tab_view.setIndicatorDrawable(SkinManager.getInstance().getSkinDrawable("main_color_bg"));
            }
        }

        // The tab listener and the pager setup run after the injector has bound tab_view and the
        // pager.
        tab_view.setOnTabsItemClickListener(this);
        initViewPage();
    }


}
