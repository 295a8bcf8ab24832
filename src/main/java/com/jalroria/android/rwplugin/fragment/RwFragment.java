/*
 * Shows a set of titles from TitlePresenter and, for the chosen title, its content pages, in one
 * of three layouts picked by the integer resource rw_ui_style: 1 puts a LeftListView in a side
 * container, 2 puts a TopListView in a top container, and 3 uses a TabView above a ViewPager.
 * initData creates the presenter and requests the title list, and results come back through the
 * MainView callbacks loadWdTitleListView and loadMainView. In styles 1 and 2 a click on a title
 * logs it and loads one main page into the main container. Style 3 instead requests pages for
 * every title at once and appends one pager page per result, keeping tab and page in step in both
 * directions. onDestroy cancels presenter work and resets its executor.
 */
package com.jalroria.android.rwplugin.fragment;

import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import app.base.ActionBarFragment;

import app.logging.LogUtil;

import data.model.CxmlInfo;
import data.model.WdTitle;

import ui.presenter.TitlePresenter;

import ui.view.MainView;

import com.jalroria.android.commonlibrary.changeskin.SkinManager;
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

import app.ui.TitledPageAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 * 任务碟片
 * 已废弃
 */

@Deprecated
public class RwFragment extends ActionBarFragment implements ViewPager.OnPageChangeListener ,MainView,CurrentClickCallback,TitleSelectListener, TabItemClickListener {
    /**
     * Returned by getCustomTag.
     */
    public static final String TAG = RwFragment.class.getSimpleName();
    private TopListView topView;
    private LeftListView leftView;
    private TabView tabView;

    /**
     * Created only in style 3, by chooseLeftOrTopView, and wraps viewList rather than a copy of
     * it.
     */
    private TitledPageAdapter rwViewPagerAdapter;
    private ErrorView loadErrorView;
    private TitlePresenter rwFragmentPresenter;
    private ViewPager mainParentViewPager;
    private LinearLayout leftParentView;
    /**
     * Pager pages for style 3, one appended per loadMainView call.
     */
    private ArrayList<View> viewList;
    private List<WdTitle> rwDtoList;
    /**
     * Title last picked in the left or top list; styles 1 and 2 read its chart type when building
     * pages.
     */
    private WdTitle rwDto;

    public static Fragment newInstance() {
        return new RwFragment();
    }

    /**
     * Receives clicks from the left or top list view, which got this fragment as listener in
     * loadWdTitleListView. The object is cast to WdTitle, so any other type throws
     * ClassCastException before anything is logged or loaded.
     */
    @Override
    public void currentOnClickListener(Object object) {
        rwDto = (WdTitle) object;
        LogWriter.writeLogFromPrefs(rwDto.getWdmc(), false, "", rwDto.getWdmc());  //写入被点击的title作为操作日志
        rwFragmentPresenter.loadMainPage(rwDto);
    }

    public String getCustomTag() {
        return TAG;
    }

    /**
     * Attaches the title view for the current style. Clearing the container first matters because
     * onItemSelected calls this again, and without it a second copy of the list would be stacked.
     * Style 3 builds a fresh adapter on each call, and any style value other than 1 to 3 attaches
     * nothing.
     */
    private void chooseLeftOrTopView() {
        switch (pluginContext.getResources().getInteger(R.integer.rw_ui_style)) {
            case 1:
                leftParentView.removeAllViews();
                leftParentView.addView(leftView.getRootView());
                break;
            case 2:
                topParentView.removeAllViews();
                topParentView.addView(topView.getRootView());
                break;
            case 3:
                rwViewPagerAdapter = new TitledPageAdapter(viewList);
                mainParentViewPager.setAdapter(rwViewPagerAdapter);
                break;

        }

    }

    @Override
    protected void initData() {
        // Style 3 wraps this same list in its adapter, so pages added later only appear after
        // notifyDataSetChanged().
        viewList = new ArrayList<>();
        // The presenter gets this fragment as its MainView, so its results arrive in
        // loadWdTitleListView and loadMainView.
        rwFragmentPresenter = new TitlePresenter(this);
        rwFragmentPresenter.loadTitleList(pluginContext.getResources().getString(R.string.not_use_simple_tj),
                pluginContext.getResources().getString(R.string.use_comment_tj), functionName);
    }

    /**
     * Finds the containers used by style 1: the side list goes into the left container, pages into
     * the main one.
     */
    @Override
    protected void leftView(View view) {
        //初始化控件
        leftParentView = (LinearLayout) view.findViewById(R.id.left_parent_linear_layout);
        mainParentView = (LinearLayout) view.findViewById(R.id.main_parent_linear_layout);
    }


    /**
     * Styles 1 and 2 replace whatever the main container shows, while style 3 only ever appends,
     * so with style 3 and three titles that each return data the pager ends with three pages.
     */
    @Override
    public void loadMainView(ArrayList<CxmlInfo> cxmlList, WdTitle wdTitle) {
        switch (pluginContext.getResources().getInteger(R.integer.rw_ui_style)) {
            case 1:
            case 2:
                mainParentView.removeAllViews();

                // An empty result still produces visible output, an error view, instead of a blank
                // area.
                if (cxmlList.size() < 1) {
                    loadErrorView = new ErrorView(pluginContext, getResources().getString(R.string.load_data_error_tip));
                    mainParentView.addView(loadErrorView.getRootView());
                } else {

                    for (CxmlInfo cxmlInfo : cxmlList) {
                        ChildMainView childMainView = new ChildMainView(getActivity(),
                                pluginContext, cxmlInfo, wdTitle);
                        // Styles 1 and 2 take the chart type from the clicked title rather than
                        // from the wdTitle argument.
                        childMainView.setChartType(rwDto.getChartType());
                        mainParentView.addView(childMainView.getRootView());
                    }
                }
                break;
            case 3:
                LogUtil.debug("结果纬度名称", wdTitle.getWdmc());

                // One inflated page per call holds every ChildMainView for that title, stacked
                // vertically.
                View view = View.inflate(pluginContext, R.layout.layout_child_main_page, null);
                final LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_child_main_page);

                if (cxmlList.size() < 1) {
                    loadErrorView = new ErrorView(pluginContext, getResources().getString(R.string.load_data_error_tip));
                    viewList.add(loadErrorView.getRootView());
                    rwViewPagerAdapter.notifyDataSetChanged();
                } else {


                    // Each CxmlInfo is paired with the title it was loaded for.
                    for (CxmlInfo cxmlInfo : cxmlList) {
                        final ChildMainView childMainView = new ChildMainView(getActivity(),
                                pluginContext, cxmlInfo, wdTitle);

                        childMainView.setChartType(wdTitle.getChartType());
                        //使每个childMainView充满mainViewpager
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layout.addView(childMainView.getRootView(), layoutParams);
                    }
                    viewList.add(view);
                    // The adapter shares viewList, so this notification is what makes the new page
                    // show up.
                    rwViewPagerAdapter.notifyDataSetChanged();
                }
                break;
        }


        // The pager is skinned on every call; the main container only when skin changing is
        // enabled, after the manager is initialised with the app context.
        SkinManager.getInstance().applySkin(mainParentViewPager);
        if (SkinManager.changeSkinEnabled) {
            SkinManager.getInstance().init(SkinManager.appContext);
            SkinManager.getInstance().applySkin(mainParentView);
        }
    }

    /**
     * Styles 1 and 2 build the list view with this fragment as listener; style 3 fills the tabs
     * and asks for every title's pages at once. In all cases chooseLeftOrTopView then attaches the
     * result.
     */
    @Override
    public void loadWdTitleListView(List<WdTitle> rwDtoList) {
        switch (pluginContext.getResources().getInteger(R.integer.rw_ui_style)) {
            case 1:
                //加载数据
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
                // Stored with the titles that loadMainPages turns into one page each, in order.
                this.rwDtoList = rwDtoList;
                rwFragmentPresenter.loadMainPages(rwDtoList);
                break;
        }
        chooseLeftOrTopView();
    }

    /**
     * Presenter work is cancelled after the superclass call. The logs report pool and task state,
     * and resetExecutor runs last, after that state has been read.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        rwFragmentPresenter.cancelAll();
        LogUtil.debug("线程池是否关闭 -> ", "" + rwFragmentPresenter.getThreadPool().isShutdown());
        LogUtil.debug("线程是否关闭 -> ", "" + rwFragmentPresenter.getCurrentFuture().isCancelled());
        LogUtil.debug("线程是否关闭[完成] -> ", "" + rwFragmentPresenter.getCurrentFuture().isDone());
        rwFragmentPresenter.resetExecutor();
    }

    /**
     * The tab position is used directly as the page index, so pages must be in the same order as
     * the tabs.
     */
    @Override
    public void onItemClick(View view, int position) {
        mainParentViewPager.setCurrentItem(position);
    }

    /**
     * Stores the title, re-attaches the list view, logs the title and loads its page, then sets
     * IS_ANSWER.
     */
    @Override
    public void onItemSelected(WdTitle rwDto) {
        //初始化 左侧菜单
        this.rwDto = rwDto;
        chooseLeftOrTopView();
        LogWriter.writeLogFromPrefs(rwDto.getWdmc(), false, "", rwDto.getWdmc());  //写入被点击的title作为操作日志
        rwFragmentPresenter.loadMainPage(rwDto);
        IS_ANSWER = true;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Moves the tab highlight to follow a swipe, the counterpart of onItemClick.
     */
    @Override
    public void onPageSelected(int position) {
        tabView.selectTab(position,true);
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void tabLayoutView(View view) {

    }

    /**
     * Finds the style 3 tab view and pager and registers this fragment for page changes, which is
     * what drives onPageSelected.
     */
    @Override
    protected void tabView(View view) {
        //tab
        tabView = (TabView) view.findViewById(R.id.top_tab_view);
        mainParentViewPager = (ViewPager) view.findViewById(R.id.main_view_pager);
        mainParentViewPager.addOnPageChangeListener(this);
    }

    /**
     * Finds the containers used by style 2: the top list goes into the top container, pages into
     * the main one.
     */
    @Override
    protected void topView(View view) {
        //初始化控件
        topParentView = (LinearLayout) view.findViewById(R.id.top_parent_linear_layout);
        mainParentView = (LinearLayout) view.findViewById(R.id.main_parent_linear_layout);
    }


}
