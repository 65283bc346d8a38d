/*
 * Shows a body of text in a FrameLayout with up to two single-line badge labels over its top-left
 * corner, and indents only the first line of text so that it starts after them. Each badge's width
 * comes from measuring its text, and the gap logic adds 8dp after each badge whose width is above
 * 0. setText reads both badge widths when it is called, so set the first badge, then the second,
 * then the text.
 */
package app.indent

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class IndentTextView(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, null, defStyleAttr) {

    /**
     * Zero until getIndentLineHeight first fills it with 23dp in pixels.
     */
    private var cachedIndentLineHeight = 0

    private val context = mContext

    private val firstIndentParams: LayoutParams
    private val secondIndentParams: LayoutParams

    var indentView: TextView
    var indentView2: TextView
    var mTextView: TextView = TextView(context, null, defStyleAttr)

    /**
     * 8dp in pixels, added on both sides of the badge text by measureIndentWidth.
     */
    private val indentPadding: Int = 8.dp

    private val mainTextParams: LayoutParams

    init {
        mTextView = TextView(context, null, defStyleAttr).apply {
            // Adds 1.4px of extra spacing and multiplies the line height by 1.4.
            setLineSpacing(1.4f, 1.4f)
        }
        this.addView(mTextView)
        setTextSize(10f)

        indentView = TextView(context, null, defStyleAttr).also {
            this.addView(it)
        }

        indentView2 = TextView(context, null, defStyleAttr).also {
            this.addView(it)
        }
        // These casts rely on addView having given each child FrameLayout params.
        firstIndentParams = indentView.layoutParams as LayoutParams
        secondIndentParams = indentView2.layoutParams as LayoutParams
        mainTextParams = mTextView.layoutParams as LayoutParams
        // A width of 0 means no badge: setSecondIndentText and setText add the 8dp gap only for
        // widths above 0.
        firstIndentParams.width = 0
        secondIndentParams.width = 0
        firstIndentParams.topMargin = 2.dp

        secondIndentParams.topMargin = 2.dp
        // The text sits 4dp lower than the badges, which use a 2dp top margin.
        mainTextParams.topMargin = 6.dp
        indentView.gravity = Gravity.CENTER
        indentView2.gravity = Gravity.CENTER

        indentView.setTextSize(10f)
        indentView2.setTextSize(10f)
        firstIndentParams.width = 0
        // Both badges share one fixed height of 23dp, converted once and cached.
        firstIndentParams.height = getIndentLineHeight()
        secondIndentParams.width = 0
        secondIndentParams.height = getIndentLineHeight()
    }

    fun measureIndentWidth(
        textView: TextView,
        text: String?
    ): Int {
        // A null text is measured as "abc", so an empty badge still gets a width; e.g. 40px of
        // text at density 2 gives 40 + 16 * 2 = 72px.
        return (textView.paint.measureText(text ?: "abc").toInt()
                + indentPadding * 2)
    }

    fun getIndentLineHeight(): Int {
        if (cachedIndentLineHeight <= 0) {
            cachedIndentLineHeight = 23.dp
        }
        return cachedIndentLineHeight
    }

    fun setFirstIndentBackground(drawable: Drawable?) {
        // Clearing the color first means a null drawable leaves no background.
        indentView.setBackgroundColor(Color.TRANSPARENT)
        indentView.background = drawable
    }

    fun setFirstIndentText(text: String?) {
        indentView.text = text
        indentView.gravity = Gravity.CENTER
        indentView.maxLines = 1
        // The width covers the text plus padding on both sides; call setText again afterwards so
        // the text indent follows the new width.
        firstIndentParams.width = measureIndentWidth(indentView, text)
        indentView.requestLayout()
    }

    fun setFirstIndentTextColor(textColor: Int) {
        indentView.setTextColor(textColor)
    }

    fun setMaxLine(maxLine: Int) {
        mTextView.maxLines = maxLine
        // Lines past maxLine are cut, with an ellipsis at the end.
        mTextView.ellipsize = TextUtils.TruncateAt.END
    }

    fun setSecondIndentBackground(drawable: Drawable?) {
        indentView2.setBackgroundColor(Color.TRANSPARENT)
        indentView2.background = drawable
    }

    fun setSecondIndentText(text: String?) {
        indentView2.text = text
        indentView2.gravity = Gravity.CENTER
        indentView2.maxLines = 1
        secondIndentParams.width = measureIndentWidth(indentView2, text)
        val firstIndentWidth = indentView.layoutParams.width
        // Places the second badge 8dp right of the first, or at the left edge when the first has
        // width 0; e.g. a first width of 72px at density 2 gives 72 + 16 = 88px.
        val secondLeftMargin = firstIndentWidth +
                (if (firstIndentWidth > 0) 8.dp else 0)
        secondIndentParams.leftMargin = secondLeftMargin
        indentView2.requestLayout()
    }

    fun setSecondIndentTextColor(textColor: Int) {
        indentView2.setTextColor(textColor)
    }

    fun setText(text: String?) {
        val firstIndentWidth = indentView.layoutParams.width
        val secondIndentWidth = indentView2.layoutParams.width
        // Sum of both badge widths plus 8dp for each badge with a width above 0; e.g. widths 72
        // and 60 at density 2 give 72 + 60 + 32 = 164px.
        val indentWidth = firstIndentWidth +
                secondIndentWidth +
                ((if (firstIndentWidth > 0) 8f else 0f) +
                        (if (secondIndentWidth > 0) 8f else 0f)).dp
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            LeadingMarginSpan.Standard(indentWidth, 0),
            0,
            spannableString.length,
            0
        )
        mTextView.text = spannableString
    }

    fun setTextColor(textColor: Int) {
        mTextView.setTextColor(textColor)
    }

    fun setTextSize(textSize: Float) {
        mTextView.textSize = textSize
    }

    private val Int.dp: Int
        get() = toFloat().dp

    // dp to px; the screen density is read once and cached
    private val Float.dp: Int
        get() {
            if (!ScreenDensity.initialized) {
                val displayMetrics = context.resources?.displayMetrics
                if (displayMetrics != null) {
                    ScreenDensity.density = displayMetrics.density
                }
                ScreenDensity.initialized = true
            }
            // Rounds to the nearest pixel; e.g. 8dp at density 2.625 gives (21.0 + 0.5).toInt() =
            // 21.
            return (ScreenDensity.density * this + 0.5f).toInt()
        }
}
