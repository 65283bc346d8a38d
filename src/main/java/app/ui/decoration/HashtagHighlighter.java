package app.ui.decoration;

import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HashtagHighlighter implements LinkSpan.SpanClickListener {

    public TextView textView;
    public ArrayList<String> hashtags;
    public int color;
    public String text;
    public HashtagListener listener;
    public final int maxHighlights;
    public final List<Character> typedChars;
    public final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                final String eStr = textView.getText().toString();
                final Spannable spans = (Spannable) textView.getText();
                final CharacterStyle[] styleSpans = spans.getSpans(0, eStr.length(), CharacterStyle.class);
                for (CharacterStyle style : styleSpans) {
                    spans.removeSpan(style);
                }
                highlightHashtags();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public HashtagHighlighter(int color, HashtagListener listener, int maxHighlights, char[] validstartchars, TextChangeCallback callback) {
        this.color = color;
        this.listener = listener;
        typedChars = new ArrayList();

        this.maxHighlights = maxHighlights;
    }

    public final void applySpan(int start, int end) {
        ((Spannable) textView.getText()).setSpan(
                listener != null
                        ? new LinkSpan(color, this)
                        : new ForegroundColorSpan(this.color)
                , start
                , end
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    public final void highlightHashtags() {
        try {
            if (hashtags == null || hashtags.isEmpty())
                return;

            Collections.sort(hashtags, new LengthDescendingComparator(this));

            String maskedText = textView.getText().toString();
            if (maxHighlights < 0) {
                for (String tag : hashtags) {
                    String hashStr = "#" + tag;
                    while (maskedText.contains(hashStr)) {
                        int index = maskedText.indexOf(hashStr);
                        applySpan(index, index + hashStr.length());
                        maskedText = maskedText.substring(0, index) + "_" + tag + maskedText.substring(index + hashStr.length());
                    }
                }
            } else {
                Pattern tagMatcher = Pattern.compile("#(\\w|[^\\u0000-\\u007F])+");
                Matcher matcher = tagMatcher.matcher(maskedText);
                int count = 0;
                while (matcher.find()) {
                    String match = matcher.group();
                    String tag = match.replace("#", "");
                    if (hashtags.contains(tag)) {
                        int index = matcher.start();
                        applySpan(index, index + match.length());

                        count += 1;
                        if (count >= maxHighlights)
                            break;
                    }

                }
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    public interface HashtagListener {
        void onHashtagClick(String tag);
    }

    /** Text-change hook taken by the constructor; callers pass null. */
    public interface TextChangeCallback {
    }
}
