/*
 * Gives the view a recolored copy of its own background, once, in the initializer. It gets a
 * bitmap from the background: the drawable's own bitmap, or else the drawable drawn into a new
 * ARGB_8888 bitmap. Every pixel equal to the azure color resource becomes the default text color,
 * and the result becomes a new BitmapDrawable background. Text color or background changes made
 * after construction do not recolor anything.
 */
package jp.co.calralix.sybetix.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import jp.sybetix.app.android.R

/**
 * Text view whose background has its azure pixels recolored to the text color.
 */
class TutorialStrokeTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * With only a secondary constructor, this block runs right after the super call, so background
     * and textColors already hold the values from the XML attributes.
     */
    init {
        val resources = resources
        var bitmap: Bitmap?
        val image = background
        if (image is BitmapDrawable && image.bitmap != null) {
            bitmap = image.bitmap
        } else {
            // Some drawables report no intrinsic size (a color drawable reports -1), so they are
            // drawn into a 1×1 bitmap instead.
            if (image.intrinsicWidth > 0 && image.intrinsicHeight > 0) {
                bitmap = Bitmap.createBitmap(image.intrinsicWidth, image.intrinsicHeight, Bitmap.Config.ARGB_8888)
            } else {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(bitmap!!)
            image.setBounds(0, 0, canvas.width, canvas.height)
            image.draw(canvas)
        }

        val azureColor = ContextCompat.getColor(context, R.color.blue_azure)
        val currentTextColor = textColors.defaultColor

        val originalBitmap = bitmap
        if (originalBitmap == null) {
            bitmap = null
        } else {
            val width = originalBitmap.width
            val height = originalBitmap.height
            val size = width * height
            val pixels = IntArray(size)
            originalBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            var index = 0
            while (index < size) {
                // The match is exact ARGB equality, so anti-aliased edge pixels that are only
                // close to azure keep their color.
                if (pixels[index] == azureColor) {
                    pixels[index] = currentTextColor
                }
                index++
            }
            // The pixels are written into a new bitmap rather than back into the source, which may
            // be immutable when it comes from a resource.
            bitmap = Bitmap.createBitmap(width, height, originalBitmap.config!!)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        }

        setBackgroundDrawable(BitmapDrawable(resources, bitmap))
    }
}
