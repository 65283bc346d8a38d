/*
 * Draws a red line, 2 dp thick, across the full width at the vertical middle of the text, over
 * whatever the normal TextView drawing produced.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import jp.sybetix.app.android.R;

public class StrokeTextView extends TextView {
    public Paint strokePaint;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        strokePaint = new Paint();
        strokePaint.setColor(getResources().getColor(R.color.red));
        // The width is converted from dp to pixels, for example 2 × 3.0 = 6 px on a screen with
        // density 3.
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null && strokePaint != null) {
            // Integer division sets the line's y; for example, a height of 45 px puts it at y =
            // 22.
            canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, strokePaint);
        }
    }
}
