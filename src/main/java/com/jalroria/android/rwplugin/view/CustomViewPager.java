/*
 * Sizes a ViewPager to its tallest attached page and lets touch paging be switched off. onMeasure
 * measures each child with unbounded height and forces the pager to exactly the largest result.
 * setScrollable decides whether onTouchEvent and onInterceptTouchEvent hand events to the pager's
 * own handling.
 */
package com.jalroria.android.rwplugin.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomViewPager extends ViewPager{

    private int fixedHeight = 0;

    private boolean scrollable = true;

    private HashMap<Integer,View> pageViews = new LinkedHashMap<>();
    private int visibleCount;

    public CustomViewPager(Context context){
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs){
        super(context, attrs);

    }

    /**
     * The layout height is pinned to fixedHeight only when more page views are held than count; if
     * no params exist yet, MATCH_PARENT-wide params are created.
     */
    public void setVisibleCount(int count){
        visibleCount = count;
        if(pageViews.size() > count){
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fixedHeight);
            } else {
                layoutParams.height = fixedHeight;
            }
            setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        int height = 0;
        // Only pages currently attached as children count, e.g. children measuring 300 and 450 px
        // make the pager exactly 450 px tall.
        for(int i = 0; i < getChildCount(); i++){
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if(h > height) height = h;
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Consuming the event while disabled keeps it away from the pager's drag handling and
        // stops it falling through to parents.
        if(scrollable) return super.onTouchEvent(event);
        else return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        // When scrolling is off, a swipe is not taken from the pages to start a drag either.
        if(scrollable) return super.onInterceptTouchEvent(event);
        else return false;
    }

    public void setScrollable(boolean b){
        scrollable = b;
    }
}
