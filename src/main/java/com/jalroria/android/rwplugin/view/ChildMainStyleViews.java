/*
 * Builds MPAndroidChart line, pie and bar chart data, plus a table row view, from a list of
 * ChartItem objects. Each item is paired by position with a value string in ssList. Each
 * create*Data method walks the items, looks up each value at the item's index, and turns it into
 * chart entries, x labels and colors. The matching setup*Chart method then styles a chart and
 * attaches that data. The line pair shares state: createLineData raises the maxValue field and
 * setupLineChart reads it for the y axis ceiling, so createLineData must run first on the same
 * instance.
 */
package com.jalroria.android.rwplugin.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.jalroria.android.commonlibrary.changeskin.SkinManager;
import com.jalroria.android.commonlibrary.util.TextSizeManager;
import com.jalroria.android.rwplugin.R;

import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import app.logging.LogUtil;
import data.model.ChartItem;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/*
* 功    能：初始化统计图表
**************************************************************************************************/
public class ChildMainStyleViews {
    /**
     * Used to inflate layouts and to resolve colors, drawables and dimensions for every view and
     * chart built here.
     */
    private Context context;
    /**
     * Highest line value recorded by createLineData on this instance. It starts at 0 and is only
     * ever raised, never reset, so it keeps growing across calls, and negative values never lower
     * it.
     */
    private float maxValue;
    

    public enum CHART_TYPE {
        LINE_CHART, PIE_CHART, BAR_CHART, FORM_CHART
    }

    public ChildMainStyleViews(Context context) {
        this.context = context;
    }

    //淡入、放大并平移的入场动画
    public static void animateIn(View view) {
        // All five animators play together for 3000 ms. The view starts transparent, at zero size
        // and 200 px right of and below its laid-out position, and ends opaque, full size and in
        // place.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);

        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 200f, 0f);

        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 200f, 0f);
        animatorSet.play(scaleX).with(scaleY).with(alpha).with(translationX).with(translationY);
        animatorSet.setDuration(3000);
        // The listener is handed the view itself and is added before start(), so it is already
        // registered when the set begins.
        animatorSet.addListener(new ViewShowOnStartListener(view));
        animatorSet.start();
    }

    /**
     * 功能：创建表格
     */
    public View createTableItemView(String sign, ChartItem hzData, String txtData) {
        // The row is inflated with no parent, so the caller has to add it to a container. The skin
        // is applied before the text colors are set, so the colors set below replace any text
        // color the skin gave these views.
        View view = View.inflate(context, R.layout.layout_child_main_table_item, null);
        //设置不同TextView的样式
        SkinManager.getInstance().applySkin(view);
        ImageView image = (ImageView) view.findViewById(R.id.child_main_image_sign_item);
        TextView msText = (TextView) view.findViewById(R.id.child_main_ms_text_item);
        TextView summarizeText = (TextView) view.findViewById(R.id.child_main_summarize_item);
        TextView dwText = (TextView) view.findViewById(R.id.child_main_dw_text_item);
        // StringUtils.equals is null-safe, so a null sign counts as not "0" and hides the image.
        if (StringUtils.equals(sign, "0")) {
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and
        // nothing here catches it. A blank or null colour gives blue for all three texts instead.
        if (StringUtils.isNotBlank(hzData.getColour())) {
            msText.setTextColor(Color.parseColor(hzData.getColour()));
            dwText.setTextColor(Color.parseColor(hzData.getColour()));
            summarizeText.setTextColor(Color.parseColor(hzData.getColour()));
        } else {
            msText.setTextColor(Color.BLUE);
            dwText.setTextColor(Color.BLUE);
            summarizeText.setTextColor(Color.BLUE);
        }

        msText.setText(hzData.getHzmc());
        dwText.setText(hzData.getJldw());
        summarizeText.setText(txtData);
        return view;
    }

    /**
     * ssList must hold at least as many values as hzItemData, matched by position. values only
     * supplies the dataset label, under the key CXMLMC.
     */
    public LineData createLineData(List<ChartItem> hzItemData, LinkedList<String> ssList, final List<Map<String, String>> nodeList, ContentValues values) {
        String dw = "";
        String chartTitle = values.getAsString("CXMLMC");

        ArrayList<String> xVals = new ArrayList<>();

        ArrayList<Entry> yVals = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        for (ChartItem hzData : hzItemData) {
            String mc = hzData.getHzmc();
            // dw is overwritten on every pass, so the unit handed to the value formatter is the
            // last item's unit.
            dw = hzData.getJldw();
            String themeColor = hzData.getColour();
            // indexOf finds the first item equal to hzData, so items that are equal share one
            // position, one value and one x index.
            String sz = ssList.get(hzItemData.indexOf(hzData));
            xVals.add(mc);
            // There is no blank or null guard here, so a null, empty or non-numeric value throws
            // and aborts the whole build. Example: values 12, 40.5 and 7 leave maxValue at 40.5 if
            // it was lower before.
            if (Float.valueOf(sz) > maxValue) {
                maxValue = Float.valueOf(sz);
            }
            LogUtil.debug("统计名称", "**********" + mc);
            float value = Float.parseFloat(sz);
            LogUtil.debug("测量值-->线型图", sz);
            // Entry takes the value first and the x index second, so each point sits under the
            // label added to xVals at the same position.
            yVals.add(new Entry(value, hzItemData.indexOf(hzData)));

            if (StringUtils.isBlank(themeColor)) {
                colors.add(Color.BLUE);
            } else {
                colors.add(Color.parseColor(themeColor));
            }
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yVals, chartTitle);

        // Points are joined by a cubic Bezier curve. Highlighting is disabled and its crosshair
        // lines and color are suppressed, so touching the chart marks no point.
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setColor(context.getResources().getColor(R.color.gray_color));
        set1.setCircleColor(context.getResources().getColor(R.color.button_style_background_color));
        set1.setHighLightColor(Color.TRANSPARENT);

        set1.setDrawHorizontalHighlightIndicator(false);

        set1.setDrawVerticalHighlightIndicator(false);

        set1.setLineWidth(2f);
        set1.setValueTextSize(9f);
        set1.setHighlightEnabled(false);
        set1.setDrawFilled(true);
        // The drawable fill is used only from API 18 (JELLY_BEAN_MR2) upward. Older devices get a
        // flat light fill color instead.
        if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.line_chart_ground);
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(context.getResources().getColor(R.color.light));
        }
        set1.setValueFormatter(new SuffixValueFormatter(this, dw));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets
        // create a data object with the datasets

        LineData data = new LineData(xVals, dataSets);
        return data;
    }

    /**
     * The title row is rebuilt from scratch: it is emptied, then one item per ChartItem is added
     * with zero width and weight 1, so all items share the row width equally.
     */
    public PieData createPieData(LinearLayout titleLayout, List<ChartItem> hzItemData, LinkedList<String> ssList, final List<Map<String, String>> nodeList, ContentValues values) {
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        titleLayout.removeAllViews();
        // Running total of all parsed values, negatives included, used by the small-slice check
        // below. Because it is a long, each value must be a whole number.
        long sum = 0;
        for (ChartItem hzData : hzItemData) {
            // Each item is wrapped in its own try, so a failing item only prints its stack trace
            // and the remaining items are still built.
            try {
                String mc = hzData.getHzmc();
                String dw = hzData.getJldw();
                String themeColor = hzData.getColour();
                String sz = ssList.get(hzItemData.indexOf(hzData));

                // Null, empty and the literal text null all count as zero. StringUtils.equals is
                // null-safe, so a null value reaches the last check without throwing.
                if (StringUtils.equals("", sz) || StringUtils.equals("null", sz) || sz == null) {
                    sz = "0";
                }
                // Long.valueOf rejects decimals such as 2.5 with NumberFormatException. Because
                // this runs before the row view is inflated, such an item adds nothing to the
                // title row, the sum or the chart.
                sum += Long.valueOf(sz);
                View item = View.inflate(context, R.layout.statistic_item_layout, null);
                CircleImageView color_view = (CircleImageView) item.findViewById(R.id.color_view);
                TextView total_num = (TextView) item.findViewById(R.id.total_num);
                TextView title_text = (TextView) item.findViewById(R.id.title_text);

                //设置不同TextView的样式
                TextSizeManager.getInstance().setTextSize27sp(total_num, context);
                TextSizeManager.getInstance().setTextSize14sp(title_text, context);

                total_num.setText(sz);
                title_text.setText(mc);
                // The row item is added before its colour is parsed. A bad colour string therefore
                // throws after the item is shown, and the item stays in the row with its texts but
                // with no slice.
                titleLayout.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

                if (StringUtils.isBlank(themeColor)) {
                    color_view.setCircle_color(Color.BLUE);
                    title_text.setTextColor(Color.BLUE);
                    total_num.setTextColor(Color.BLUE);
                } else {
                    color_view.setCircle_color(Color.parseColor(themeColor));
                    title_text.setTextColor(Color.parseColor(themeColor));
                    total_num.setTextColor(Color.parseColor(themeColor));
                }

                // Zero items stay in the title row but get no slice. colors is filled only here,
                // so it stays aligned with yVals, and each slice's x index is its label's in xVals.
                if (Long.valueOf(sz) > 0) {
                    // Negative values also fail the check above, so they count toward sum but get
                    // no slice. Each label reads name, " : ", value and unit.
                    xVals.add(mc + " : " + sz + dw);
                    yVals.add(new Entry(Float.parseFloat(sz), yVals.size()));

                    if (StringUtils.isBlank(themeColor)) {
                        colors.add(Color.BLUE);
                    } else {
                        colors.add(Color.parseColor(themeColor));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //占比不足0.5%的扇区略微放大，保证其可见
        for (Entry entry : yVals) {
            // With sum 1000, an entry whose getVal() is 3 gives 0.3, which is below 0.5, so it is
            // replaced by 3 + 5 = 8. Float division never throws: a sum of 0 gives an infinite or
            // NaN ratio and no change. set() keeps the list size, so replacing inside the for-each
            // does not throw ConcurrentModificationException.
            if (entry.getVal() / sum * 100f < 0.5f) {
                yVals.set(yVals.indexOf(entry), new Entry((float) (entry.getVal() + sum * 0.005d), yVals.indexOf(entry)));
            }
        }
        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(20f);

        dataSet.setColors(colors);
        dataSet.setValueTextSize(14f);
        // Slice values are drawn in a transparent color, so the percentages from PercentFormatter
        // are formatted but do not show on the slices.
        dataSet.setValueTextColor(Color.TRANSPARENT);
        dataSet.setHighlightEnabled(false);

        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());

        return data;
    }

    /**
     * 功能：初始化饼图
     */
    public void setupPieChart(PieChart mChart, PieData pieData, String title, String description) {
        mChart.setTransparentCircleAlpha(110); //设置PieChart内部圆环的透明度(0-255)
        mChart.setExtraOffsets(10f, 20f, 10f, 20f);

        mChart.setHoleRadius(60f); // 半径

        mChart.setTransparentCircleRadius(65f); // 半透明圈
        mChart.setDescription(description);

        mChart.setDrawHoleEnabled(true);//设置饼图中间是否有洞
        // An angle of 270 puts the start of the first slice at the top, since chart angles run
        // clockwise from the right.
        mChart.setRotationAngle(270); // 初始旋转角度

        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true); // 可以手动旋转

        // display percentage values
        mChart.setUsePercentValues(true);  //显示成百分比


        mChart.setDrawCenterText(true);  //饼状图中间可以添加文字

        mChart.setCenterText(title);//饼状图中间的文字

        mChart.setCenterTextColor(Color.GRAY);

        mChart.setData(pieData);

        Legend mLegend = mChart.getLegend();  //设置比例图
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        mLegend.setXEntrySpace(30f);
        mLegend.setYEntrySpace(10f);

        mLegend.setTextColor(Color.RED);

        mLegend.setEnabled(false);

        // Two animations overlap here: the chart's own 5000 ms reveal on both axes, and the 3000
        // ms fade, scale and slide of the whole view from animateIn.
        mChart.animateXY(5000, 5000);
        animateIn(mChart);

    }

    /**
     * 功能：初始化折线图
     */

    public void setupLineChart(LineChart mChart, LineData lineData, String description) {
        //设置图表的描述
        mChart.setDescription(description);

        mChart.setNoDataTextDescription("如果传入数据为空，显示该数据");

        //设置背景表格是否显示
        mChart.setDrawGridBackground(false);

        mChart.setGridBackgroundColor(Color.CYAN);

        mChart.setTouchEnabled(true);

        mChart.setScaleEnabled(false);//设置是否可以缩放

        mChart.setDragEnabled(true);//设置可以拖动图表

        mChart.setPinchZoom(false);

        ChartMarkerView mv = new ChartMarkerView(context, R.layout.custom_marker_view);

        mChart.setMarkerView(mv);//设置图表标记

        // lineData is expected to come from createLineData on this same instance, because the axis
        // maximum below reads the maxValue that call recorded.
        mChart.setData(lineData);

        mChart.animateX(3000, Easing.EasingOption.EaseInCubic);

        XAxis xAxis = mChart.getXAxis();

        xAxis.setTextSize(10f);

        xAxis.setGridColor(Color.GRAY);

        xAxis.setDrawGridLines(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setTextColor(Color.GRAY);

        xAxis.setAvoidFirstLastClipping(true);

        YAxis leftAxis = mChart.getAxisLeft();//获取y轴左边的属性

        leftAxis.removeAllLimitLines();

        // This leaves headroom of one fifth plus 10 above the highest value. With maxValue 50 the
        // axis runs to 50 + 10 + 10 = 70; with nothing recorded it runs to 10.
        leftAxis.setAxisMaxValue(maxValue + (maxValue / 5) + 10);

        leftAxis.setAxisMinValue(0f);

        // A space length of 0 leaves no gaps between the 10-unit dashes of the grid lines.
        leftAxis.enableGridDashedLine(10f, 0f, 0f);

        leftAxis.setDrawZeroLine(true);

        leftAxis.setDrawAxisLine(false);

        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = mChart.getAxisRight();//获取y轴右边的属性

        rightAxis.setDrawAxisLine(true);

        rightAxis.setDrawGridLines(false);

        // The right axis stays enabled, but its labels are transparent and its line is turned off
        // below, so nothing of it is visible.
        rightAxis.setTextColor(Color.TRANSPARENT);

        rightAxis.setDrawAxisLine(false);

        Legend legend = mChart.getLegend();

        legend.setForm(Legend.LegendForm.LINE);

        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);

        // This later setForm call replaces the LINE form set above, so the legend shows circles.
        legend.setForm(Legend.LegendForm.CIRCLE);

        legend.setFormSize(15f);

        legend.setTextColor(Color.BLUE);

    }


    /**
     * 功能：柱状图
     */
    public void setupBarChart(BarChart mChart, BarData barData, String description) {

        //设置图表带阴影：false（默认情况为setDrawBarShadow（false），不绘制阴影）
        mChart.setDrawBarShadow(false);
        //将值绘制到柱子之上
        mChart.setDrawValueAboveBar(true);

        mChart.setDescription(description);
        //最大数值：60

        mChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis seperately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        mChart.setDrawHighlightArrow(false);

        //获得X 轴

        XAxis xAxis = mChart.getXAxis();

        //设置X坐标轴的位置

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawGridLines(false);

        xAxis.setAvoidFirstLastClipping(false);

        xAxis.setDrawLabels(true);

        //左侧 y 轴

        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.setLabelCount(8, false);

        leftAxis.setPosition(YAxisLabelPosition.OUTSIDE_CHART);

        leftAxis.setSpaceTop(15f);

        leftAxis.setAxisMinValue(0f);

        //右侧 y 轴

        YAxis rightAxis = mChart.getAxisRight();

        rightAxis.setDrawGridLines(false);

        rightAxis.setLabelCount(8, false);

        rightAxis.setSpaceTop(15f);

        rightAxis.setAxisMinValue(0f);

        // When every value is 0 the y maximum is 0, so both axes get a fixed top of 4 to keep a
        // usable range. Otherwise the top is left to the chart, with 15% space above the tallest
        // bar.
        if (barData.getYMax() == 0) {
            leftAxis.setAxisMaxValue(4f);
            rightAxis.setAxisMaxValue(4f);
        }

        mChart.setData(barData);

    }

    public BarData createBarData(List<ChartItem> hzItemData, LinkedList<String> ssList, final List<Map<String, String>> nodeList, ContentValues values) {

        String chartTitle = values.getAsString("CXMLMC");

        String dw = "";

        ArrayList<String> xVals = new ArrayList<>();

        ArrayList<BarEntry> yVals = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        for (ChartItem hzData : hzItemData) {
            String mc = hzData.getHzmc();
            dw = hzData.getJldw();
            String themeColor = hzData.getColour();
            // Values are paired with items by position, as for the line chart. Only null is turned
            // into 0 here, so an empty or non-numeric string makes Float.parseFloat throw and
            // aborts the build.
            String sz = ssList.get(hzItemData.indexOf(hzData));
            if (sz == null) {
                sz = "0";
            }

            LogUtil.debug("测量值-->柱状图", sz);

            xVals.add(mc);
            float value = Float.parseFloat(sz);
            // BarEntry takes the value first and the x index second, so each bar lines up with the
            // label added at the same position.
            yVals.add(new BarEntry(value, hzItemData.indexOf(hzData)));
            if (StringUtils.isBlank(themeColor)) {
                colors.add(Color.BLUE);
            } else {
                colors.add(Color.parseColor(themeColor));
            }

        }
        BarDataSet set1 = new BarDataSet(yVals, chartTitle);
        set1.setBarSpacePercent(20f);

        // Per-item colors are applied one per bar, in item order, with blue for a blank colour.
        set1.setColors(colors);

        set1.setHighLightAlpha(50);

        set1.setHighLightColor(Color.RED);

        set1.setHighlightEnabled(true);

        set1.setValueTextColor(Color.BLACK);

        set1.setValueTextSize(15f);

        // The formatter receives this object and the unit of the last item, since dw is
        // overwritten on each pass.
        set1.setValueFormatter(new SuffixAxisFormatter(this, dw));


        BarData data = new BarData(xVals, set1);

        // This replaces the 15 sp value text size set on the dataset above, because BarData
        // applies its size to every dataset it holds.
        data.setValueTextSize(20f);

        return data;
    }


}
