package app.ui.decoration;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class LinkSpan extends ClickableSpan {

    public final int color;

    public SpanClickListener listener;

    /**
     * The listener must be a HashtagHighlighter by click time, since onClick casts it.
     */
    public LinkSpan(@ColorInt int color, SpanClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The view must be a TextView with Spanned text that holds this span; anything else throws
        // on the casts.
        TextView textView = (TextView) view;
        Spanned spanned = (Spanned) textView.getText();

        int start = spanned.getSpanStart(this);
        int end = spanned.getSpanEnd(this);
        // The span's leading character is left out of the passed text
        String text = spanned.subSequence(start + 1, end).toString();

        ((HashtagHighlighter) listener).listener.onHashtagClick(text);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
    }

    public interface SpanClickListener {
    }
}
