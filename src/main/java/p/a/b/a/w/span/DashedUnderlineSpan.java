package p.a.b.a.w.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

/**
 * Replacement span that draws its text unchanged plus a dashed line a fixed distance below the
 * baseline. The stroke is built from dimension resources. getSize reports the measured width of
 * the spanned range, while draw sizes the line from the text given to the constructor.
 */
public class DashedUnderlineSpan extends ReplacementSpan {

    public Paint strokePaint;
    public int width;
    public float textWidth;
    public Float offsetY;
    public String text;

    public boolean widthFixed = false;

    public DashedUnderlineSpan(@ColorInt int strokeColor, String text, Context context) {
        final float strokeWidth = context.getResources().getDimension(R.dimen.activity_margin_2dp);
        final float dash = context.getResources().getDimension(R.dimen.activity_margin_6dp);
        offsetY = context.getResources().getDimension(R.dimen.activity_margin_4dp);

        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Equal on and off lengths give a regular dash pattern that starts at phase zero.
        strokePaint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 0));
        strokePaint.setStrokeWidth(strokeWidth);

        this.text = text;
        // This is a character count, not pixels. draw replaces it with a measured width unless
        // widthFixed is set.
        textWidth = text.length();
    }

    @Override
    public int getSize(@NonNull Paint paint,
                       CharSequence text,
                       int start,
                       int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // The result is also kept in width, and fm is left untouched.
        width = (int) paint.measureText(text, start, end);
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas,
                     CharSequence text,
                     int start,
                     int end,
                     float x,
                     int top,
                     int y,
                     int bottom,
                     @NonNull Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);

        // With widthFixed set, the line uses whatever textWidth already holds, including the
        // character count set by the constructor.
        if (!widthFixed) {
            textWidth = paint.measureText(this.text);
        }

        // Dashed line below the text baseline
        final Path path = new Path();
        path.moveTo(x, y + offsetY);
        // The line runs from the span's x for textWidth pixels at offsetY below the baseline y.
        path.lineTo(x + textWidth, y + offsetY);
        canvas.drawPath(path, strokePaint);
    }
}
