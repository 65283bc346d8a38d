/*
 * Vertical container that limits a text to collapsedLines lines and shows an expand button when
 * the text is longer; it hides itself entirely while the text is empty. setText sets needsMeasure,
 * and the next onMeasure first measures with no line limit to count lines. It then applies the
 * limit, shows the button and measures again. A click, while the button is visible, sets the
 * text's max height and the container height to the full text height and clears expandable, so
 * later texts show with no limit or button.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class CustomExpanableTextView extends LinearLayout implements View.OnClickListener {

    public static final String TAG = CustomExpanableTextView.class.getSimpleName();

    public TextView      expandableText;
    public TextView      expandCollapseButton;

    /**
     * Height of every line plus top and bottom compound padding, measured with no line limit;
     * onClick applies it.
     */
    public int     collapsedHeight;
    /**
     * Container height minus text height, recorded after layout while the text is collapsed.
     */
    public int     extraHeight;
    /**
     * Set by setText and cleared by the next onMeasure, so line counting runs once per new text.
     */
    public boolean needsMeasure;
    public int     collapsedLines  = 2;
    public boolean expandable      = true;

    public Context context;

    public interface OnExpandStateChangeListener {}

    public CustomExpanableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.custom_expanable_textview, this);
        expandableText = (TextView) findViewById(R.id.expandable_text);
        expandableText.setOnClickListener(this);
        expandCollapseButton = (TextView) findViewById(R.id.expand_collapse);
        expandCollapseButton.setOnClickListener(this);
        expandCollapseButton.setVisibility(GONE);
        collapsedLines = 2;
        setOrientation(VERTICAL);
        // Stays hidden until setText receives non-empty text.
        setVisibility(GONE);
    }

    public TextView getButton() {
        return expandCollapseButton;
    }

    public TextView getExpanableTextView() {
        return expandableText;
    }

    @Nullable public CharSequence getText() {
        return expandableText == null ? "" : expandableText.getText();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so touches always reach the text and button children.
        return false;
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing unless the button is showing, which onMeasure only allows for long
        // text while expandable is true.
        if (expandCollapseButton.getVisibility() != View.VISIBLE) {
            return;
        }
        expandable = !expandable;
        expandCollapseButton.setVisibility(GONE);
        // setMaxHeight replaces the line limit set in onMeasure, so the text can grow to its full
        // measured height.
        expandableText.setMaxHeight(collapsedHeight);
        // This fixed height stays until setText resets it to WRAP_CONTENT.
        getLayoutParams().height = collapsedHeight;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!needsMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Cleared first, so later measures take the plain path above.
        needsMeasure = false;
        expandCollapseButton.setVisibility(GONE);
        // Lifts any earlier limit so the line count covers the whole text.
        expandableText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (expandableText.getLineCount() <= collapsedLines) {
            return;
        }
        Layout layout = expandableText.getLayout();
        int line = expandableText.getLineCount();
        // getLineTop at the line count gives the bottom of the last line; for five lines it reads
        // index 5, the bottom of index 4.
        int textHeight = layout.getLineTop(line);
        int padding = expandableText.getCompoundPaddingTop() + expandableText.getCompoundPaddingBottom();
        collapsedHeight = textHeight + padding;
        if (expandable) {
            expandableText.setMaxLines(collapsedLines);
        }
        if (expandable) {
            expandCollapseButton.setVisibility(View.VISIBLE);
        } else {
            expandCollapseButton.setVisibility(View.GONE);
        }
        // Measures again so the line limit and button visibility take effect in this pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (expandable) {
            // Posted so both heights are read after layout has assigned them.
            expandableText.post(new Runnable() {
                @Override
                public void run() {
                    extraHeight = getHeight() - expandableText.getHeight();
                }
            });
            getMeasuredHeight();
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // LinearLayout's constructor also routes an XML orientation attribute through here, so a
        // horizontal one fails at inflation.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
    }

    /**
     * Sets the text for this TextView. It will be expandable if the text has more than collapsedLines # of lines
     */
    public void setText(@Nullable CharSequence text) {
        needsMeasure = true;
        expandableText.setText(text);
        // Null or empty text hides the whole view.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // Undoes any fixed height left by an earlier click.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /** Same as setText: shows the text, expandable when longer than collapsedLines. */
    public void setTextContent(@Nullable CharSequence text) {
        setText(text);
    }
}
