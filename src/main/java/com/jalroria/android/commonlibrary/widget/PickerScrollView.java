/*
 * Horizontal picker that draws the selected item at the centre inside a fixed rectangle and every
 * other item to its left and right, fainter with distance. Dragging adds to scrollOffset. Once the
 * offset passes half the item spacing (3.6 × radius), the list itself rotates by one and the
 * offset wraps, so selectedIndex stays put while the items move through it. On release, a Timer
 * runs ScrollTask every 10 ms; each run posts to ScrollHandler, which walks scrollOffset back to
 * zero and then calls notifySelected. Sizes come from onMeasure, and nothing is drawn before it
 * has run.
 */
package com.jalroria.android.commonlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalroria.android.commonlibrary.changeskin.SkinManager;
import com.jalroria.android.commonlibrary.changeskin.SkinResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class PickerScrollView extends View {

    /**
     * Placeholders: onMeasure sets textSize to half the view height and radius to half of that.
     */
    private float textSize = 20;
    private float radius = 10;
    private float maxAlpha = 255;
    private float minAlpha = 40;
    private int viewWidth, viewHeight;
    private float lastTouchX;

    private Timer timer;
    ScrollTask scrollTask;

    private Paint textPaint;
    private Paint borderPaint;

    private List<Pickers> items;
    private int selectedIndex;
    private OnSelectListener onSelectListener;

    private int textColor = 0x333333;
    private int lineColor = 0x1A0FF;

    /**
     * Horizontal pixel shift of the whole row. It is package-visible so ScrollHandler can step it
     * toward zero.
     */
    float scrollOffset = 0;

    private boolean measured = false;

    /**
     * Built with Handler's no-argument constructor, so messages run on the looper of the thread
     * that constructs the view.
     */
    Handler handler = new ScrollHandler(this);

    public PickerScrollView(Context context) {
        super(context);
        init();
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PickerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns 1 − (dx/radius)², floored at 0. Example: radius 40 and dx 20 give 0.75, so the alpha
     * becomes 40 + 0.75 × 215 = 201. Any |dx| of 40 or more gives 0 and the minimum alpha of 40.
     */
    private float computeFactor(float radius, float dx) {
        float factor = (float) (1 - Math.pow(dx / radius, 2));
        if (factor < 0) {
            factor = 0;
        }
        return factor;
    }

    /**
     * Called by ScrollHandler when a settle ends; it reports the item now at selectedIndex.
     */
    final void notifySelected() {
        if (onSelectListener != null) {
            onSelectListener.onSelect(items.get(selectedIndex));
        }
    }

    private void drawCenter(Canvas canvas) {

        // The centre item fades with scrollOffset using viewHeight/4 as the radius, while the side
        // items use viewWidth/4.
        float factor = computeFactor(viewHeight / 4f, scrollOffset);
        textPaint.setTextSize(textSize);
        textPaint.setAlpha((int) (minAlpha + factor * (maxAlpha - minAlpha)));
        float x = viewWidth / 2f + scrollOffset;
        float y = viewHeight / 2f + textSize / 2f;
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Despite its name, baseline is the x position passed to drawText: x minus the mean of
        // fm.top and fm.bottom. For example, top −40 and bottom 10 move the text 15 px right.
        float baseline = x - (fm.bottom / 2f + fm.top / 2f);
        borderPaint.setTextSize(textSize);
        borderPaint.setAlpha(255);

        // The rectangle's position does not follow scrollOffset, so it stays still while the text
        // slides through it.
        canvas.drawRect(viewWidth / 2 - 10, y - textSize - 5, viewWidth / 2 + textSize + 5, y + 10, borderPaint);

        int selectedIndex = this.selectedIndex;
        String itemText = items.get(selectedIndex).getDisplayText();
        canvas.drawText(itemText, baseline, y, textPaint);
        textPaint.measureText(itemText);

        // Every remaining item on each side is drawn, not just the visible ones. The loops stop at
        // the list ends, which keeps drawItem's index in range.
        int leftRow = 1;
        while ((selectedIndex - leftRow) >= 0) {
            drawItem(canvas, leftRow, -1);
            leftRow++;
        }
        int rightRow = 1;
        while ((selectedIndex + rightRow) < items.size()) {
            drawItem(canvas, rightRow, 1);
            rightRow++;
        }
    }

    private void drawItem(Canvas canvas, int rowNumber, int type) {
        // Example: height 80 gives textSize 40, radius 20 and spacing 72. With scrollOffset 10,
        // row 2 on the right sits 154 px right of centre. Row 2 on the left gets itemOffset 134
        // and sits 134 px left. Both sides therefore move 10 px right with the drag.
        float itemOffset = 3.6f * radius * rowNumber + type * scrollOffset;
        float factor = computeFactor(viewWidth / 4f, itemOffset);
        textPaint.setTextSize(textSize);
        textPaint.setAlpha((int) (minAlpha + factor * (maxAlpha - minAlpha)));
        float x = viewWidth / 2f + type * itemOffset;
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        float baseline = x - (fm.bottom / 2f + fm.top / 2f);
        int index = selectedIndex + type * rowNumber;
        String text = items.get(index).getDisplayText();
        canvas.drawText(text, baseline, viewHeight / 2f + textSize / 2f, textPaint);
    }

    /**
     * Stops a running settle, so the drag continues from the current offset.
     */
    private void onTouchDown(MotionEvent e) {
        if (scrollTask != null) {//关闭定时器
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchX = e.getX();
    }

    private void moveFirstToEnd() {
        Pickers item = items.get(0);
        items.remove(0);
        items.add(item);
    }

    private void onTouchMove(MotionEvent e) {

        scrollOffset += e.getX() - lastTouchX;

        // Example with spacing 72: an offset of 40 passes 36, so the last item moves to the front
        // and the left neighbour now sits at selectedIndex. The offset becomes −32, which draws
        // that item where it already was. Dragging left mirrors this. The list wraps, so its two
        // ends meet.
        if (scrollOffset > (3.6f * radius) / 2) {
            moveLastToFront();
            scrollOffset -= 3.6f * radius;
        } else if (scrollOffset < -(3.6f * radius) / 2) {
            moveFirstToEnd();
            scrollOffset += 3.6f * radius;
        }
        lastTouchX = e.getX();
        invalidate();
    }

    private void moveLastToFront() {
        Pickers item = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, item);
    }

    private void onTouchUp(MotionEvent e) {
        // A release with no net offset returns without animating or calling the listener, so a
        // plain tap selects nothing.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {//开启定时器
            scrollTask.cancel();
            scrollTask = null;
        }
        // The Timer runs the task on its own thread; ScrollTask only posts messages, so
        // scrollOffset is changed on the handler's thread.
        scrollTask = new ScrollTask(this, handler);
        timer.schedule(scrollTask, 0, 10);
    }

    private void init() {
        // 换肤
        final SkinResources skinResources = SkinManager.getInstance().getSkinResources();
        if (skinResources != null) {
            // The skin colour is read only here, at construction; textColor has no skin lookup.
            lineColor = skinResources.getColor("main_color");
        }
        timer = new Timer();
        items = new ArrayList<Pickers>();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(lineColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawCenter needs the sizes that onMeasure sets.
        if (measured)
            drawCenter(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // 按照View的高度计算字体大小
        textSize = viewHeight / 2f;
        radius = textSize / 2;
        measured = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
        }
        // Returning true claims the gesture, so MOVE and UP events keep arriving after DOWN.
        return true;
    }

    /**
     * Keeps the caller's list itself, which drags and setSelected rotate in place. selectedIndex
     * becomes size/2, for example 2 for both 5 and 4 items.
     */
    public void setData(List<Pickers> items) {
        this.items = items;
        selectedIndex = items.size() / 2;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Rotates the list until the chosen item sits at size/2, and selectedIndex ends there too.
     * Example: with 5 items [a,b,c,d,e] and selected 4, p = −2. Moving the first item to the end
     * twice gives [c,d,e,a,b] and selectedIndex 2, which holds e. The listener is not called.
     */
    public void setSelected(int selected) {
        selectedIndex = selected;
        int position = items.size() / 2;
        int p = position - selectedIndex;
        if (p < 0) {
            for (int i = 0; i < -p; i++) {
                moveFirstToEnd();
                selectedIndex--;
            }
        } else {
            for (int i = 0; i < p; i++) {
                moveLastToFront();
                selectedIndex++;
            }
        }

        invalidate();
    }

    /**
     * Picks the first item whose display text equals selectedItem; with no match, nothing changes.
     */
    public void setSelected(String selectedItem) {
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).getDisplayText().equals(selectedItem)) {
                setSelected(i);
                break;
            }
    }
}
