/*
 * A ConstraintLayout drawn with a MaterialShapeDrawable background that has the same rounded
 * radius on every corner. Its children are clipped to that outline. The constructor builds the
 * shape model and drawable from styled attributes. The setters then change the fill color or swap
 * in a new corner model on the same drawable.
 */
package jp.co.calralix.sybetix.customview.shapeable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import jp.sybetix.app.android.R.styleable as StyleableAttributes

@Suppress("unused", "MemberVisibilityCanBePrivate")
open class ShapeableConstraintLayout : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Attribute index 1 is the corner radius, which defaults to 0 for square corners. Index 0 is
     * the fill color, which defaults to transparent.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {

        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.ShapeableConstraintLayout
        )
        val cornerRadius = typedArray.getDimension(
            1,
            0f
        )
        val backgroundColor = typedArray.getColor(
            0,
            Color.TRANSPARENT
        )
        typedArray.recycle()

        shape = ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
            .build()

        shapeDrawable = MaterialShapeDrawable(shape).apply {
            fillColor = ColorStateList.valueOf(backgroundColor)
        }

        // The outline provider below takes its outline from this background, so the clip follows
        // the drawable's shape.
        ViewCompat.setBackground(this, shapeDrawable)
        outlineProvider = ViewOutlineProvider.BACKGROUND
        // Without this, children would draw past the rounded corners.
        clipToOutline = true
    }

    /**
     * One drawable instance is kept for the view's lifetime, and the setters change it in place.
     */
    val shapeDrawable: MaterialShapeDrawable
    /**
     * Setting this property directly does not update the drawable. Only setShapeCornerRadius
     * pushes a new model to it.
     */
    var shape: ShapeAppearanceModel

    fun setShapeBackgroundColor(@ColorRes colorId: Int) {
        // Only the fill changes, and the corner shape is kept.
        shapeDrawable.fillColor = ContextCompat.getColorStateList(context, colorId)
    }

    fun setShapeCornerRadius(@DimenRes radiusId: Int) {
        // The resource is resolved to pixels, so 8dp at density 2 gives 16f.
        val radiusValue = resources.getDimension(radiusId)
        shape = ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, radiusValue)
            .build()
        // The fill color set earlier stays on the drawable.
        shapeDrawable.shapeAppearanceModel = shape
    }
}
