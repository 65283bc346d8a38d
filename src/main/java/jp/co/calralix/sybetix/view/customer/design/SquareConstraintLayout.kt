/*
 * Measures a shapeable constraint layout as a square and passes that square size to its children
 * as exact measure specs.
 */
package jp.co.calralix.sybetix.view.customer.design

import android.content.Context
import android.util.AttributeSet
import jp.co.calralix.sybetix.customview.shapeable.ShapeableConstraintLayout
import kotlin.math.max
import kotlin.math.min

class SquareConstraintLayout(context: Context, attrs: AttributeSet?) : ShapeableConstraintLayout(context, attrs, 0) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // When neither side has a size, the layout measures normally and then shrinks to its
        // smaller side: a 300 by 200 result becomes 200 by 200.
        if (widthSize == 0 && heightSize == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val originalWidth = measuredWidth
            val originalHeight = measuredHeight

            val smallestSize = min(originalWidth, originalHeight)
            setMeasuredDimension(smallestSize, smallestSize)
            return
        }
        // With both sides known the smaller one wins, otherwise the known side is used
        val squareSize = if (widthSize != 0 && heightSize != 0) {
            min(widthSize, heightSize)
        } else {
            max(widthSize, heightSize)
        }
        // EXACTLY forces the parent measure to use this size on both sides.
        val squareSpec = MeasureSpec.makeMeasureSpec(squareSize, MeasureSpec.EXACTLY)

        super.onMeasure(squareSpec, squareSpec)
    }
}
