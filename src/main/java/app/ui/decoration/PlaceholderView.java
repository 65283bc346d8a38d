/*
 * Measures itself to the width and height held in measuredWidth and measuredHeight, which stay 0
 * until a caller assigns them.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.View;

public class PlaceholderView extends View {
    public int measuredWidth;
    public int measuredHeight;

    public PlaceholderView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        throw null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are not consulted; the stored fields are reported as the
        // measured size.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setTypeface(Typeface typeface) {
        throw null;
    }
}
