// Local stand-in for the BubbleLayout library (com.daasuu:BubbleLayout), which no registry here serves.
// A FrameLayout drawn as a rounded speech bubble; with an arrow direction set, it draws the arrow and keeps room
// for it in its padding.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float arrowWidth;
    private final float arrowHeight;
    private final float cornerRadius;
    private ArrowDirection arrowDirection;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        arrowWidth = 16 * density;
        arrowHeight = 8 * density;
        cornerRadius = 8 * density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        setWillNotDraw(false);
    }

    /** Points the arrow the given way: the room kept for the old arrow is given back and room for the new one taken. */
    public void setArrowDirection(ArrowDirection direction) {
        int top = getPaddingTop();
        if (arrowDirection == ArrowDirection.TOP_CENTER) {
            top -= (int) arrowHeight;
        }
        arrowDirection = direction;
        if (arrowDirection == ArrowDirection.TOP_CENTER) {
            top += (int) arrowHeight;
        }
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = strokePaint.getStrokeWidth() / 2f;
        float top = arrowDirection == ArrowDirection.TOP_CENTER ? arrowHeight : 0f;
        rect.set(inset, top + inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
        if (arrowDirection == ArrowDirection.TOP_CENTER) {
            float cx = getWidth() / 2f;
            float base = top + inset;
            path.reset();
            path.moveTo(cx - arrowWidth / 2f, base + 1);
            path.lineTo(cx, inset);
            path.lineTo(cx + arrowWidth / 2f, base + 1);
            path.close();
            canvas.drawPath(path, fillPaint);
            canvas.drawLine(cx - arrowWidth / 2f, base, cx, inset, strokePaint);
            canvas.drawLine(cx, inset, cx + arrowWidth / 2f, base, strokePaint);
        }
        super.onDraw(canvas);
    }
}
