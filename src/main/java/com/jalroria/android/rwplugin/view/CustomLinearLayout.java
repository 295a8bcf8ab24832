package com.jalroria.android.rwplugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

public class CustomLinearLayout extends LinearLayout{

    /**
     * Shared by every instance and cleared only by SimpleStatisticsFragment.onResume: each slot only
     * grows, and the list never shrinks when children are removed; a layout sums only the slots of its
     * own children.
     */
    public static List<Integer> childHeights;

    public CustomLinearLayout(Context context, AttributeSet attrs){
        super(context, attrs);

    }

    public CustomLinearLayout(Context context){
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        int totalHeight = 0;
        if(childHeights==null){
            childHeights = new LinkedList<Integer>();
        }

        // 记录每个位置上子View出现过的最大高度，总高度为其之和
        for(int i = 0; i < getChildCount(); i++){
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight();
            // Reuse a slot only if it exists and is non-null; a new position is inserted at index
            // i.
            if (childHeights.size()-1 >= i && childHeights.get(i) !=null) {
                if (childHeights.get(i) < height) {
                    childHeights.set(i, height);
                }
            } else {
                childHeights.add(i,height);
            }
        }
        for(int i = 0; i < getChildCount(); i++){
            totalHeight += childHeights.get(i);
        }

        // Forced to exactly the sum of the remembered maxima of this layout's child positions. For
        // example, a child measured at 100 and later at 80 still counts as 100.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.EXACTLY));
    }
}
