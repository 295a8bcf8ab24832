/*
 * Draws a circular progress indicator. A highlighted ring arc and a small white dot sweep
 * clockwise from the top by progress times 360 degrees, over a background drawable clipped to the
 * circle. Texts show the percent and currentValue, and two filled waves, clipped to the circle,
 * rise from its bottom at progress 0 to its top at 1. setValue animates progress through
 * ProgressUpdateListener, which runs the two infinite wave-shift animators only between 0 and 1.
 * setMaxValue separately animates currentValue. onSizeChanged computes radius, center, rectangles
 * and wave points, so it must run before onDraw.
 */
package com.jalroria.android.rwplugin.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.logging.LogUtil;
import app.screen.DisplayUtils;
import com.github.mikephil.charting.utils.Utils;
import com.jalroria.android.commonlibrary.db.DbStateUtil;
import com.jalroria.android.commonlibrary.util.TextSizeManager;
import com.jalroria.android.rwplugin.R;

public class WaveProgressView extends View {
    private static final String TAG = WaveProgressView.class.getSimpleName();

    private boolean antiAlias;
    private long firstWaveDuration;
    private long secondWaveDuration;
    /**
     * maxValue, value, progress, currentValue and the two wave shifts are package-private because
     * the animator listener classes write them directly.
     */
    float maxValue;
    float value;
    private CharSequence label;
    private float labelSize;
    private int subTextColor;
    private float strokeWidth;
    private int highlightColor;
    private int ringColor;
    private Drawable backgroundDrawable;
    private boolean reverseWave;
    private boolean waveFlat;
    private int textColor;
    private float textSize;
    /**
     * Preset sizes from attributes. readAttributes and drawTexts pick textSize among them by
     * TextSizeManager.currentTextSizeType.
     */
    private float defaultTextSize,smallTextSize,largeTextSize;
    private float radius;
    private RectF ringRect;
    private RectF outerRect;
    private Point center;

    private int measuredSize;

    private Paint ringStrokePaint;
    private Paint ringPaint;
    private TextPaint textPaint;
    private Paint percentPaint;
    private Paint smallTextPaint;
    private Paint firstWavePaint;
    private Paint dotPaint;

    /**
     * pointCount is waveCount * 8 + 1 and midIndex is its middle index. updateWavePoints sets
     * both, and buildWavePoints and drawWave index by them.
     */
    private int pointCount;
    private int midIndex;
    private int firstWaveColor;
    private int secondWaveColor;
    private float waveAmplitude;
    private int waveCount;
    /**
     * Progress at which percentText was last built. It starts at 0, so the first drawTexts call
     * builds percentText.
     */
    private float lastDrawnProgress;
    private String percentText;
    private String sumText;

    private Path circlePath;
    private Path wavePath;
    private Path dotPath;
    private Path clipCirclePath;
    private Point[] firstWavePoints;
    private Point[] secondWavePoints;
    /**
     * Fill fraction from 0 to 1. It drives the arc sweep, the dot angle, the wave level and the
     * percent text.
     */
    float progress = 0f;

    /**
     * Horizontal offsets added to wave point x values; the wave animators run them from 0 to 2 *
     * radius.
     */
    float secondWaveShift;
    float firstWaveShift;
    /**
     * Total shown by drawTexts; it moves toward maxValue after setMaxValue.
     */
    float currentValue;

    /**
     * Holds whichever of animateValue or animateProgress started last, since both assign it.
     */
    private ValueAnimator progressAnimator;
    private ValueAnimator firstWaveAnimator;
    private ValueAnimator secondWaveAnimator;
    /**
     * Only this two-argument constructor is declared, so the view is set up from an AttributeSet.
     */
    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Must run after readAttributes, because every paint takes its size, width and colors from
     * attribute fields. smallTextPaint uses two thirds of textSize, e.g. 30 px gives 20 px, a rule
     * drawTexts repeats when the size type changes. textPaint is used only for the label.
     */
    private void initPaints() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(antiAlias);

        textPaint.setTextSize(textSize);

        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        ringStrokePaint = new Paint();
        ringStrokePaint.setAntiAlias(antiAlias);
        ringStrokePaint.setStrokeWidth(strokeWidth);
        ringStrokePaint.setStyle(Paint.Style.STROKE);
        ringStrokePaint.setStrokeCap(Paint.Cap.ROUND);

        firstWavePaint = new Paint();
        firstWavePaint.setAntiAlias(antiAlias);
        firstWavePaint.setStyle(Paint.Style.FILL);

        percentPaint = new Paint();
        percentPaint.setTextAlign(Paint.Align.CENTER);
        percentPaint.setAntiAlias(antiAlias);
        percentPaint.setColor(subTextColor);
        percentPaint.setTextSize(textSize);

        smallTextPaint = new Paint();
        smallTextPaint.setTextAlign(Paint.Align.CENTER);
        smallTextPaint.setAntiAlias(antiAlias);
        smallTextPaint.setColor(subTextColor);
        smallTextPaint.setTextSize((textSize*2)/3);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(antiAlias);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(antiAlias);
        dotPaint.setStrokeWidth(1);
        dotPaint.setStrokeWidth(strokeWidth);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotPaint.setColor(highlightColor);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void init(Context context, AttributeSet attrs) {
        // the default size of the view
        measuredSize = DisplayUtils.dpToPx(context, 150f);

        // Allocated once here and refilled in onSizeChanged, so drawing reuses them.
        ringRect = new RectF();
        outerRect = new RectF();
        center = new Point();

        // init typedArray
        readAttributes(context, attrs);
        // init some paints
        initPaints();
        // init some paths
        initPaths();
    }

    /**
     * Places a 3 px dot 6 px outside the circle on the horizontal through the center, then rotates
     * the canvas to the progress angle. After the 270 degree turn, angle 0 is at the top, so
     * progress 0.25 puts the dot at the right and 0.5 at the bottom. save and restore keep both
     * rotations out of later drawing.
     */
    private void drawRotatingDot(Canvas canvas){
        canvas.save();
        dotPath.reset();
        canvas.rotate(270f, center.x, center.y);
        int degree = (int) (progress * 360f);
        // This replaces the highlightColor set in initPaints on every draw.
        dotPaint.setColor(Color.WHITE);
        //小圆点的半径
        int circleRadius = 3;
        //小圆点圆心的x坐标
        float circleCenterX = center.x + radius + 6;
        dotPath.addCircle(circleCenterX, center.y, circleRadius, Path.Direction.CW);
        canvas.rotate(degree, center.x, center.y);
        canvas.drawPath(dotPath, dotPaint);
        dotPath.close();
        canvas.restore();
    }

    /**
     * Builds the wave's control and end points across the circle. Example with waveCount 1, center
     * (150, 150), radius 100, amplitude 40 and waveWidth 200, not reversed: the middle point is
     * (50, 150), and points 5 to 8 are (100, 110), (150, 150), (200, 190) and (250, 150). That is
     * a crest, then a trough, because y grows downward.
     */
    private Point[] buildWavePoints(boolean reverse, float waveWidth) {
        Point[] waves = new Point[pointCount];
        waves[midIndex] = new Point((int) (center.x + (reverse ? radius : -radius)), center.y);
        for (int i = midIndex + 1; i < pointCount; i += 4) {
            // i / 4 - waveCount counts whole wavelengths past the middle point. For i = midIndex +
            // 1, i / 4 equals waveCount, so the first wavelength starts at the middle point.
            float startX = waves[midIndex].x + (i / 4 - waveCount) * waveWidth;
            waves[i] = new Point((int) (startX + waveWidth / 4), (int) (center.y - waveAmplitude));
            waves[i + 1] = new Point((int) (startX + waveWidth / 2), center.y);
            waves[i + 2] = new Point((int) (startX + 3 * waveWidth / 4), (int) (center.y + waveAmplitude));
            waves[i + 3] = new Point((int) (startX + waveWidth), center.y);
        }
        // Fills the left half from the partner pointCount - i - 1. y is reflected about center.y,
        // and x is directRatio times the middle x minus the partner's x, with directRatio 2 when
        // reversed and 1 otherwise.
        for (int i = 0; i < midIndex; i++) {
            int directRatio = reverse ? 2 : 1;
            waves[i] = new Point(directRatio * waves[midIndex].x - waves[pointCount - i - 1].x
                    , 2 * waves[midIndex].y - waves[pointCount - i - 1].y);
        }
        return reverse ? DisplayUtils.reverse(waves) : waves;
    }

    /**
     * Builds a closed area under the wave, intersects it with the circle and fills the result.
     * shift sets the level: with radius 100, progress 0.25 gives 50, so the wave line sits halfway
     * between the center and the bottom. waveFlat keeps it at the center.
     */
    private void drawWave(Canvas mainCanvas, Paint fillPaint, Point[] wavePoints,
                          float waveShift) {
        circlePath.reset();
        wavePath.reset();

        //progress: 0->1, shift: radius -> -radius
        float shift = waveFlat ? 0 : radius - 2 * radius * progress;
        wavePath.moveTo(wavePoints[0].x + waveShift, wavePoints[0].y + shift);
        // Each step uses an odd index as the control point and the next even index as the end
        // point. pointCount is odd, so the last step ends at pointCount - 1.
        for (int i = 1; i < pointCount; i += 2) {
            wavePath.quadTo(wavePoints[i].x + waveShift, wavePoints[i].y + shift,
                    wavePoints[i + 1].x + waveShift, wavePoints[i + 1].y + shift);
        }
        // Drops to the circle's bottom edge at the unshifted first and last x, so close() encloses
        // everything under the curve.
        wavePath.lineTo(wavePoints[pointCount - 1].x, center.y + radius);
        wavePath.lineTo(wavePoints[0].x, center.y + radius);
        wavePath.close();

        // create the entire path for intersecting
        circlePath.addCircle(center.x, center.y, radius, Path.Direction.CW);

        //Draw the intersection part of these two paths
        if (Utils.getSDKInt() >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and later, circlePath becomes the circle-wave intersection. The older
            // branch instead clips the canvas to the wave and fills the full circle; the caller's
            // restore removes that clip.
            circlePath.op(wavePath, Path.Op.INTERSECT);
        } else {
            mainCanvas.clipPath(wavePath, Region.Op.INTERSECT);
        }

        mainCanvas.drawPath(circlePath, fillPaint);
    }




    private void initPaths() {
        circlePath = new Path();
        wavePath = new Path();
        dotPath = new Path();
        clipCirclePath = new Path();
    }
    /**
     * Animates currentValue through CurrentValueUpdateListener. Like animateProgress, it returns
     * when both ends are 0.
     */
    private void animateValue(float start,float end,long duration){
        if (start == 0 && end == 0) {// no need for animation
            return;
        }
        progressAnimator = ValueAnimator.ofFloat(start, end);
        progressAnimator.setDuration(duration);
        progressAnimator.addUpdateListener(new CurrentValueUpdateListener(this));
        progressAnimator.start();
    }
    /**
     * Each frame goes to ProgressUpdateListener, which sets progress and value and starts or stops
     * the wave animators.
     */
    private void animateProgress(float start, float end, long duration) {
        if (start == 0 && end == 0) {// no need for animation
            return;
        }
        progressAnimator = ValueAnimator.ofFloat(start, end);
        progressAnimator.setDuration(duration);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
        progressAnimator.start();
    }

    /**
     * Later steps paint over earlier ones: the waves come last, over the ring, dot and texts, and
     * the first wave lies over the second.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        drawClipBackground(canvas);
        drawRing(canvas);
        drawRotatingDot(canvas);
        drawTexts(canvas);
        drawSecondWave(canvas);
        drawFirstWave(canvas);
        canvas.restore();
    }

    /**
     * Strokes the circle in ringColor, then clips to it so the background drawable is cut to a
     * disc. The waveBackground attribute must supply the drawable, or setBounds throws a
     * NullPointerException.
     */
    private void drawClipBackground(Canvas canvas){
        canvas.save();
        clipCirclePath.reset();
        // ringStrokePaint is shared with drawRing, which recolors it, so its color is set again
        // each frame.
        ringStrokePaint.setColor(ringColor);
        ringStrokePaint.setAntiAlias(true);
        clipCirclePath.addCircle(center.x, center.y, radius, Path.Direction.CW);
        canvas.drawPath(clipCirclePath, ringStrokePaint);
        canvas.clipPath(clipCirclePath);
        // ringRect reaches strokeWidth / 2 beyond the radius, but the clip set above trims the
        // drawable to the circle.
        backgroundDrawable.setBounds((int)ringRect.left, (int)ringRect.top, (int)ringRect.right, (int)ringRect.bottom);
        backgroundDrawable.draw(canvas);
        clipCirclePath.close();
        canvas.restore();
    }

    /**
     * After the 270 degree turn, arcs start at the top. The base ring is a full sweep on ringRect.
     * The highlight arc on outerRect lies 6 px further out and sweeps progress * 360, e.g.
     * progress 0.25 covers the quarter from the top to the right.
     */
    private void drawRing(Canvas canvas) {
        canvas.save();
        canvas.rotate(270f, center.x, center.y);
        int degree = (int) (progress * 360f);
        ringStrokePaint.setColor(getContext().getResources().getColor(R.color.main_color));
        canvas.drawArc(ringRect, degree, 360, false, ringStrokePaint);
        ringPaint.setColor(highlightColor);
        canvas.drawArc(outerRect, 0, degree, false, ringPaint);
        canvas.restore();
    }

    /**
     * Draws a line above the center, the percent at the center, the currentValue line below it
     * and, if set, the label at two thirds of center.y.
     */
    private void drawTexts(Canvas canvas){
        // While the text size is not reset, the size is re-read from TextSizeManager on every frame,
        // so a size change shows on the next draw.
        if(!DbStateUtil.isTextSizeReset()){
            String type = TextSizeManager.currentTextSizeType; //1标准   2 小   3 大
            if("2".equals(type)){//小
                textSize = smallTextSize;
            }else if("3".equals(type)){//大
                textSize = largeTextSize;
            }else{
                textSize = defaultTextSize;
            }
            percentPaint.setTextSize(textSize);
            smallTextPaint.setTextSize((textSize * 2)/ 3);
        }
        float percentY=center.y -(percentPaint.descent()+percentPaint.ascent())/2;
        float doneY=percentY+(percentPaint.descent()+percentPaint.ascent())*5/2;
        float totalY=percentY-(percentPaint.descent()+percentPaint.ascent())*5/2;
        // Rebuilds percentText when lastDrawnProgress is 0 or progress has moved by at least
        // 0.001, e.g. 0.4561 formats as 46%. Smaller moves reuse the cached text.
        if(lastDrawnProgress == 0 || Math.abs(progress - lastDrawnProgress) >= 0.001f) {
            //转换为百分比，不保留小数
            percentText = String.format("%.0f%%", progress * 100f);
            //防止出现101%，100%
            try{
                // Reads the integer before % and clamps it to 0..100, e.g. progress 1.02 gives
                // 102% and then 100%. A text that does not parse stays as formatted.
                int currentPercentValue = Integer.parseInt(percentText.substring(0, percentText.indexOf("%")));
                if(currentPercentValue > 100){
                    percentText = "100%";
                    LogUtil.debug("waveprogress","drawProgress:currentPercentValueTxt100%" + percentText);
                }else if (currentPercentValue < 0){
                    percentText = "0%";
                    LogUtil.debug("waveprogress","drawProgress:currentPercentValueTxt0%" + percentText);
                }
            }catch (Exception e){
            }
            lastDrawnProgress = progress;
        }
        // The total is cut at the first point, so 37.0 is shown as 37.
        sumText = String.valueOf(currentValue);
        canvas.drawText("已完成", center.x, doneY, smallTextPaint);
        canvas.drawText(percentText.equals("NaN") ? "0" : percentText, center.x, percentY, percentPaint);
        canvas.drawText("总共"+sumText.substring(0, sumText.indexOf(".")), center.x, totalY, smallTextPaint);
        // The label uses textPaint, whose size is set only in initPaints, so text size changes
        // leave it unchanged.
        if (label != null) {
            canvas.drawText(label.toString(), center.x,(center.y*2/3) - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    /**
     * Drawn after the second wave, so it lies on top of it.
     */
    private void drawFirstWave(Canvas canvas) {
        canvas.save();
        firstWavePaint.setColor(firstWaveColor);
        drawWave(canvas, firstWavePaint, firstWavePoints, firstWaveShift);
        canvas.restore();
    }

    /**
     * Reuses firstWavePaint with secondWaveColor. Its restore removes any clip drawWave set on
     * older APIs before the first wave is drawn.
     */
    private void drawSecondWave(Canvas canvas) {
        canvas.save();
        firstWavePaint.setColor(secondWaveColor);
        drawWave(canvas, firstWavePaint, secondWavePoints, reverseWave ? -secondWaveShift : secondWaveShift);
        canvas.restore();
    }

    /**
     * Example: a 300 x 300 view with no padding and strokeWidth 15 gives min 300 - 30 - 24 = 246,
     * radius 123 and center (150, 150). ringRect then spans 19.5 to 280.5 and outerRect 13.5 to
     * 286.5. (int) binds before * 2, so strokeWidth 15.6 subtracts 30. The center ignores padding.
     * Wave points are rebuilt last because they depend on the new radius and center.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final int min = Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - (int)strokeWidth * 2 - 24, getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - (int)strokeWidth * 2 - 24);
        radius = min / 2;
        center.x = getMeasuredWidth() / 2;
        center.y = getMeasuredHeight() / 2;

        // 2 * strokeWidth as extra space so that the ring is away from the edge of this view
        ringRect.left = center.x - radius - strokeWidth / 2f;
        ringRect.top = center.y - radius - strokeWidth / 2f;
        ringRect.right = center.x + radius + strokeWidth / 2f;
        ringRect.bottom = center.y + radius + strokeWidth / 2f;

        // The same 6 px offset as the dot, so the highlight arc runs outside the base ring.
        float dotOffset = 6;
        outerRect.left = center.x - radius - strokeWidth / 2f- dotOffset ;
        outerRect.top = center.y - radius - strokeWidth / 2f - dotOffset;
        outerRect.right = center.x + radius + strokeWidth / 2f + dotOffset;
        outerRect.bottom = center.y + radius + strokeWidth / 2f + dotOffset;

        updateWavePoints();
    }

    /**
     * Reads the R.styleable.WaveProgressView attributes. Each getter's second argument
     * is the value used when the attribute is absent.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveProgressView);
        antiAlias = typedArray.getBoolean(R.styleable.WaveProgressView_antiAlias, true);
        firstWaveDuration = typedArray.getInt(R.styleable.WaveProgressView_firstWaveDuration, 1000);
        //设置第一层波形的波动周期时间为1000ms
        firstWaveDuration = 1000;
        secondWaveDuration = typedArray.getInt(R.styleable.WaveProgressView_secondWaveDuration, 1000);
        maxValue = typedArray.getFloat(R.styleable.WaveProgressView_maxValue,100);
        value = typedArray.getFloat(R.styleable.WaveProgressView_value,50);
        labelSize = typedArray.getDimension(R.styleable.WaveProgressView_labelSize, 15);
        subTextColor = typedArray.getColor(R.styleable.WaveProgressView_subTextColor, Color.BLACK);
        label = typedArray.getString(R.styleable.WaveProgressView_label);
        textColor = typedArray.getColor(R.styleable.WaveProgressView_waveTextColor, Color.BLACK);
        smallTextSize = typedArray.getDimensionPixelSize(R.styleable.WaveProgressView_smallTextSize, 15);
        largeTextSize = typedArray.getDimensionPixelSize(R.styleable.WaveProgressView_largeTextSize,15);
        defaultTextSize = typedArray.getDimensionPixelSize(R.styleable.WaveProgressView_defaultTextSize,15);
        // Any type other than "2" or "3", including null, selects defaultTextSize.
        String type = TextSizeManager.currentTextSizeType; //1标准   2 小   3 大
        if("2".equals(type)){//小
            textSize = smallTextSize;
        }else if("3".equals(type)){//大
            textSize = largeTextSize;
        }else{
            textSize = defaultTextSize;
        }
        strokeWidth = typedArray.getDimension(R.styleable.WaveProgressView_ringStrokeWidth, 15);
        highlightColor = typedArray.getColor(R.styleable.WaveProgressView_highlightColor, getResources().getColor(android.R.color.white));
        ringColor = typedArray.getColor(R.styleable.WaveProgressView_ringColor, Color.parseColor("#0084ff"));
        backgroundDrawable = typedArray.getDrawable(R.styleable.WaveProgressView_waveBackground);
        waveAmplitude = typedArray.getDimension(R.styleable.WaveProgressView_waveAmplitude, 40);
        // Number of wavelengths across the diameter; updateWavePoints divides by it.
        waveCount = typedArray.getInt(R.styleable.WaveProgressView_waveCount, 1);
        firstWaveColor = typedArray
                .getColor(R.styleable.WaveProgressView_firstWaveColor, getResources().getColor(android.R.color.holo_blue_dark));
        secondWaveColor = typedArray
                .getColor(R.styleable.WaveProgressView_secondWaveColor, getResources().getColor(android.R.color.holo_blue_light));
        // True when the reverseWave attribute is 1, which is also its default.
        reverseWave = typedArray.getInt(R.styleable.WaveProgressView_reverseWave, 1) == 1;
        waveFlat = typedArray.getBoolean(R.styleable.WaveProgressView_waveFlat, false);
        typedArray.recycle();
    }

    /**
     * Example: radius 123 and waveCount 2 give waveWidth 123, 17 points and midIndex 8. The second
     * wave is built in the reversed layout when reverseWave is set.
     */
    private void updateWavePoints() {
        float waveWidth = radius * 2 / waveCount;
        pointCount = waveCount * 8 + 1;
        midIndex = pointCount / 2;
        firstWavePoints = buildWavePoints(false, waveWidth);
        secondWavePoints = buildWavePoints(reverseWave, waveWidth);
    }

    /**
     * Each start method returns at once if its animator is running, so ProgressUpdateListener can
     * call this on every frame without stacking animators.
     */
    final void startAnimations() {
        startSecondWave();
        startFirstWave();
    }

    /**
     * Only running animators are cancelled, detached from their listeners and dropped. The next
     * start creates fresh ones using the current radius.
     */
    final void stopAnimations() {
        if (firstWaveAnimator != null && firstWaveAnimator.isRunning()) {
            firstWaveAnimator.cancel();
            firstWaveAnimator.removeAllUpdateListeners();
            firstWaveAnimator = null;
        }

        if (secondWaveAnimator != null && secondWaveAnimator.isRunning()) {
            secondWaveAnimator.cancel();
            secondWaveAnimator.removeAllUpdateListeners();
            secondWaveAnimator = null;
        }
    }

    private void startFirstWave() {
        if (firstWaveAnimator != null && firstWaveAnimator.isRunning()) {
            return;
        }
        // One cycle shifts the wave by the full diameter, which is waveCount wavelengths, over
        // firstWaveDuration. It repeats with linear timing, so the speed stays steady.
        firstWaveAnimator = ValueAnimator.ofFloat(0f, radius * 2);
        firstWaveAnimator.setDuration(firstWaveDuration);
        firstWaveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        firstWaveAnimator.setInterpolator(new LinearInterpolator());
        // 波动的速度
        firstWaveAnimator.addUpdateListener(new FirstWaveUpdateListener(this));
        firstWaveAnimator.addListener(new FirstWaveAnimatorListener(this));
        firstWaveAnimator.start();
    }

    /**
     * Same as startFirstWave, but with secondWaveDuration and its own update listener.
     */
    private void startSecondWave() {
        if (secondWaveAnimator != null && secondWaveAnimator.isRunning()) {
            return;
        }
        secondWaveAnimator = ValueAnimator.ofFloat(0f, radius * 2);
        secondWaveAnimator.setDuration(secondWaveDuration);
        secondWaveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        secondWaveAnimator.setInterpolator(new LinearInterpolator());
        secondWaveAnimator.addUpdateListener(new SecondWaveUpdateListener(this));
        secondWaveAnimator.addListener(new SecondWaveAnimatorListener(this));
        secondWaveAnimator.start();
    }
    public float getMaxValue() {
        return maxValue;
    }
    /**
     * Sets maxValue at once and animates currentValue toward it over firstWaveDuration, e.g. 0 to
     * 250 in 1000 ms. progress is unchanged, so call this before setValue, which divides by
     * maxValue.
     */
    public void setMaxValue(float finalValue) {
        this.maxValue = finalValue;
        //设置当前值
        animateValue(currentValue,maxValue,firstWaveDuration);
    }

    public float getValue() {
        return value;
    }

    /**
     * Animates progress from its current fraction to value / maxValue, using the clamped value.
     * ProgressUpdateListener later overwrites the value field with progress * maxValue. With
     * maxValue 200, value 50 gives end 0.25 and a duration of 1000 * 0.0025 = 2 ms, since 2.5 is
     * truncated. Value 300 gives end 1.
     */
    public void setValue(float value) {
        LogUtil.debug("waveprogress","setValue:currentValuetop:"+value);
        float start = this.progress;
        this.value = value;
        if(this.value>this.maxValue)
            value = this.maxValue;
        float end = value / maxValue;
        // Forcing 0 here means value 0 with maxValue 0 gives 0, not NaN.
        if(value == 0){
            end = 0;
        }
        LogUtil.debug("waveprogress","setValue:end:"+end);
        animateProgress(start, end, (long) (firstWaveDuration * (end * 0.01)));
    }

    /**
     * Cancels the wave animators and the animator held in progressAnimator, so none keep writing
     * fields or requesting redraws for a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimations();
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
            progressAnimator.removeAllUpdateListeners();
            progressAnimator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each side is resolved by DisplayUtils.measureSize against the 150 dp measuredSize set in
        // init.
        int widthSize = DisplayUtils.measureSize(widthMeasureSpec, measuredSize);
        int heightSize = DisplayUtils.measureSize(heightMeasureSpec, measuredSize);
        setMeasuredDimension(widthSize, heightSize);
    }


}
