/*
 * Sets paragraph leading margins for Android text layout without drawing anything: each of the
 * first lineCount lines of a paragraph is shifted by firstLineIndent plus restIndent, and every
 * later line by paddingIndent.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * A draw-less span to add an indent to paragraphs.
 */

public final class IndentSpan implements LeadingMarginSpan.LeadingMarginSpan2 {
    public final int lineCount;      // Number of lines to indent
    public final int firstLineIndent;
    public final int restIndent;
    public final int paddingIndent;

    public IndentSpan(int lineCount, int firstLineIndent, int restIndent, int paddingIndent) {
        this.lineCount = lineCount;
        this.firstLineIndent = firstLineIndent;
        this.restIndent = restIndent;
        this.paddingIndent = paddingIndent;
    }

    /**
     * Empty on purpose, so the span only reserves margin space and paints nothing in it.
     */
    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean isFirstLine, Layout layout) {
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Example: with firstLineIndent 20 and restIndent 10, each of the first lineCount lines
        // starts 30 pixels in.
        if (first) return firstLineIndent + restIndent;
        return paddingIndent;
    }

    @Override
    public int getLeadingMarginLineCount() {
        return lineCount;
    }
}
