/*
 * Base for a bitmap drawn with a position, rotation, flip and scale held in a Transform as
 * fractions of a base size. updateMatrix turns that state into one matrix. draw uses the matrix to
 * paint the bitmap and an optional outline, and containsPoint uses it for hit tests. Subclasses
 * supply the bitmap size, the corners and the base scale.
 */
package p.a.b.a.w.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.BindingAdapters;
import app.util.CommonUtils;

public abstract class Sprite {

    @NonNull
    public final Transform transform;
    @IntRange(from = 0)
    public int baseWidth;
    @IntRange(from = 0)
    public int baseHeight;

    /**
     * Scale from the bitmap's width to the base width.
     */
    public float scale;

    public final Matrix matrix = new Matrix();
    /**
     * Five x, y points, where the fifth lets the outline loop back to its start.
     */
    public final float[] mappedCorners = new float[10];
    // Corner points of the bitmap as x, y pairs
    public final float[] corners = new float[10];
    public boolean showBounds;
    @NonNull
    public Paint boundsPaint = new Paint();

    public Sprite(@NonNull Transform transform, @IntRange(from = 1) int baseWidth, @IntRange(from = 1) int baseHeight) {
        this.transform = transform;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }

    public PointF getPosition() {
        final float x = transform.translateX * baseWidth;
        final float y = transform.translateY * baseHeight;

        // CommonUtils.multiplyAndOffset derives the pivot from the bitmap size, the base scale,
        // 0.5 and the translated origin, the same pivot updateMatrix uses.
        final float pivotX = CommonUtils.multiplyAndOffset(getWidth(), scale, 0.5f, x);
        final float pivotY = CommonUtils.multiplyAndOffset(getHeight(), scale, 0.5f, y);

        return new PointF(pivotX, pivotY);
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public void updateMatrix() {
        // Rebuilt on each call. Every step is pre-concatenated, so a bitmap point is first
        // base-scaled, then moved to the origin, then rotated and scaled around the pivot.
        matrix.reset();

        final float x = transform.translateX * baseWidth;
        final float y = transform.translateY * baseHeight;

        final float pivotX = CommonUtils.multiplyAndOffset(getWidth(), scale, 0.5f, x);
        final float pivotY = CommonUtils.multiplyAndOffset(getHeight(), scale, 0.5f, y);

        float rotation = transform.rotation;
        float scale = transform.scale;
        float scaleX = scale;
        if (transform.flipped) {
            rotation *= -1f;
            scaleX *= -1f;
        }

        matrix.preScale(scaleX, scale, pivotX, pivotY);
        matrix.preRotate(rotation, pivotX, pivotY);
        matrix.preTranslate(x, y);

        // The field this.scale, not the local that shadows it, maps bitmap pixels to base units.
        matrix.preScale(this.scale, this.scale);
    }

    public final void draw(@NonNull Canvas canvas, @Nullable Paint paint) {
        updateMatrix();
        canvas.save();
        // The cast means this works only for a TextSprite, whose bitmap is drawn with the matrix
        // just rebuilt.
        final TextSprite drawable = (TextSprite) this;
        final Bitmap bitmap = drawable.bitmap;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, drawable.matrix, paint);
        }

        if (showBounds) {
            final int previousAlpha = boundsPaint.getAlpha();
            // The outline borrows the caller's alpha for this draw only.
            if (paint != null) boundsPaint.setAlpha(paint.getAlpha());
            matrix.mapPoints(mappedCorners, corners);
            // Offset 0 draws the top edge (points 0 to 1) and the bottom edge (points 2 to 3).
            // Offset 2 draws the right edge (points 1 to 2) and the left edge (points 3 to 4).
            canvas.drawLines(mappedCorners, 0, 8, boundsPaint);
            canvas.drawLines(mappedCorners, 2, 8, boundsPaint);
            boundsPaint.setAlpha(previousAlpha);
        }
        canvas.restore();
    }

    // Moves the sprite so that its center lies on the given point.
    public void dragBy(PointF point) {
        final PointF position = getPosition();
        // Dividing by the base size turns pixels into fractions. For example, 60 pixels with a
        // base width of 1080 adds about 0.056 to translateX.
        transform.translate((point.x - position.x) * 1f / baseWidth,
                (point.y - position.y) * 1f / baseHeight);
    }

    public final PointF topLeft = new PointF();
    public final PointF topRight = new PointF();
    public final PointF bottomRight = new PointF();
    public final PointF bottomLeft = new PointF();

    public boolean containsPoint(PointF point) {
        updateMatrix();
        matrix.mapPoints(mappedCorners, corners);
        topLeft.x = mappedCorners[0];
        topLeft.y = mappedCorners[1];
        topRight.x = mappedCorners[2];
        topRight.y = mappedCorners[3];
        bottomRight.x = mappedCorners[4];
        bottomRight.y = mappedCorners[5];
        bottomLeft.x = mappedCorners[6];
        bottomLeft.y = mappedCorners[7];

        // The mapped quad is split into two triangles along its top-left to bottom-right diagonal,
        // which also holds once the quad is rotated or flipped.
        return BindingAdapters.isPointInTriangle(point, topLeft, topRight, bottomRight) ||
                BindingAdapters.isPointInTriangle(point, topLeft, bottomLeft, bottomRight);
    }

    @Override
    public void finalize() throws Throwable {
        try {
            final TextSprite drawable = (TextSprite) this;
            // Frees the pixels of a bitmap that is not yet recycled when the sprite is collected.
            if (drawable.bitmap != null && !drawable.bitmap.isRecycled()) {
                drawable.bitmap.recycle();
            }
        } finally {
            super.finalize();
        }
    }
}
