/*
 * Lays out a row of statistic blocks, one per map in the page data, each with an equal share of
 * the width. Every block asks its StatsTask for a value, passing the block's child index.
 * showProgress later writes the answer into the child at that index and hides its progress bar.
 * Block taps go through BlockClickListener, which reads this view's access checker, context and
 * click listener. Each instance adds its task to a static list shared by all instances, which
 * cancelAllTasks stops and empties. With no page data, a single "no data" block is shown instead.
 */
package com.jalroria.android.rwplugin.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ui.view.ProgressView;
import com.jalroria.android.commonlibrary.changeskin.SkinManager;
import com.jalroria.android.commonlibrary.db.DbStateUtil;
import com.jalroria.android.commonlibrary.util.TextSizeManager;
import com.jalroria.android.commonlibrary.util.UpdateStateChecker;
import com.jalroria.android.rwplugin.MyApplication;
import com.jalroria.android.rwplugin.R;
import org.apache.commons.lang3.StringUtils;
import ui.presenter.StatsTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SimpleStatisticsView implements ProgressView {

    Context context;

    private ArrayList<LinkedHashMap<String, String>> pageData;

    private LayoutInflater inflater;

    LinearLayout pageContainer;

    /**
     * Static, so it outlives single views. ensurePendingTasks creates it on first use, and each
     * constructed view adds one task to it.
     */
    private static List<StatsTask> pendingTasks;

    private StatsTask statsTask;

    private View rootView;

    /**
     * Read by BlockClickListener; a tap does anything only when its check() returns true.
     */
    UpdateStateChecker accessController;
    StatisticsClickListener clickListener;

    public SimpleStatisticsView(Context context, ArrayList<LinkedHashMap<String, String>> data) {

        pageData = data;
        this.context = context;

        accessController = new UpdateStateChecker(MyApplication.getPrefs(), context);
        // 确保任务列表已创建
        ensurePendingTasks();

        // The task must exist before loadPages, because each added block calls statsTask.query.
        statsTask = new StatsTask(this);

        initViews();

        loadPages();

    }

    /**
     * 处理简单统计view的点击
     */
    private void bindClick(TextView dataView, View itemView, LinkedHashMap<String, String> blockData) {
        itemView.setOnClickListener(
                new BlockClickListener(
                        this,
                        dataView,
                        blockData
                )
        );
    }

    /**
     * 取消简单统计的异步请求
     */
    public static void cancelTask(StatsTask statsTask) {

        // A null task is ignored. stop runs before release, and any exception from either is
        // printed rather than thrown.
        if (statsTask == null) return;
        try {
            statsTask.stop();
            statsTask.release();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加item的方法
     */
    private void addStatisticsItem(LinkedHashMap<String, String> statsMap, int index) {

        // 加载每个统计的item
        View item;
        if (SkinManager.useNewSkin) {
            // 使用新皮肤
            item = LayoutInflater.from(context).inflate(R.layout.simple_statistics_page_item_rk, null);
            CustomLinearLayout customLinearLayout = (CustomLinearLayout) item.findViewById(R.id.statistics_data_layout);
            ImageView icon = (ImageView) item.findViewById(R.id.simple_item_icon);
            // The BLOCK_BGCOLOR and BLOCK_ICON values are keys for skin drawables; a lookup that
            // returns null leaves the layout's own background or icon in place.
            Drawable bgColor = SkinManager.getInstance().getSkinDrawable(statsMap.get("BLOCK_BGCOLOR"));
            Drawable blockIcon = SkinManager.getInstance().getSkinDrawable(statsMap.get("BLOCK_ICON"));
            if (bgColor != null) {
                customLinearLayout.setBackground(bgColor);
            }
            if (blockIcon != null) {
                icon.setImageDrawable(blockIcon);
            }

        } else {
            // 使用原皮肤容器
            if (DbStateUtil.isTextSizeReset()) {
                // 重置字体，原皮肤中的子元素不随字体大小改变而改变
                item = LayoutInflater.from(context).inflate(R.layout.simple_statistics_page_item_reset_textsize, null);
            } else {
                // 原皮肤
                item = LayoutInflater.from(context).inflate(R.layout.simple_statistics_page_item, null);
            }

        }


        TextView dataView = (TextView) item.findViewById(R.id.statistics_data);
        TextView nameView = (TextView) item.findViewById(R.id.statistics_name);

        // As in addEmptyItem, sizes come from TextSizeManager only while the text size has not
        // been reset; otherwise the layout's sizes stand.
        if (!DbStateUtil.isTextSizeReset()) {
            // 非重置字体才设置字体
            TextSizeManager.getInstance().setTextSize27sp(dataView, context);
            TextSizeManager.getInstance().setTextSize18sp(nameView, context);
        }
        nameView.setText(statsMap.get("BLOCK_TITLE"));

        // The index is the child position this block is about to take, and showProgress uses it to
        // find the block again.
        statsTask.query(statsMap.get("BLOCK_STATISTICS"), index);

        // 绑定item的点击事件
        bindClick(dataView, item, statsMap);


        // Width 0 with weight 1 gives every block an equal share, e.g. three blocks each get a
        // third of the row.
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1.0f
                );

        pageContainer.addView(item, lp);

    }

    /**
     * 取消并清空所有未完成的统计任务
     */
    public static void cancelAllTasks() {
        try {
            // Before any view has been constructed the list is still null. The resulting exception
            // is caught and printed, so the call then does nothing.
            for (StatsTask task : pendingTasks) {
                cancelTask(task);
            }
            pendingTasks.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 确保任务列表已创建
     */
    private void ensurePendingTasks() {
        // Checked again under the class lock, so two constructors running at once still create
        // only one list.
        if (pendingTasks == null) {
            synchronized (SimpleStatisticsView.class) {
                if (pendingTasks == null) {
                    pendingTasks = new ArrayList<StatsTask>();
                }
            }
        }
    }

    private void initViews() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.simple_statistics_page, null, false);
        pageContainer = (LinearLayout) rootView.findViewById(R.id.simple_statistics_horizontal_linearLayout);
        pageContainer.removeAllViews();
    }

    /**
     * 添加当前页数据
     */
    private void loadPages() {

        // Registered before any query starts, so cancelAllTasks can stop this task too.
        pendingTasks.add(statsTask);

        // Cleared first, so child indices restart at 0 for the blocks added below.
        pageContainer.removeAllViews();

        rootView.removeCallbacks(new ClearLayoutRunnable(this));

        if (pageData.size() > 0) {

            for (LinkedHashMap<String, String> statsMap : pageData) {
                // getChildCount before each add equals the next position: the first map gets 0 and
                // the third gets 2.
                addStatisticsItem(statsMap, pageContainer.getChildCount());
            }
		} else {
            // 加载进度统计空数据
            addEmptyItem();


		}

    }

    /**
     * add a no statistics item
     */
    private void addEmptyItem() {

        // 封装空的统计块
        View item;
        if (SkinManager.useNewSkin) {
            // 使用新皮肤
            item = LayoutInflater.from(context).inflate(R.layout.simple_statistics_page_item_rk, null);

        } else {
            // 使用原皮肤容器
            if (DbStateUtil.isTextSizeReset()) {
                // 重置字体，原皮肤中的子元素不随字体大小改变而改变
                item = LayoutInflater.from(context).inflate(R.layout.simple_statistics_page_item_reset_textsize, null);
            } else {
                // 原皮肤
                item = LayoutInflater.from(context).inflate(R.layout.simple_statistics_page_item, null);
            }

        }

        TextView dataView = (TextView) item.findViewById(R.id.statistics_data);
        TextView nameView = (TextView) item.findViewById(R.id.statistics_name);
        if (!DbStateUtil.isTextSizeReset()) {
            // 非重置字体才设置字体
            TextSizeManager.getInstance().setTextSize27sp(dataView, context);
            TextSizeManager.getInstance().setTextSize18sp(nameView, context);
        }
        nameView.setText("暂无统计数据");
        // The empty block starts no query and gets no click listener; its value line stays hidden.
        dataView.setVisibility(View.GONE);

        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1.0f
                );

        pageContainer.addView(item, lp);
    }

    public View getRootView() {
        return rootView;
    }

    public void setClickListener(StatisticsClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 获取到统计数据后，显示数据，不显示ProgressBar的方法
     */
    @Override
    public void showProgress(String data, int index) {
        // The index must match a child added by loadPages; an index with no child gives a null
        // item, and the next lookup throws.
        View item = pageContainer.getChildAt(index);
        ProgressBar progressBar =
                (ProgressBar) item.findViewById(R.id.statistics_progress_bar);
        TextView dataView = (TextView) item.findViewById(R.id.statistics_data);
        // When the StringUtils.isNotBlank check on data fails, "0" is shown instead.
        if (StringUtils.isNotBlank(data)) {
            dataView.setText(data);
        } else {
            dataView.setText("0");
        }

        // The value is shown and the progress bar hidden together, replacing the loading state
        // with the result.
        dataView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

    }


}
