/*
 * Draws one filled, anti-aliased circle centered in the view. Its color comes from the circleColor
 * XML attribute, or from setCircle_color later.
 */
package com.jalroria.android.rwplugin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalroria.android.rwplugin.R;

/*
* 功    能：绘制纯色圆形
**************************************************************************************************/
public class CircleImageView extends View {
    private float borderWidth;
    private Paint paint;
    private int width;
    private int height;
    private int centerX;
    private int centerY;
    private int radius;
    private int circleColor;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray types = context
                .obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        circleColor = types.getColor(R.styleable.CircleImageView_circleColor,
                Color.parseColor("#00aaaa"));
        types.recycle();
        paint = new Paint(Paint.DEV_KERN_TEXT_FLAG);
        paint.setAntiAlias(true);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(circleColor);
        // centerX, centerY and radius are filled in by onLayout and onMeasure, so the circle has
        // its real position and size only after a measure and layout pass.
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
        centerX = width / 2;
        centerY = height / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The radius comes from the smaller side of the spec and keeps a margin of a tenth of it,
        // both by integer division. For a 100 by 80 spec: viewSize 80, radius 40, margin 4, drawn
        // radius 36.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int viewSize = width < height ? width : height;
        int radius = viewSize / 2;
        borderWidth = radius / 10;
        this.radius = (int) (radius - borderWidth);
    }

    public void setCircle_color(int circle_color) {
        // No invalidate is called here, so an already drawn view shows the new color only at its
        // next redraw.
        this.circleColor = circle_color;
    }
}
