/*
 * Draws a circular progress ring with three lines of centered text. The layers are a border disk,
 * a filled inner disk, a full background track, a colored arc of selectedSweep degrees starting at
 * the top, and optional segment gaps. onMeasure sizes the ring from the view size, and onLayout
 * turns that into the arc rectangle and segment angle that onDraw uses, so drawing depends on a
 * layout pass. setProcessMax starts three 2000 ms animators whose update listeners receive this
 * view, and it reads processValue, so setValue must be called before it.
 */
package com.jalroria.android.rwplugin.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.jalroria.android.rwplugin.R;

/*
* 功    能：进度环
**************************************************************************************************/
public class CircleScheduleView extends View {
    private RectF arcBounds;
    private Paint paint;
    private Paint numberPaint;
    private Paint labelPaint;
    private int width;
    private int height;
    private int borderColor;
    private int backgroundColor;
    private int trackColor;
    private int radius;
    private float ringWidth;
    private float normalRingWidth;
    /**
     * Sweep of the colored arc in degrees, drawn clockwise from the top. It is also compared with
     * selectCount in onDraw and drawSelectArcs.
     */
    private int selectedSweep = 0;
    private Point center;
    private boolean showSelect = false;
    private int selectCount;
    private int ringGap;
    private int gradientColor;
    /**
     * Degrees covered by each segment between two gaps; computed in onLayout.
     */
    private float segmentSweep;
    //进度条的最大值（完成数和未完成数相加）
    int processMax = 100;
    //进度条的当前值
    private int processValue = 0;
    /**
     * All three animators start from this value.
     */
    private int animationStart = 0;

    public CircleScheduleView(Context context) {
        this(context, null);
    }

    public CircleScheduleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleScheduleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    private void startAnimations() {

        // Example: processMax 100 and processValue 30 run one animator from 0 to 30, one from 0 to
        // 70 for the unfinished part, and one from 0 to 100, all in parallel.
        int unFinishValue = processMax - processValue;
        ValueAnimator progressAnimator = ValueAnimator.ofInt(animationStart, processValue);
        progressAnimator.setDuration(2000);
        progressAnimator.addUpdateListener(new ScheduleRingUpdater(this));
        progressAnimator.start();

        ValueAnimator finishUnitAnimator = ValueAnimator.ofInt(animationStart, unFinishValue);
        finishUnitAnimator.setDuration(2000);
        finishUnitAnimator.addUpdateListener(new FinishUnitUpdater(this));
        finishUnitAnimator.start();

        ValueAnimator budgetAnimator = ValueAnimator.ofInt(animationStart, processMax);
        budgetAnimator.setDuration(2000);
        budgetAnimator.addUpdateListener(new BudgetUnitUpdater(this));
        budgetAnimator.start();
    }

    private int budget_unit = 0;
    private int need_finish_unit = 0;

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray types = context
                .obtainStyledAttributes(attrs, R.styleable.CircleScheduleView);
        // The attribute or default values for radius and ringWidth last only until the first
        // onMeasure, which recomputes both from the view size.
        radius = types.getInteger(R.styleable.CircleScheduleView_radius, 50);
        ringWidth = types.getFloat(R.styleable.CircleScheduleView_ringWidth, 10f);
        selectCount = types.getInteger(R.styleable.CircleScheduleView_selectCount, 7);
        ringGap = types.getInteger(R.styleable.CircleScheduleView_ringGap, 1);
        backgroundColor = types.getColor(R.styleable.CircleScheduleView_scheduleBackgroundColor,
                Color.parseColor("#000084FF"));
        borderColor = types.getColor(R.styleable.CircleScheduleView_borderColor,
                context.getResources().getColor(R.color.white_color));
        trackColor = types.getColor(R.styleable.CircleScheduleView_trackColor,
                context.getResources().getColor(R.color.white_color));
        showSelect = types.getBoolean(R.styleable.CircleScheduleView_showSelect, false);
        selectedSweep = types.getInt(R.styleable.CircleScheduleView_selectedSweep, 0);
        types.recycle();
        paint = new Paint(Paint.DEV_KERN_TEXT_FLAG);
        paint.setAntiAlias(true);
        setWillNotDraw(false);


        gradientColor = Color.parseColor("#44A983");

        center = new Point();

        // 设置Paint对象
        numberPaint = new Paint();
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setAntiAlias(true);
        numberPaint.setColor(Color.WHITE);
        numberPaint.setTextSize(context.getResources().getDimension(R.dimen.common_text_size_53sp));
        labelPaint = new Paint();
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(context.getResources().getDimension(R.dimen.common_text_size_14sp));
    }

    private void drawCenterText(Canvas canvas) {


        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centers the number vertically on center.y. The label sits one ascent plus 5 px above
        // that baseline, and the budget text one descent plus 15 px below it.
        float numberYpos = center.y - (numberPaint.descent()
                + numberPaint.ascent()) / 2;

        float finishYpos = numberYpos + numberPaint.ascent() - 5;
        float budgetUnitPos = numberYpos + numberPaint.descent() + 15;
        final String finishContent = "还需完成";
        final String numberContent = String.valueOf(need_finish_unit);
        final String budgetUnitContent = "预算" + budget_unit;

        // 绘制文字
        canvas.drawText(finishContent, center.x, finishYpos, labelPaint);

        canvas.drawText(numberContent, center.x, numberYpos, numberPaint);

        canvas.drawText(budgetUnitContent, center.x, budgetUnitPos, labelPaint);
    }

    private void drawProgressArc(Canvas canvas) {
        //绘制Progress
        Paint progressPaint = new Paint(paint);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);

        // Both gradient colors are the same, so the arc is painted in one solid color even though
        // it uses a shader.
        progressPaint.setShader(new SweepGradient(center.x, center.y, gradientColor, gradientColor));
        // Angle 270 is the top of the circle, since the canvas measures angles clockwise from the
        // right.
        canvas.drawArc(arcBounds, 270, selectedSweep, false, progressPaint);
    }

    private void drawSelectArcs(Canvas canvas) {
        //绘制选择的ring
        Paint selectPaint = new Paint(paint);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(ringWidth);
        selectPaint.setShader(new SweepGradient(center.x, center.y, gradientColor, gradientColor));
        if (showSelect) {
            canvas.drawArc(arcBounds, 270, selectedSweep, false, selectPaint);
        } else {
            if (selectCount == selectedSweep && selectedSweep != 0 && selectCount != 0) {
                canvas.drawArc(arcBounds, 270, selectedSweep, false, selectPaint);
            } else {
                canvas.drawArc(arcBounds, 270, selectedSweep, false, selectPaint);
            }
            //绘制每格间隙
            selectPaint.setShader(null);
            selectPaint.setColor(borderColor);
            for (int i = 0; i < selectCount; i++) {
                // Gap i starts at 270 + i × (segmentSweep + ringGap) and is ringGap degrees wide.
                // With 7 segments and a gap of 1, segmentSweep is 50, so the gaps start at 270,
                // 321, 372 and so on.
                canvas.drawArc(arcBounds, 270 + i * segmentSweep + ringGap * i, ringGap, false, selectPaint);
            }
        }
    }

    private void drawBackgroundRing(Canvas canvas) {
        Paint trackPaint = new Paint(paint);
        trackPaint.setStyle(Paint.Style.STROKE);
        //绘制背景Progress
        trackPaint.setStrokeWidth(normalRingWidth);
        trackPaint.setColor(trackColor);
        canvas.drawArc(arcBounds, 270, 360, false, trackPaint);

        //绘制每格间隙
        if (showSelect) {
            trackPaint.setColor(borderColor);
            for (int i = 0; i < selectCount; i++) {
                canvas.drawArc(arcBounds, 270 + i * segmentSweep + ringGap * i, ringGap, false, trackPaint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With segments shown, a selection larger than the segment count draws nothing at all, not
        // even the disks.
        if (showSelect && selectedSweep > selectCount) {
            return;
        }
        // The filter adds anti-aliasing and bitmap filtering to every paint drawn on this canvas
        // from here on.
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(borderColor);
        canvas.setDrawFilter(pfd);

        // Layers are painted back to front. The border disk of radius plus ringWidth comes first,
        // then the smaller background disk, leaving a band ringWidth wide in border color for the
        // track and arcs to cover.
        canvas.drawCircle(center.x, center.y, radius + ringWidth, paint);

        paint.setColor(backgroundColor);
        canvas.drawCircle(center.x, center.y, radius, paint);
        drawBackgroundRing(canvas);
        drawSelectArcs(canvas);
        drawProgressArc(canvas);
        drawCenterText(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();

        center.x = width / 2;
        center.y = height / 2;
        // The rectangle is inset by half the stroke, so a stroke of ringWidth centered on it spans
        // from radius to radius plus ringWidth, matching the border disk. A 200 px square view
        // gives radius 90, ringWidth 10 and a stroke from 90 to 100.
        arcBounds = new RectF(center.x - radius - ringWidth / 2, center.y - radius - ringWidth / 2, center.x + radius + ringWidth / 2, center.y + radius + ringWidth / 2);
        // The division is done in integers before the float assignment, so (360 - 7) / 7 gives 50,
        // not 50.43. A selectCount of 0 makes it throw ArithmeticException.
        segmentSweep = (360 - selectCount * ringGap) / selectCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int viewSize = width < height ? width : height;
        int radius = viewSize / 2;
        // radius / 10 is computed in integers and then stored as a float. This replaces any value
        // from the attribute or from setRingWidth on every measure.
        ringWidth = radius / 10;
        this.radius = (int) (radius - ringWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setBudgetUnit(int budget_unit) {
        this.budget_unit = budget_unit;
        invalidate();
    }

    public void setColor(int color) {
        // No invalidate is called here. The new color shows at the next redraw, because the
        // shaders are rebuilt on every draw.
        this.gradientColor = color;
    }

    public void setNeedFinishUnit(int need_finish_unit) {
        this.need_finish_unit = need_finish_unit;
        invalidate();
    }

    public void setProcessMax(int max) {
        this.processMax = max;
        // The animators start right away, using whatever processValue is already set.
        startAnimations();
    }

    public void setRingNorWidth(float normalRingWidth) {
        this.normalRingWidth = normalRingWidth;
    }

    public void setRingWidth(float ringWidth) {
        this.ringWidth = ringWidth;
    }

    public void setSelect(int selectCount) {
        this.selectCount = selectCount;
    }

    public void setSelectRing(int selectRing) {
        this.selectedSweep = selectRing;
        invalidate();
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public void setValue(int progress_value) {
        // This only stores the value; it is used the next time setProcessMax starts the animators.
        this.processValue = progress_value;
    }
}
