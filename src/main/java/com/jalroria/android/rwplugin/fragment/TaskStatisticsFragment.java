/*
 * Builds the task and statistics screen in one of four styles, chosen by the integer resource
 * rw_ui_style: 1 is a left title list, 2 a top title list, 3 a TabView over a ViewPager, and 4 a
 * TabLayout over a ViewPager. initData requests titles from TitlePresenter. loadWdTitleListView
 * then builds the title widgets, in styles 3 and 4 requests one page per title, and calls
 * chooseLeftOrTopView to attach views or pager adapters. loadMainView replaces the main area in
 * styles 1 and 2 and appends a pager page in styles 3 and 4. onDestroy calls cancelAll and then
 * resetExecutor on the presenter.
 */
package com.jalroria.android.rwplugin.fragment;

import android.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.base.ActionBarFragment;
import app.logging.LogUtil;
import app.ui.TitledPageAdapter;

import tabs.TabUtil;

import data.model.CxmlInfo;
import data.model.WdTitle;

import ui.presenter.TitlePresenter;
import ui.view.MainView;

import com.jalroria.android.commonlibrary.changeskin.SkinManager;
import com.jalroria.android.commonlibrary.changeskin.SkinResources;
import com.jalroria.android.commonlibrary.db.LogWriter;
import com.jalroria.android.rwplugin.R;
import com.jalroria.android.rwplugin.view.ChildMainView;
import com.jalroria.android.rwplugin.view.CurrentClickCallback;
import com.jalroria.android.rwplugin.view.ErrorView;
import com.jalroria.android.rwplugin.view.LeftListView;
import com.jalroria.android.rwplugin.view.TabItemClickListener;
import com.jalroria.android.rwplugin.view.TabView;
import com.jalroria.android.rwplugin.view.TitleSelectListener;
import com.jalroria.android.rwplugin.view.TopListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务与统计
 */
public class TaskStatisticsFragment extends ActionBarFragment implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, MainView, CurrentClickCallback, TitleSelectListener, TabItemClickListener {
    public static final String TAG = TaskStatisticsFragment.class.getSimpleName();

    TabLayout tabLayout;

    private LinearLayout leftParentView;//子View

    private LeftListView leftView;

    private ViewPager mainParentViewPager;

    private ViewPager mainStatisticViewPager;

    private TabView tabView;

    private TopListView topView;

    private TitledPageAdapter rwViewPagerAdapter;

    private TitlePresenter rwFragmentPresenter;

    /**
     * Kept only in styles 3 and 4; style 4 also hands it to the pager adapter as titles.
     */
    private List<WdTitle> rwDtoList;//dto集合

    /**
     * The last selected title, set by currentOnClickListener and onItemSelected and read by
     * loadMainView for the chart type in styles 1 and 2.
     */
    private WdTitle rwDto;//每个fragment对应的

    private ErrorView loadErrorView;

    /**
     * Pager pages for styles 3 and 4. loadMainStatisticView appends one page per loaded result,
     * and chooseLeftOrTopView builds TitledPageAdapter on this same list.
     */
    private ArrayList<View> viewList;

    public static Fragment newInstance() {
        return new TaskStatisticsFragment();
    }

    public String getCustomTag() {
        return TAG;
    }

    @Override
    protected void topView(View inflaterView) {
        // These overridden layout hooks receive the inflated view and store only the containers
        // their style uses; topParentView and mainParentView are inherited fields.
        topParentView = (LinearLayout) inflaterView.findViewById(R.id.top_parent_linear_layout);
        mainParentView = (LinearLayout) inflaterView.findViewById(R.id.main_parent_linear_layout);

    }

    @Override
    protected void leftView(View inflaterView) {
        leftParentView = (LinearLayout) inflaterView.findViewById(R.id.left_parent_linear_layout);
        mainParentView = (LinearLayout) inflaterView.findViewById(R.id.main_parent_linear_layout);

    }

    @Override
    protected void tabView(View inflaterView) {
        tabView = (TabView) inflaterView.findViewById(R.id.top_tab_view);
        mainParentViewPager = (ViewPager) inflaterView.findViewById(R.id.main_view_pager);
        // The fragment listens to the style 3 pager so that onPageSelected can keep the TabView
        // selection in step.
        mainParentViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void tabLayoutView(View inflaterView) {
        tabLayout = (TabLayout) inflaterView.findViewById(R.id.top_tab_layout_view);
        SkinResources skinResources = SkinManager.getInstance().getSkinResources();
        // The skin's tab text selector is applied only when both the skin resources and that
        // selector exist; otherwise the layout's colours stay.
        if(skinResources != null){
            if(skinResources.getColorStateList("report_question_tab_textcolor_selector") != null){
                tabLayout.setTabTextColors(skinResources.getColorStateList("report_question_tab_textcolor_selector"));
            }
        }

        mainStatisticViewPager = (ViewPager) inflaterView.findViewById(R.id.main_statistic_view_pager);
    }

    private void chooseLeftOrTopView() {
        // Values outside 1 to 4 attach nothing. Styles 1 and 2 clear the container first because
        // the same list root is re-added on every call, including each onItemSelected, and Android
        // refuses to add a child that still has a parent.
        switch (pluginContext.getResources().getInteger(R.integer.rw_ui_style)) {
            case 1://左侧
                leftParentView.removeAllViews();
                leftParentView.addView(leftView.getRootView());
                break;

            case 2://顶部
                topParentView.removeAllViews();
                topParentView.addView(topView.getRootView());
                break;

            case 3:
                // Each call builds a new adapter over the shared viewList. loadMainStatisticView
                // calls notifyDataSetChanged on this adapter, so it must be set before any page
                // arrives.
                rwViewPagerAdapter = new TitledPageAdapter(viewList);
                mainParentViewPager.setAdapter(rwViewPagerAdapter);

                break;

            case 4:
                rwViewPagerAdapter = new TitledPageAdapter(viewList);
                mainStatisticViewPager.setAdapter(rwViewPagerAdapter);
                rwViewPagerAdapter.setTitles(rwDtoList);

                break;
        }
    }

    @Override
    public void currentOnClickListener(Object o) {
        // Anything other than a WdTitle makes this cast throw ClassCastException. The click is
        // logged, and then only the page for that title is requested.
        rwDto = (WdTitle) o;

        LogWriter.writeLogFromPrefs(rwDto.getWdmc(), false, "", rwDto.getWdmc());
        rwFragmentPresenter.loadMainPage(rwDto);
    }

    /**
     * Returns the pixel width of text drawn at textSize scaled pixels. For example, textSize 16 at
     * a scaledDensity of 2.0 is measured with a 32 px font.
     */
    public float getTextWidth(String text, int textSize) {
        TextPaint paint = new TextPaint();
        float scaledDensity = pluginContext.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(scaledDensity * textSize);
        return paint.measureText(text);
    }

    @Override
    protected void initData() {
        viewList = new ArrayList<View>();

        rwFragmentPresenter = new TitlePresenter(this);
        rwFragmentPresenter.loadTitleList(pluginContext.getResources().getString(R.string.not_use_simple_tj)
                , pluginContext.getResources().getString(R.string.use_comment_tj), functionName);
    }

    private void loadMainStatisticView(ArrayList<CxmlInfo> cxmlInfos, WdTitle wdTitle) {
        LogUtil.debug("结果纬度名称", wdTitle.getWdmc());
        View view = View.inflate(pluginContext, R.layout.layout_child_main_page, null);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_child_main_page);
        // An empty result still adds one page holding an error view, so each result yields exactly
        // one page. Only the non-empty branch sets up the tabs.
        if (cxmlInfos.size() < 1) {
            loadErrorView = new ErrorView(pluginContext, getResources().getString(R.string.load_data_error_tip));
            viewList.add(loadErrorView.getRootView());
            rwViewPagerAdapter.notifyDataSetChanged();


        } else {
            for (CxmlInfo cxmlInfo : cxmlInfos) {
                // Each info is paired with the title it was loaded for.
                ChildMainView childMainView = new ChildMainView(getActivity(), pluginContext, cxmlInfo, wdTitle);
                childMainView.setChartType(wdTitle.getChartType());

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.addView(childMainView.getRootView(), layoutParams);
            }

            // The whole child layout becomes a single pager page, and notifyDataSetChanged follows
            // so the pager sees the new count.
            viewList.add(view);
            rwViewPagerAdapter.notifyDataSetChanged();


            //判断是否为空，如不为空可进入
            if (tabLayout != null) {
                // setupWithViewPager fills the tabs from the adapter and follows its later
                // changes, error pages included.
                tabLayout.setupWithViewPager(mainStatisticViewPager);//设置tabbedview显示必须的

                // The indicator padding is posted to the tab layout's message queue instead of
                // being set right after setupWithViewPager.
                tabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        TabUtil.setIndicatorPadding(tabLayout, 40, 40);
                    }
                });
            }
        }

        // With fewer than two pages the tabs are fixed and fill the width; any later page, error
        // pages included, lets them scroll again.
        if (tabLayout != null) {
            // For example, after the first page getCount is 1, so the tabs are fixed; the second
            // page switches them to scrollable.
            if(rwViewPagerAdapter.getCount() < 2){
                //页数少于两页时标签固定并铺满
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }


    }

    @Override
    public void loadMainView(final ArrayList<CxmlInfo> cxmlInfos, WdTitle wdTitle) {
        // Styles 1 and 2 replace the main area's content with this result. An empty result shows
        // only the error view and leaves the switch early, but the skin step below still runs.
        switch (pluginContext.getResources().getInteger(R.integer.rw_ui_style)) {
            case 1:
            case 2:
                mainParentView.removeAllViews();
                if (cxmlInfos.size() < 1) {
                    loadErrorView = new ErrorView(pluginContext, getResources().getString(R.string.load_data_error_tip));
                    mainParentView.addView(loadErrorView.getRootView());
                    break;
                }

                for (CxmlInfo cxmlInfo : cxmlInfos) {
                    ChildMainView childMainView = new ChildMainView(getActivity(), pluginContext, cxmlInfo, wdTitle);
                    childMainView.setChartType(rwDto.getChartType());

                    mainParentView.addView(childMainView.getRootView());
                }
                break;
            case 3:
                loadMainStatisticView(cxmlInfos, wdTitle);
                SkinManager.getInstance().applySkin(mainParentViewPager);

                break;
            case 4:
                loadMainStatisticView(cxmlInfos, wdTitle);
                // Style 4 links both directions: onTabSelected moves the pager, and
                // TabLayoutOnPageChangeListener moves the tab selection when the pager is swiped.
                tabLayout.setOnTabSelectedListener(this);

                mainStatisticViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

                SkinManager.getInstance().applySkin(mainStatisticViewPager);

                break;
        }

        //按配置重新换肤
        if (SkinManager.changeSkinEnabled) {
            SkinManager.getInstance().init(SkinManager.appContext);
            SkinManager.getInstance().applySkin(mainParentView);
        }
    }



    @Override
    public void loadWdTitleListView(List<WdTitle> rwDtoList) {
        switch (pluginContext.getResources().getInteger(R.integer.rw_ui_style)) {
            case 1:
                // Styles 1 and 2 only build the list widget here and register this fragment for
                // its callbacks; chooseLeftOrTopView below puts it on screen.
                leftView = new LeftListView(pluginContext, rwDtoList);
                leftView.setListener(this);
                break;

            case 2:
                topView = new TopListView(pluginContext, rwDtoList);
                topView.setListener(this);
                break;

            case 3:
                tabView.setOnTabsItemClickListener(this);
                tabView.setTabList(rwDtoList);

                // rwDtoList is stored before loadMainPages, which loads one page per title in
                // this order.
                this.rwDtoList = rwDtoList;

                rwFragmentPresenter.loadMainPages(rwDtoList);

                break;

            case 4:
                this.rwDtoList = rwDtoList;

                rwFragmentPresenter.loadMainPages(rwDtoList);

                break;
        }
        // Runs for every style once the title list arrives, so in styles 3 and 4 the adapter is
        // created right after loadMainPages is requested.
        chooseLeftOrTopView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        rwFragmentPresenter.cancelAll();
        // These logs read the pool and future after cancelAll(). resetExecutor runs last.
        LogUtil.debug("线程池是否关闭 -> ", "" + rwFragmentPresenter.getThreadPool().isShutdown());
        LogUtil.debug("线程是否关闭 -> ", "" + rwFragmentPresenter.getCurrentFuture().isCancelled());
        LogUtil.debug("线程是否关闭[完成] -> ", "" + rwFragmentPresenter.getCurrentFuture().isDone());

        rwFragmentPresenter.resetExecutor();
    }

    @Override
    public void onPageScrollStateChanged(int state){
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Only the style 3 pager registers this fragment as its listener, so the position here is
     * always a style 3 page.
     */
    @Override
    public void onPageSelected(int position) {
        //更新TabView选中
        tabView.selectTab(position, true);
    }

    @Override
    public void onItemSelected(WdTitle rwDto) {
        this.rwDto = rwDto;
        chooseLeftOrTopView();

        LogWriter.writeLogFromPrefs(rwDto.getWdmc(), false, "", rwDto.getWdmc());
        rwFragmentPresenter.loadMainPage(rwDto);

        IS_ANSWER = true;
    }

    @Override
    public void onItemClick(View v, int pos) {
        //版本3点击TabView后更新ViewPager选中
        mainParentViewPager.setCurrentItem(pos);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mainStatisticViewPager.setCurrentItem(tab.getPosition(), true);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
