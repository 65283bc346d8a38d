// Local stand-in for the materialrangebar library (com.appyvet:materialrangebar), which no registry here serves.
// A horizontal bar of ticks from tickStart to tickEnd (the layout's app:tickStart and app:tickEnd, a number or a
// reference to one; 1 and 5 where it gives none) with two thumbs the user drags; the thumbs snap to ticks and
// the left one never passes the right one. setChoosed switches between the active and the inactive colours.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    private static final int ACTIVE_COLOR = Color.rgb(0x00, 0x96, 0x88);
    private static final int INACTIVE_COLOR = Color.rgb(0xBD, 0xBD, 0xBD);

    private final float tickStart;
    private final float tickEnd;
    private final float tickInterval = 1f;

    private int leftIndex;
    private int rightIndex;
    private boolean choosed;
    /** -1: no thumb held, 0: left, 1: right. */
    private int draggedThumb = -1;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickStart = attribute(attrs, "tickStart", 1f);
        tickEnd = attribute(attrs, "tickEnd", 5f);
        rightIndex = tickCount() - 1;
        barPaint.setColor(INACTIVE_COLOR);
        barPaint.setStrokeWidth(dp(2));
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setStrokeWidth(dp(4));
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getTickStart() {
        return tickStart;
    }

    public float getTickEnd() {
        return tickEnd;
    }

    public String getLeftPinValue() {
        return format(valueAt(leftIndex));
    }

    public String getRightPinValue() {
        return format(valueAt(rightIndex));
    }

    /** Moves the thumbs to the ticks nearest to the two values (kept within the bar, left not after right). */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        int left = indexOf(leftPinValue);
        int right = indexOf(rightPinValue);
        leftIndex = Math.min(left, right);
        rightIndex = Math.max(left, right);
        invalidate();
    }

    /** True draws the range in the active colour; false greys it out. */
    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
        invalidate();
    }

    private float attribute(AttributeSet attrs, String name, float unset) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] {id});
        float value = a.getFloat(0, unset);
        a.recycle();
        return value;
    }

    private int tickCount() {
        return Math.round((tickEnd - tickStart) / tickInterval) + 1;
    }

    private float valueAt(int index) {
        return tickStart + index * tickInterval;
    }

    private int indexOf(float value) {
        int index = Math.round((value - tickStart) / tickInterval);
        return Math.max(0, Math.min(tickCount() - 1, index));
    }

    private static String format(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float thumbRadius() {
        return dp(10);
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float xOf(int index) {
        int last = tickCount() - 1;
        return last == 0 ? barLeft() : barLeft() + (barRight() - barLeft()) * index / last;
    }

    private int nearestIndex(float x) {
        int last = tickCount() - 1;
        float width = barRight() - barLeft();
        if (last == 0 || width <= 0) {
            return 0;
        }
        int index = Math.round((x - barLeft()) / width * last);
        return Math.max(0, Math.min(last, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = (int) dp(200) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(thumbRadius() * 2 + dp(16)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int color = choosed && isEnabled() ? ACTIVE_COLOR : INACTIVE_COLOR;
        rangePaint.setColor(color);
        thumbPaint.setColor(color);
        canvas.drawLine(barLeft(), cy, barRight(), cy, barPaint);
        // Ticks closer than their dots' width (a range of many values) would merge into a line: the bar shows alone.
        for (int i = 0; xOf(1) - xOf(0) >= dp(4) && i < tickCount(); i++) {
            canvas.drawCircle(xOf(i), cy, dp(2), barPaint);
        }
        float left = xOf(leftIndex);
        float right = xOf(rightIndex);
        canvas.drawLine(left, cy, right, cy, rangePaint);
        canvas.drawCircle(left, cy, thumbRadius(), thumbPaint);
        canvas.drawCircle(right, cy, thumbRadius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float toLeft = Math.abs(x - xOf(leftIndex));
                float toRight = Math.abs(x - xOf(rightIndex));
                // When both thumbs sit on one tick, the one that can move towards the touch is taken.
                if (toLeft < toRight || (toLeft == toRight && x < xOf(leftIndex))) {
                    draggedThumb = 0;
                } else {
                    draggedThumb = 1;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                moveDraggedThumb(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                moveDraggedThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
                moveDraggedThumb(x);
                draggedThumb = -1;
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                draggedThumb = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveDraggedThumb(float x) {
        int index = nearestIndex(x);
        if (draggedThumb == 0) {
            leftIndex = Math.min(index, rightIndex);
        } else if (draggedThumb == 1) {
            rightIndex = Math.max(index, leftIndex);
        }
        invalidate();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
