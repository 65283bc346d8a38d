package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.booking.data.CropState;

/**
 * Image view with pinch-zoom and drag through its image matrix (CropImageView reads that matrix
 * to crop). The image starts scaled to cover the view; reset() returns to that state. An optional
 * rule-of-thirds guideline is drawn over it. rotatedDegrees is the angle kept by the crop screen.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    public float rotatedDegrees = 0f;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawGuideline = true;
    private float baseScale = 1f;
    /** Lowest zoom relative to the starting (covering) scale; below 1 the image may shrink inside the view. */
    private float minZoom = 1f;
    private float lastX;
    private float lastY;
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        guidelinePaint.setColor(0x99FFFFFF);
        guidelinePaint.setStrokeWidth(1f);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                float target = Math.max(baseScale * minZoom, Math.min(baseScale * MAX_ZOOM, current * factor));
                factor = target / current;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setDrawGuideline(boolean drawGuideline) {
        this.drawGuideline = drawGuideline;
        invalidate();
    }

    /** Back to the starting zoom (image covering the view, centred). */
    public void reset() {
        fitImage();
    }

    /** Zoom relative to the starting (covering) scale: 1 is the start. */
    public float getCurrentZoom() {
        return currentScale() / baseScale;
    }

    /** Zooms about the view centre to the given zoom, kept within [minZoom, MAX_ZOOM]. */
    public void setZoom(float zoom) {
        float target = baseScale * Math.max(minZoom, Math.min(MAX_ZOOM, zoom));
        float factor = target / currentScale();
        imageMatrix.postScale(factor, factor, getWidth() / 2f, getHeight() / 2f);
        applyMatrix();
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
        if (getCurrentZoom() < minZoom) {
            setZoom(minZoom);
        }
    }

    /** The current zoom and pan, to be given back to setCropState later. */
    public CropState getCropState() {
        return new CropState(new Matrix(imageMatrix), getWidth() / 2f, getHeight() / 2f, getScaleType(), getCurrentZoom());
    }

    public void setCropState(CropState cropState) {
        imageMatrix.set(cropState.matrix);
        applyMatrix();
    }

    public void clearImage() {
        setImageDrawable(null);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        baseScale = Math.max(getWidth() / dw, getHeight() / dh);
        imageMatrix.reset();
        imageMatrix.postScale(baseScale, baseScale);
        imageMatrix.postTranslate((getWidth() - dw * baseScale) / 2f, (getHeight() - dh * baseScale) / 2f);
        applyMatrix();
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the image covering the view (no empty edges), then shows the matrix. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            float[] values = new float[9];
            imageMatrix.getValues(values);
            float scale = values[Matrix.MSCALE_X];
            float width = drawable.getIntrinsicWidth() * scale;
            float height = drawable.getIntrinsicHeight() * scale;
            float transX = values[Matrix.MTRANS_X];
            float transY = values[Matrix.MTRANS_Y];
            float fixX = width <= getWidth() ? (getWidth() - width) / 2f - transX
                    : Math.min(0f, Math.max(getWidth() - width, transX)) - transX;
            float fixY = height <= getHeight() ? (getHeight() - height) / 2f - transY
                    : Math.min(0f, Math.max(getHeight() - height, transY)) - transY;
            imageMatrix.postTranslate(fixX, fixY);
        }
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float x = event.getX(index);
                float y = event.getY(index);
                if (!scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(x - lastX, y - lastY);
                    applyMatrix();
                }
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                if (event.getPointerId(index) == activePointerId) {
                    int newIndex = index == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newIndex);
                    lastX = event.getX(newIndex);
                    lastY = event.getY(newIndex);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawGuideline) {
            float w = getWidth();
            float h = getHeight();
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(w * i / 3f, 0f, w * i / 3f, h, guidelinePaint);
                canvas.drawLine(0f, h * i / 3f, w, h * i / 3f, guidelinePaint);
            }
        }
    }
}
