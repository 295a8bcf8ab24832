/*
 * Builds one content page: a top area holding a TopItemView header and a bottom area that receives
 * charts. The header is given this object as its ChartRenderer, so each spinner selection calls
 * drawChart. drawChart clears the bottom area, draws the chart kind chosen by setChartType through
 * a fresh ChartPanelRenderer, re-applies the skin and logs the chart type. The layout of the page
 * body follows the rw_ui_style integer resource.
 */
package com.jalroria.android.rwplugin.view;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalroria.android.commonlibrary.changeskin.SkinManager;
import com.jalroria.android.commonlibrary.db.LogWriter;
import com.jalroria.android.rwplugin.R;
import data.model.ChartItem;
import data.model.CxmlInfo;
import data.model.WdTitle;
import org.apache.commons.lang3.StringUtils;

import java.util.List;
import java.util.Map;

public class ChildMainView implements ChartRenderer {

    private Context context;

    private Activity activity;

    // item view 的根布局
    private View rootView;

    // 用于装载子页面所需组件的主父容器
    private LinearLayout topContainer;

    // topItem 所占view
    private LinearLayout itemTopLayout;

    // bottom item 所占的view
    private LinearLayout itemBottomLayout;

    /**
     * Body inflated by createItemView. It holds both itemTopLayout and itemBottomLayout and is
     * itself added into topContainer.
     */
    private View itemView;

    // 图表类型，默认是表格
    private ChildMainStyleViews.CHART_TYPE chartType = ChildMainStyleViews.CHART_TYPE.FORM_CHART;

    // item的数据源
    private CxmlInfo summaryInfo;

    // 标题的数据源
    private WdTitle titleItem;


    public ChildMainView(Activity activity, Context context, CxmlInfo info, WdTitle item) {

        this.activity = activity;

        this.context = context;

        summaryInfo = info;
        titleItem = item;

        // The views are built inside the constructor, so getRootView is ready as soon as
        // construction returns.
        buildView();

    }


    /**
     * 根据图表类型渲染数据
     */
    private void renderChart(LinearLayout container, List<ChartItem> chartItems, ContentValues item, List<Map<String, String>> dataList) {

        // A new ChartPanelRenderer for each draw. Every chart and table row goes into
        // itemBottomLayout; the container from TopItemView only gets the pie chart's title row.
        final ChartPanelRenderer chartRenderer = new ChartPanelRenderer(activity, context, itemBottomLayout);

        // 根据不同的类型调取渲染方法
        switch (getChartType()) {
            // A type outside these four cases draws nothing but is still logged below.
            case FORM_CHART:
                chartRenderer.drawTableChart(container, chartItems, item, dataList);
                break;
            case LINE_CHART:
                chartRenderer.drawLineChart(container, chartItems, item, dataList);
                break;
            case BAR_CHART:
                chartRenderer.drawBarChart(container, chartItems, item, dataList);
                break;
            case PIE_CHART:
                chartRenderer.drawPieChart(container, chartItems, item, dataList);
                break;
        }

        // Runs after every draw whatever branch was taken; the type name, such as "PIE_CHART", is
        // the logged text.
        LogWriter.writeLogFromPrefs(getChartType().toString(), false, "", "统计视图展现");
    }

    /**
     * initItemViews must run first, because initTopItem adds the header into itemTopLayout. The
     * skin is applied once here over the whole tree and again on each draw for the new chart
     * views.
     */
    private void buildView() {

        // 装配跟view
        rootView = View.inflate(context, R.layout.layout_child_main, null);

        topContainer = (LinearLayout) rootView.findViewById(R.id.child_main_linear_layout);

        // 上部与下部两个子容器
        initItemViews();
        initTopItem();


        topContainer.addView(itemView);
        SkinManager.getInstance().applySkin(rootView);
    }


    /**
     * 初始化两个元素view
     */
    private void initItemViews() {
        itemView = createItemView();

        itemTopLayout = (LinearLayout) itemView.findViewById(R.id.child_main_item_top_linear_layout);
        itemBottomLayout = (LinearLayout) itemView.findViewById(R.id.child_main_item_bottom_linear_layout);
    }

    private void initTopItem() {
        TopItemView topItemView = new TopItemView(context, summaryInfo, titleItem);
        // The spinner's selection callbacks reach drawChart only through this reference, so it is
        // set before the header joins the layout.
        topItemView.setChartRenderer(this);
        itemTopLayout.addView(topItemView.getRootView());
    }


    /**
     * 根据不同的样式创建主布局的item主要体
     */
    private View createItemView() {

        View childView = null;
        // Style 1 uses the horizontal body; styles 2, 3 and 4 all share the vertical body.
        int code = context.getResources().getInteger(R.integer.rw_ui_style);
        switch (code) {
            case 1:
                childView = View.inflate(context, R.layout.layout_child_main_horizontal_item, null);
                break;
            case 2:
                childView = View.inflate(context, R.layout.layout_child_main_vertical_item, null);
                break;
            case 3:
                childView = View.inflate(context, R.layout.layout_child_main_vertical_item, null);
                break;
            case 4:
                childView = View.inflate(context, R.layout.layout_child_main_vertical_item, null);
                break;
        }

        return childView;
    }

    public View getRootView() {
        return rootView;
    }


    /***
     * 图表渲染的方法
     */
    @Override
    public void drawChart(LinearLayout parent, List<ChartItem> chartItems, ContentValues item, List<Map<String, String>> dataList) {
        // Clearing first makes each selection replace the previous chart instead of stacking under
        // it. The applySkin call afterwards then styles the views that are now present.
        itemBottomLayout.removeAllViews();
        renderChart(parent, chartItems, item, dataList);
        SkinManager.getInstance().applySkin(itemView);
    }

    /**
     * 设置图表的类型
     */
    public void setChartType(String typeString) {

        // When the StringUtils.isBlank check passes, the current type is kept. Otherwise typeString must
        // equal an enum name such as "LINE_CHART", or valueOf throws IllegalArgumentException. A
        // change affects only later draws.
        if (StringUtils.isBlank(typeString)) {
            return;
        }

        // 通过名字获取枚举值
        chartType = ChildMainStyleViews.CHART_TYPE.valueOf(typeString);
    }

    public ChildMainStyleViews.CHART_TYPE getChartType() {
        return chartType;
    }
}
