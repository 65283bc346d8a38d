/*
 * Draws a text badge on a layered background: a ripple over a rounded MaterialShapeDrawable. The
 * fill, stroke, text color and corner radius are read from the MaterialTextBadge styleable
 * attributes when the view is built. The shape drawable is kept in a field so that setColor and
 * setStrokeWidth can later restyle its border without rebuilding the background.
 */
package jp.co.calralix.sybetix.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import jp.sybetix.app.android.R.styleable as StyleableAttributes
import com.google.android.material.color.MaterialColors
import com.google.android.material.ripple.RippleDrawableCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import jp.sybetix.app.android.R

class MaterialTextBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    private val shapeDrawable: MaterialShapeDrawable

    init {
        val attributes = context.obtainStyledAttributes(attrs, StyleableAttributes.MaterialTextBadge)

        // The attributes are read by index into locals, because the array is recycled before any
        // drawable is built.
        val borderWidth = attributes.getDimension(3, 0f)

        val borderColor = attributes.getColor(1, Color.TRANSPARENT)
        // The text color falls back to the border color when it is unset, so a badge given only a
        // border color gets matching text.
        val textColor = attributes.getColor(4, borderColor)
        val fillColor = attributes.getColor(0, Color.TRANSPARENT)

        val cornerRadius = attributes.getDimension(2, -1f)

        attributes.recycle()

        setTextColor(textColor)

        val shapeModelBuilder = ShapeAppearanceModel()
                .toBuilder()

        // The corner dimension defaults to -1, so an unset value uses the fixed corner size of 50.
        // Any value of 0 or more rounds every corner by exactly that amount.
        if (cornerRadius < 0f)
            shapeModelBuilder.setAllCornerSizes(50f)
        else
            shapeModelBuilder.setAllCorners(CornerFamily.ROUNDED, cornerRadius)

        val shapeAppearanceModel = shapeModelBuilder
                .build()

        shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        // An unset or transparent fill uses the transparent color resource instead.
        shapeDrawable.setFillColor(if (fillColor != Color.TRANSPARENT) ColorStateList.valueOf(fillColor) else ContextCompat.getColorStateList(context, R.color.transparent))
        shapeDrawable.setStroke(borderWidth, borderColor)

        val rippleDrawable = RippleDrawableCompat(shapeAppearanceModel)
        rippleDrawable.setTint(MaterialColors.getColor(context, android.R.attr.colorControlHighlight, Color.TRANSPARENT))

        ViewCompat.setBackground(this, LayerDrawable(arrayOf<Drawable>(rippleDrawable, shapeDrawable)))
    }

    /**
     * Sets the text and the stroke to the same color resource and leaves the fill as it was.
     */
    fun setColor(@ColorRes color: Int) {
        setTextColor(ContextCompat.getColor(context, color))
        shapeDrawable.setStrokeColor(ContextCompat.getColorStateList(context, color))
    }

    fun setStrokeWidth(@DimenRes width: Int) {
        shapeDrawable.setStrokeWidth(resources.getDimension(width))
    }
}
