/*
 * Builds a page header with a button label, a caption and a spinner, taking its texts from a
 * CxmlInfo. When getSfall returns "1", the spinner is filled from database queries. Selecting an
 * entry then gathers chart items and data rows and hands them to the ChartRenderer, with the
 * count-and-total layout as the chart's container.
 */
package com.jalroria.android.rwplugin.view;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.ContentSpinnerAdapter;
import com.jalroria.android.commonlibrary.db.LogWriter;
import com.jalroria.android.commonlibrary.util.TextSizeManager;
import com.jalroria.android.rwplugin.R;
import com.jalroria.android.rwplugin.dao.OrganizationSummarizeExecute;
import com.jalroria.android.rwplugin.dao.PlanQueryDao;
import data.model.ChartItem;
import data.model.CxmlInfo;
import data.model.WdTitle;
import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopItemView implements AdapterView.OnItemSelectedListener {

    private Context context;
    private TextView buttonText;
    private TextView spinnerMsText;
    private Spinner spinner;


    // 最外层的主体view
    private View rootView;

    // 图表渲染回调
    private ChartRenderer chartRenderer;
    private CxmlInfo summaryInfo;

    private ContentSpinnerAdapter spinnerAdapter;
    /**
     * loadSpinnerData replaces this list as a whole. It never holds the "全部" entry, which goes
     * only into the adapter.
     */
    private List<ContentValues> items = new ArrayList<ContentValues>();

    private OrganizationSummarizeExecute summarizeExecutor;
    private PlanQueryDao queryDao;
    private WdTitle titleItem;

    // 统计数量与合计
    private LinearLayout numTotalLayout;

    /**
     * 页面中标题部分的view，由一个按钮与一个下拉框组成
     */
    public TopItemView(Context context, CxmlInfo info, WdTitle item) {

        this.context = context;
        titleItem = item;
        summaryInfo = info;

        summarizeExecutor = new OrganizationSummarizeExecute();
        queryDao = new PlanQueryDao();
        // The DAO and executor are created first, because initViews ends in refresh, which may
        // query through both.
        initViews();
    }

    /**
     * 初始化各个view
     */
    private void initViews() {
        rootView = createTopView();

        buttonText = (TextView) rootView.findViewById(R.id.child_top_bt_item);
        TextSizeManager.getInstance().setTextSize21sp(buttonText, context);
        spinnerMsText = (TextView) rootView.findViewById(R.id.child_top_spinner_ms_item);
        TextSizeManager.getInstance().setTextSize21sp(spinnerMsText, context);
        spinner = (Spinner) rootView.findViewById(R.id.child_top_spinner_item);

        // 统计数量 合计
        numTotalLayout = (LinearLayout) rootView.findViewById(R.id.num_total_linear);

        refresh();
    }

    /**
     * 根据风格选择如何创建view
     */
    private View createTopView() {
        View topView = null;
        // Style 1 uses the horizontal header, style 2 the vertical one, and styles 3 and 4 share
        // the page header layout.
        int styleCode = context.getResources().getInteger(R.integer.rw_ui_style);
        switch (styleCode) {
            case 1:
                topView = View.inflate(context, R.layout.layout_child_main_horizontal_item_top, null);
                break;

            case 2:
                topView = View.inflate(context, R.layout.layout_child_main_vertical_item_top, null);
                break;

            case 3:
                topView = View.inflate(context, R.layout.layout_child_main_page_item_top, null);
                break;

            case 4:
                topView = View.inflate(context, R.layout.layout_child_main_page_item_top, null);
                break;
        }
        return topView;
    }

    /**
     * 提取spinner中的数据，并加载到spinner当中
     */
    private void loadSpinnerData() {

        // Two sources are combined: distinct values for this page's own CxmlInfo, and distinct
        // values for each CxmlInfo built from the rows queried for the title. mergeCodes joins
        // them into items.
        List<ContentValues> summaryValues = queryDao.queryDistinctValues(summaryInfo);

        // 根据标题查到下拉框的数据
        List<ContentValues> titleItems = queryDao.queryByTask(titleItem);
        ContentValues addAllValues = queryDao.queryItemAddAll(titleItem);

        List<ContentValues> cxmlmcItems = new ArrayList<ContentValues>();
        if (titleItems != null && titleItems.size() > 0) {
            for (ContentValues obj : titleItems) {
                // 根据标题获取cxml的信息
                CxmlInfo cxmlInfo = new CxmlInfo().fromValues(obj);
                List<ContentValues> values = queryDao.queryDistinctValues(cxmlInfo);
                cxmlmcItems.addAll(values);
            }
        }

        // 将不同的数据集组合成一个
        items = summarizeExecutor.mergeCodes(summaryValues, cxmlmcItems);

        spinnerAdapter = new ContentSpinnerAdapter(context);
        // With two or more entries the spinner is enabled. If ITEM_ADD_ALL is also "1", a "全部"
        // entry with code "0" goes in first and shifts every real entry down one position, so
        // three merged entries become four with 全部 at position 0. With zero or one entry the
        // spinner is disabled and no 全部 is added.
        if (items.size() > 1) {
            if (addAllValues.getAsString("ITEM_ADD_ALL").equals("1")) {

                ContentValues cvTotal = new ContentValues();
                cvTotal.put("CXMLDM", "0");
                cvTotal.put("CXMLMC", "全部");
                spinnerAdapter.add(cvTotal);
            }
            spinner.setClickable(true);
            spinner.setEnabled(true);
        } else {
            spinner.setClickable(false);
            spinner.setEnabled(false);

        }


        for (ContentValues item : items) {
            spinnerAdapter.add(item);
        }

        // 将计算后的数据装入到spinner当中
        spinner.setAdapter(spinnerAdapter);
        // Selections reported by the spinner, the initial one included, reach onItemSelected
        // below.
        spinner.setOnItemSelectedListener(this);
    }

    public View getRootView() {
        return rootView;
    }

    public void setChartRenderer(ChartRenderer renderer) {
        this.chartRenderer = renderer;
    }

    public ChartRenderer getChartRenderer() {
        return chartRenderer;
    }

    /**
     * Texts are always reset. Adapter and listener are attached only when the StringUtils.equals check
     * on getSfall and "1" passes; otherwise onItemSelected is never called and no chart is drawn.
     */
    public void refresh() {
        String showAll = summaryInfo.getSfall();


        buttonText.setText(summaryInfo.getBtmc());
        spinnerMsText.setText(summaryInfo.getCxmc());

        if (StringUtils.equals(showAll, "1")) {
            loadSpinnerData();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // 获取选中的项的结果集
        ContentValues select = spinnerAdapter.getItem(position);

        // 获取子view要显示的内容
        List<ContentValues> detailRows = queryDao.queryByBtxh(summaryInfo.getBtxh());
        List<ChartItem> chartItems = summarizeExecutor.toDetailList(detailRows);
        // Built from the whole adapter rather than from the selection.
        List<Map<String, String>> dataList = summarizeExecutor.toMapList(spinnerAdapter);

        // 调用渲染类渲染
        getChartRenderer().drawChart(numTotalLayout, chartItems, select, dataList);

        // 记录日志
        try {
            // The log call sits in a try block because an entry without CXMLMC makes get return
            // null and toString throw.
            LogWriter.writeLogFromPrefs(select.get("CXMLMC").toString(), false, "", "进度统计Spinner选择事件");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
