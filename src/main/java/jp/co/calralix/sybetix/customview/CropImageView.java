/*
 * Cuts out the part of the shown bitmap that is visible inside the view. It reads the scale and
 * translation of the current image matrix, maps the view's top-left corner and size back into
 * bitmap pixels, and copies that region. If the view is rotated, the copy is then rotated by the
 * same angle.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class CropImageView extends TouchImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float cropRatio = 0.f;

    /** Set by the nail photo picker, which shows the view's default image. */
    public boolean useDefaultImage;

    public Bitmap getCroppedImage(){

        Bitmap croppedImage = null;
        Drawable drawable = getDrawable();
        // Only bitmap-backed drawables can be cropped, so any other drawable, or none, makes the
        // method return null.
        if (drawable != null && (drawable instanceof BitmapDrawable)) {

            // Matrix values come in row-major order: index 0 is X scale, 2 is X translation, 4 is
            // Y scale and 5 is Y translation.
            float[] m = new float[9];
            getImageMatrix().getValues(m);
            float scaleX = m[0];
            float scaleY = m[4];
            float transX = m[2];
            float transY = m[5];
            // A negative translation means the image starts left of or above the view, so the
            // visible part starts inside the bitmap. A positive one leaves a gap, so cropping
            // starts at 0.
            float cropOffsetX = (transX < 0) ? Math.abs(transX) : 0;
            float cropOffsetY = (transY < 0) ? Math.abs(transY) : 0;
            Bitmap bmpOriginal = ((BitmapDrawable)drawable).getBitmap();
            // With transX -200 and scaleX 2, fixedX is 100 bitmap pixels.
            float fixedX = cropOffsetX / scaleX;
            float fixedY = cropOffsetY / scaleY;
            // The visible width in bitmap pixels is capped by what remains of the bitmap. For
            // example, a 500 px view at scale 2 gives 250, the bitmap gives 400 - 100 = 300, and
            // 250 is taken.
            float minWidth = Math.min(getWidth()/ scaleX, bmpOriginal.getWidth() - fixedX);

            float minHeight = Math.min(getHeight()/ scaleY, bmpOriginal.getHeight() - fixedY);

            if(getRotation() == 0.f) {
                croppedImage = Bitmap.createBitmap(bmpOriginal, (int)fixedX, (int)fixedY, (int)minWidth, (int)minHeight);
            } else {
                Bitmap bmpNotRotation = Bitmap.createBitmap(bmpOriginal, (int) fixedX, (int) fixedY, (int) minWidth, (int) minHeight);
                float angle = getRotation();
                Matrix matrix = new Matrix();
                matrix.postRotate(angle);
                // The rotated bitmap is built from the whole cropped copy, with filtering on to
                // smooth the resampled pixels.
                croppedImage = Bitmap.createBitmap(bmpNotRotation, 0, 0, bmpNotRotation.getWidth(), bmpNotRotation.getHeight(), matrix, true);
            }
        }
        return croppedImage;
    }
}
