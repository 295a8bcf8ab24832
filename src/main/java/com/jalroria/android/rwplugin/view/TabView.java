/*
 * Builds a horizontal tab strip with an indicator view below it, styled from XML attributes. The
 * constructor reads colours and text sizes, then initView creates the tab container and the
 * indicator. setTabs or setTabList fill the container, and selectTab recolours every tab, slides
 * the indicator and reports the choice to the listener. Indicator width and offsets come from the
 * view's width divided by the tab count, so they only mean something after layout; onSizeChanged
 * recomputes them and reselects the current tab. The listener must be set before any tab is
 * selected, because selectTab calls it unconditionally.
 */
package com.jalroria.android.rwplugin.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.logging.LogUtil;
import com.jalroria.android.commonlibrary.changeskin.SkinManager;
import com.jalroria.android.commonlibrary.util.TextSizeManager;
import com.jalroria.android.rwplugin.R;

import data.model.WdTitle;

import java.util.ArrayList;
import java.util.List;

public class TabView extends LinearLayout{

    public static int MODE_LINE = 0;
    public static int MODE_BUTTON = 1;
    /**
     * Recomputed by updateIndicatorWidth; each is half of one tab's share of the width.
     */
    private int paddingLeft,paddingRight;
    private Context context;
    /**
     * Filled only by setTabList; setTabs empties the container but neither clears nor adds to this
     * list.
     */
    List<TextView> tabViews;
    private int unselectedColor = Color.parseColor("#444444");
    private int selectedTextColor = Color.parseColor("#0084ff");
    /**
     * When set, this replaces selectedTextColor on the selected tab.
     */
    private ColorStateList selectedColor = null;
    private LinearLayout tabContainer;
    private View indicator;
    private View bottomLine;
    private int indicatorColor = Color.parseColor("#0084ff");
    private Drawable indicatorDrawable = null;
    private int indicatorWidth;
    private int tabCount;
    TabItemClickListener tabClickListener;
    /**
     * MODE_LINE gives the indicator a height of 3 px; MODE_BUTTON gives it 0 px and puts a button
     * background on the selected tab instead.
     */
    private int showMode = MODE_LINE;
    private int selectedIndex = 0;
    /**
     * Pixel sizes from attributes; each stays 0 when its attribute is absent, and a customTextSize
     * of 0 hands sizing to TextSizeManager.
     */
    private float textSize,customTextSize,bigTextSize,middleTextSize;
    public TabView(Context context){
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs){
        this(context, attrs,0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs,defStyleAttr);
        tabViews = new ArrayList<>();
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabView, defStyleAttr, 0);
        int n = a.getIndexCount();
        // getIndexCount and getIndex visit only the attributes actually set, so fields whose
        // attribute is absent keep their initial values.
        for(int i = 0; i < n; i++){
            int attr = a.getIndex(i);
            switch(attr){
                case R.styleable.TabView_selectedTextColor: //当前被选中的Tab文本颜色，默认为"#0084ff"
                    selectedTextColor = a.getColor(attr, Color.parseColor("#0084ff"));
                    break;
                case R.styleable.TabView_unselectedTextColor: //Tab文本的颜色，默认为"#444444"
                    unselectedColor = a.getColor(attr, Color.parseColor("#444444"));
                    break;
                case R.styleable.TabView_indicatorColor: //指示器的颜色，默认为"#0084ff"
                    indicatorColor = a.getColor(attr, Color.parseColor("#0084ff"));
                    break;
                case R.styleable.TabView_tabTextSize:
                    textSize = a.getDimensionPixelSize(attr, R.dimen.common_text_size_21sp);
                    break;
                case R.styleable.TabView_customTextSize:
                    customTextSize = a.getDimensionPixelSize(attr,R.dimen.common_text_size_21sp_custom);
                    break;

                case R.styleable.TabView_middleTextSize:
                    middleTextSize= a.getDimensionPixelSize(attr, R.dimen.common_text_size_21sp_middle);
                    break;

                case R.styleable.TabView_bigTextSize:
                    bigTextSize =  a.getDimensionPixelSize(attr, R.dimen.common_text_size_21sp_big);
                    break;
            }
        }
        this.setOrientation(LinearLayout.VERTICAL);
        initView();
        a.recycle();


    }

    private void initView(){
        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(HORIZONTAL);
        tabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(tabContainer);

        indicator = new View(getContext());
        // The constructor calls this before any setter can run, so indicatorDrawable is still null
        // here and the indicator starts with indicatorColor; a drawable set later appears on the
        // next selectTab.
        if(indicatorDrawable != null){
            indicator.setBackground(indicatorDrawable);
        } else{
            indicator.setBackgroundColor(indicatorColor);
        }
        updateIndicatorLayout();
        updateIndicatorWidth();
        addView(indicator);
        bottomLine = new View(getContext());
        if(indicatorDrawable != null){
            bottomLine.setBackground(indicatorDrawable);
        } else{
            bottomLine.setBackgroundColor(indicatorColor);
        }
        bottomLine.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
    }

    private void updateIndicatorLayout(){
        if(showMode == MODE_LINE){
            indicator.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 3));
        } else{
            indicator.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
    }

    /**
     * Before the first layout getWidth() is 0, so all three values become 0 until onSizeChanged
     * calls this again. Example: width 1080 with 3 tabs gives 1080/3/2 = 180 for the indicator
     * width and both paddings; integer division drops remainders, so width 1000 with 3 tabs gives
     * 333/2 = 166.
     */
    final void updateIndicatorWidth(){

        tabCount = tabContainer.getChildCount();
        ViewGroup.LayoutParams lp = indicator.getLayoutParams();
        // With no tabs the indicator collapses to zero width, while the paddings keep their
        // previous values.
        if(tabCount <= 0){
            lp.width = 0;
        } else{
            paddingLeft = getWidth() / tabCount/2;
            paddingRight = getWidth() / tabCount/2;
            indicatorWidth = getWidth() / tabCount/2;
            lp.width = indicatorWidth;
        }
        LogUtil.debug("移动距离PaddingLeft-->",""+paddingLeft);
        LogUtil.debug("移动距离paddingRight-->",""+paddingRight);
        LogUtil.debug("移动距离indicatorWidth-->",""+indicatorWidth);
        indicator.setPadding(paddingLeft,0,paddingRight,0);
        indicator.setLayoutParams(lp);
    }

    public void selectTab(int index, boolean isAnim){

        // The count is re-read so that a call made right after the tabs change sees the current
        // number. An index outside 0..count-1, which includes every index when there are no tabs,
        // does nothing and fires no listener.
        tabCount = tabContainer.getChildCount();
        if(index >= 0 && index < tabCount){
            for(int i = 0; i < tabCount; i++){
                View item = tabContainer.getChildAt(i);
                // setTabs adds TextViews directly, while setTabList wraps each one in a
                // LinearLayout whose first child is the TextView.
                TextView tab = item instanceof TextView ? (TextView)item : (TextView)((LinearLayout)item).getChildAt(0);
                if(i == index){
                    tab.setTextColor(selectedTextColor);
                    // Padding is set again after the background because assigning a background
                    // drawable can replace the view's padding with the drawable's own.
                    if(showMode == MODE_BUTTON){
                        tab.setBackground(context.getResources().getDrawable(R.drawable.common_button_bg));
                        int paddingV = getResources().getDimensionPixelOffset(R.dimen.common_space_10dp);
                        int paddingH = getResources().getDimensionPixelOffset(R.dimen.common_space_20dp);
                        SkinManager.getInstance().setSkinAttribute(tab, "background", "common_button_bg");
                        tab.setPadding(paddingH, paddingV, paddingH, paddingV);
                    }
                    if(selectedColor != null){
                        tab.setTextColor(selectedColor);
                    }
                    if(indicatorDrawable != null){
                        indicator.setBackground(indicatorDrawable);
                    } else{
                        indicator.setBackgroundColor(indicatorColor);
                    }
                    if(indicatorDrawable != null){
                        bottomLine.setBackground(indicatorDrawable);
                    } else{
                        bottomLine.setBackgroundColor(indicatorColor);
                    }
                } else{
                    tab.setTextColor(unselectedColor);
                    if(showMode == MODE_BUTTON){
                        tab.setBackgroundColor(Color.TRANSPARENT);
                        int paddingV = getResources().getDimensionPixelOffset(R.dimen.common_space_10dp);
                        int paddingH = getResources().getDimensionPixelOffset(R.dimen.common_space_20dp);
                        tab.setPadding(paddingH, paddingV, paddingH, paddingV);
                    }
                    bottomLine.setBackgroundColor(indicatorColor);
                    if(indicatorDrawable != null){
                        indicator.setBackground(indicatorDrawable);
                    } else{
                        indicator.setBackgroundColor(indicatorColor);
                    }
                    if(indicatorDrawable != null){
                        bottomLine.setBackground(indicatorDrawable);
                    } else{
                        bottomLine.setBackgroundColor(indicatorColor);
                    }

                }
            }
            // Each tab slot spans 2 * indicatorWidth, so the indicator moves to the slot's start
            // plus a quarter slot. With indicatorWidth and paddingLeft both 180, tab 1 lands at
            // 180*1*2 + 90 = 450.
            ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "x", indicatorWidth * index * 2 + paddingLeft/2);
            if(isAnim){
                animator.setDuration(200).start();
            } else{
                // A zero-duration animation jumps straight to the target; onSizeChanged and
                // setTabs use this path.
                animator.setDuration(0).start();
            }
            this.selectedIndex = index;
            // Fires on every successful selection, including the programmatic ones from setTabs
            // and onSizeChanged, not only on user clicks.
            tabClickListener.onItemClick(tabContainer.getChildAt(index), index);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        // Width must be recomputed before reselecting, since selectTab positions the indicator
        // from indicatorWidth and paddingLeft.
        updateIndicatorWidth();
        selectTab(selectedIndex, false);
        invalidate();
    }

    /**
     * Only stored here; it takes effect on the next selectTab.
     */
    public void setIndicatorDrawable(Drawable indicatorDrawable){
        this.indicatorDrawable = indicatorDrawable;
    }

    public void setOnTabsItemClickListener(TabItemClickListener listener){
        this.tabClickListener = listener;
    }

    /**
     * 设置被选择Tab文本的颜色选择器
     */
    public void setSelectedColor(ColorStateList colors){
        this.selectedColor = colors;
    }

    /**
     * Only the indicator height changes now. Tab backgrounds follow the new mode on the next
     * selectTab, and setTabList reads the mode for alignment, so the mode must be set before
     * setTabList for that alignment to apply.
     */
    public void setShowMode(int showMode){
        this.showMode = showMode;
        updateIndicatorLayout();
    }

    /**
     * 设置Tab
     */
    public void setTabList(List<WdTitle> titles){
        // Both the container and tabViews are emptied first, so an empty list leaves no tabs and
        // returns without posting anything.
        tabContainer.removeAllViews();
        tabViews.clear();
        if(titles.size() == 0) return;
        for(final WdTitle wd: titles){
            LinearLayout llContainer = new LinearLayout(context);
            // Zero width with weight 1 gives each wrapper an equal share of the row.
            llContainer.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f));
            llContainer.setOrientation(LinearLayout.HORIZONTAL);
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            // A customTextSize of 0 means the attribute was absent, so the three attribute sizes
            // go to TextSizeManager; otherwise the fixed custom size replaces textSize.
            if (customTextSize==0){
                TextSizeManager.getInstance().setTextSize(textView,textSize,middleTextSize,bigTextSize);
            }else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,customTextSize);
            }

            tabViews.add(textView);
            textView.setText(wd.getWdmc());
            textView.setClickable(true);
            int paddingV = getResources().getDimensionPixelOffset(R.dimen.common_space_10dp);
            int paddingH = getResources().getDimensionPixelOffset(R.dimen.common_space_20dp);
            textView.setPadding(paddingH, paddingV, paddingH, paddingV);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin=10;
            lp.rightMargin=10;
            textView.setLayoutParams(lp);
            // indexOf uses equals, so a title equal to an earlier entry gets that earlier position
            // as its id.
            textView.setId(titles.indexOf(wd));
            textView.setTag(wd);
            textView.setOnClickListener(new TabIdClickListener(this));
            llContainer.addView(textView);
            // With exactly two buttons, the first sits at the right edge of its half and the
            // second at the left edge of its half, so the pair meets in the middle.
            if (showMode == MODE_BUTTON) {
                if (titles.size() == 2) {
                    if (titles.indexOf(wd) == 0) {
                        llContainer.setGravity(Gravity.RIGHT);
                    } else {
                        llContainer.setGravity(Gravity.LEFT);
                    }
                } else {
                    llContainer.setGravity(Gravity.CENTER_HORIZONTAL);
                }
            } else {
                llContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            tabContainer.addView(llContainer);
            tabContainer.setGravity(Gravity.CENTER);

        }

        // Posted to the view's queue, so it runs on the UI thread after this method returns and
        // all new tabs have been added.
        post(new TabDelayedRefreshRunnable(this));


    }

    /**
     * 设置Tab
     */
    public void setTabs(String... tabs){
        tabContainer.removeAllViews();
        // A null array leaves the strip empty; a zero-length array falls through to selectTab(0),
        // which then does nothing.
        if(tabs == null) return;
        for(int i = 0; i < tabs.length; i++){
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            if (customTextSize==0){
                TextSizeManager.getInstance().setTextSize(textView,textSize,middleTextSize,bigTextSize);
            }else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,customTextSize);
            }
            textView.setText(tabs[i]);
            textView.setClickable(true);
            // Unlike in setTabList, each tab here carries its index as tag, has a raw 10 px
            // vertical padding, and gets no wrapper or weight.
            textView.setPadding(0, 10, 0, 10);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            textView.setTag(i);
            textView.setOnClickListener(new TabClickListener(this));
            tabContainer.addView(textView);

        }

        // Selects the first tab at once, which calls the click listener, so the listener must
        // already be set. While the width is still 0, the indicator goes to x 0 until
        // onSizeChanged repositions it.
        selectTab(0, false);
        post(new TabRefreshRunnable(this));

    }

    /**
     * Applied to the tabs only on the next selectTab.
     */
    public void setUnSelectColor(int color){
        this.unselectedColor = color;
    }
}
