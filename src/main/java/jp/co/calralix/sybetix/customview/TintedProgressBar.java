/*
 * Tints a ProgressBar with the theme's colorAccent when it is built from XML, and lets callers set
 * a color for its indeterminate drawable later.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;

public class TintedProgressBar extends ProgressBar {
    public TintedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTint();
    }

    public void applyTint() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getContext().getTheme();
        theme.resolveAttribute(android.R.attr.colorAccent, typedValue, true);
        // With resolveRefs true, data holds the resolved color value when colorAccent points to a
        // color.
        int tintColor = typedValue.data;

        // Only the drawable for the current mode is tinted; the other keeps its original colors.
        if (isIndeterminate()) {
            // mutate() gives this bar its own drawable state, so the color filter does not spread
            // to other bars that share the drawable.
            Drawable indeterminate = getIndeterminateDrawable().mutate();
            indeterminate.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            Drawable progressDrawable = getProgressDrawable().mutate();
            progressDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Affects only the indeterminate drawable; the determinate progress drawable keeps its earlier
     * tint.
     */
    public void setTintColor(@ColorInt int color) {
        Drawable indeterminate = getIndeterminateDrawable().mutate();
        indeterminate.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
