// Local stand-in for the readmoretextview library (com.borjabravo:readmoretextview), which no registry here serves.
// A TextView that, while collapsed, shows only the first lines of its text followed by a tappable "Read more";
// tapping it shows the whole text followed by a tappable "Read less".
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ReadMoreTextView extends TextView {

    private static final int TRIM_LINES = 3;
    private static final String ELLIPSIS = "... ";
    private static final String READ_MORE = "Read more";
    private static final String READ_LESS = "Read less";

    private CharSequence fullText;
    private BufferType bufferType = BufferType.NORMAL;
    /** True while collapsed. */
    private boolean readMore = true;
    private boolean showingOwnText;
    private int laidOutWidth = -1;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHighlightColor(Color.TRANSPARENT);
        if (fullText == null) {
            fullText = getText();
        }
    }

    /** True collapses the text to its first lines, false shows all of it. */
    public void setReadMore(boolean readMore) {
        this.readMore = readMore;
        render();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (showingOwnText) {
            super.setText(text, type);
            return;
        }
        fullText = text;
        bufferType = type;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != laidOutWidth) {
            // Post: the trimmed text depends on the width, and changing text inside layout is not allowed.
            post(this::render);
        }
    }

    private void render() {
        CharSequence text = fullText == null ? "" : fullText;
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        laidOutWidth = getWidth();
        CharSequence shown = text;
        if (width > 0 && text.length() > 0) {
            StaticLayout layout = layoutFor(text, width);
            if (layout.getLineCount() > TRIM_LINES) {
                shown = readMore ? collapsed(text, layout, width) : expanded(text);
            }
        }
        if (shown instanceof Spanned && getMovementMethod() == null) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        showingOwnText = true;
        try {
            super.setText(shown, bufferType);
        } finally {
            showingOwnText = false;
        }
    }

    private StaticLayout layoutFor(CharSequence text, int width) {
        TextPaint paint = getPaint();
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private CharSequence collapsed(CharSequence text, StaticLayout layout, int width) {
        int end = layout.getLineEnd(TRIM_LINES - 1);
        // Shorten the last kept line until the ellipsis and the label fit on it.
        while (end > 0) {
            CharSequence candidate = new SpannableStringBuilder(text.subSequence(0, end)).append(ELLIPSIS).append(READ_MORE);
            if (layoutFor(candidate, width).getLineCount() <= TRIM_LINES) {
                break;
            }
            end--;
        }
        while (end > 0 && (text.charAt(end - 1) == '\n' || Character.isWhitespace(text.charAt(end - 1)))) {
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text.subSequence(0, end)).append(ELLIPSIS);
        appendToggle(builder, READ_MORE);
        return builder;
    }

    private CharSequence expanded(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(' ');
        appendToggle(builder, READ_LESS);
        return builder;
    }

    private void appendToggle(SpannableStringBuilder builder, String label) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                readMore = !readMore;
                render();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getCurrentTextColor());
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
