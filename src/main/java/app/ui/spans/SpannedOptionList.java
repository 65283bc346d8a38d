/*
 * Collects SpanOption pieces in order and renders them into one TextView as a single spannable
 * string. applyToView walks the options and appends each piece's text, taken from its resource id
 * when that id is nonzero. It then puts bold, color and size spans over just that piece's range.
 * Options added after applyToView appear only on the next call.
 */
package app.ui.spans;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class SpannedOptionList {
    public final ArrayList<SpanOption> options = new ArrayList<>();

    public final void addOption(SpanOption spanOption) {
        Intrinsics.checkNotNullParameter(spanOption, "option");
        options.add(spanOption);
    }

    public final void applyToView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "view");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Context context = textView.getContext();
        Iterator it = options.iterator();
        while (it.hasNext()) {
            SpanOption spanOption = (SpanOption) it.next();
            // start is the builder's length before the append; with the pieces "Total" and " 100",
            // the second piece spans 5 to 9.
            int start = spannableStringBuilder.length();
            int textResId = spanOption.textResId;
            // A nonzero textResId wins over text, so an option that carries both shows the
            // resource string.
            String string = textResId != 0 ? context.getString(textResId) : spanOption.text;
            spannableStringBuilder.append(string);
            // A null string counts as length 0, which gives an empty span range.
            int length = (string == null ? 0 : string.length()) + start;
            if (spanOption.bold) {
                // Exclusive-exclusive, so later appends do not pick up the bold or the color.
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanOption.colorResId != 0) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, spanOption.colorResId)), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanOption.sizeResId != 0) {
                // The dimension resource is converted to whole pixels for the current display
                // density, and AbsoluteSizeSpan with one argument reads its size as pixels.
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(spanOption.sizeResId);
                // Exclusive-exclusive, so text appended after this piece stays outside this size
                // span.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(dimensionPixelSize), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }
}
