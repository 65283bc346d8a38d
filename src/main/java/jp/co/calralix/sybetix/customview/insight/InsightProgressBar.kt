/*
 * Shows review points and a percentage in an inflated progress bar layout, with initial values
 * taken from styled attributes. The constructor reads the attributes, recycles them and inflates
 * the binding into this view. The views are first filled in onFinishInflate. Later calls to
 * setPercent or setValue store a new percent and refresh all three views.
 */
package jp.co.calralix.sybetix.customview.insight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import jp.sybetix.app.android.R.styleable as StyleableAttributes
import app.ui.binding2.InsightProgressBarBinding
import jp.sybetix.app.android.R

@Suppress("MemberVisibilityCanBePrivate")
class InsightProgressBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding: InsightProgressBarBinding
    /**
     * Only the attribute at index 1 can change this value, so the plural text keeps its count
     * unless the layout sets it.
     */
    private var reviewPoints: Int = 5
    private var percent: Int = 0

    init {
        val inflater = LayoutInflater.from(context)
        context.obtainStyledAttributes(attrs, StyleableAttributes.InsightProgressBar).apply {
            reviewPoints = getInteger(1, reviewPoints)
            // A negative fraction means none was given, so the integer percent is read instead
            getFloat(0, -1f).let {
                // For example, a fraction of 0.425 gives 42.5, which is truncated to 42. With
                // neither attribute set, the value stays 0.
                percent = if (it < 0) {
                    getInteger(2, percent)
                } else {
                    (it * 100).toInt()
                }
            }
            // The typed array is released before inflation and must not be read after this call.
            recycle()
        }
        // The binding is attached to this view. Its children are filled later in onFinishInflate,
        // not here.
        binding = InsightProgressBarBinding.inflate(inflater, this, true)
    }

    private fun updateViews() {
        binding.apply {
            progressBar.progress = percent
            // The count both picks the plural form and is passed as the format argument.
            percentText.text = context.resources.getQuantityString(
                R.plurals.plural_text_review_point,
                reviewPoints,
                reviewPoints
            )
            messageText.text = context.getString(R.string.text_review_percent, percent)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        updateViews()
    }

    /**
     * Takes a fraction, so 0.75 becomes 75.
     */
    fun setPercent(value: Float) {
        setValue(value * 100)
    }

    fun setValue(value: Float) {
        // Conversion truncates toward zero, so 99.9 becomes 99.
        setValue(value.toInt())
    }

    /**
     * The value is stored as given, without clamping, and pushed to all three views.
     */
    fun setValue(value: Int) {
        percent = value

        updateViews()
    }
}
