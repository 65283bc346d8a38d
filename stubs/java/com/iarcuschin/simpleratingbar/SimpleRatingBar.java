// Local stand-in for the simpleratingbar library (com.iarcuschin:simpleratingbar), which no registry here serves.
// A row of stars showing a float rating. While a listener is set, touching it sets a whole-star rating; every change
// (also from setRating) is reported to the listener, with fromUser telling a touch from a call.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int STAR_COLOR = Color.rgb(0xFF, 0xB3, 0x00);
    private static final float DEFAULT_STAR_SIZE_DP = 24f;
    private static final float STAR_SPACING_DP = 4f;

    private int numberOfStars = 5;
    private float rating;
    private OnRatingBarChangeListener listener;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(STAR_COLOR);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setColor(STAR_COLOR);
        borderPaint.setStrokeWidth(dp(1.5f));
    }

    public void setNumberOfStars(int numberOfStars) {
        if (numberOfStars <= 0) {
            throw new IllegalArgumentException("numberOfStars must be positive: " + numberOfStars);
        }
        this.numberOfStars = numberOfStars;
        if (rating > numberOfStars) {
            rating = numberOfStars;
        }
        requestLayout();
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    /** Sets the rating (kept within 0..numberOfStars) and reports it with fromUser false. */
    public void setRating(float rating) {
        changeRating(rating, false);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private void changeRating(float newRating, boolean fromUser) {
        rating = Math.max(0f, Math.min(numberOfStars, newRating));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, rating, fromUser);
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float spacing = dp(STAR_SPACING_DP);
        int wantedWidth = (int) Math.ceil(numberOfStars * dp(DEFAULT_STAR_SIZE_DP) + (numberOfStars - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int width = resolveSize(wantedWidth, widthMeasureSpec);
        float starFromWidth = (width - getPaddingLeft() - getPaddingRight() - (numberOfStars - 1) * spacing) / numberOfStars;
        float starSize = Math.max(0f, Math.min(dp(DEFAULT_STAR_SIZE_DP), starFromWidth));
        int wantedHeight = (int) Math.ceil(starSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wantedHeight, heightMeasureSpec));
    }

    private float starSize() {
        float spacing = dp(STAR_SPACING_DP);
        float fromWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (numberOfStars - 1) * spacing) / numberOfStars;
        float fromHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(fromWidth, fromHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0f) {
            return;
        }
        float spacing = dp(STAR_SPACING_DP);
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < numberOfStars; i++) {
            float left = getPaddingLeft() + i * (size + spacing);
            buildStar(left, top, size);
            float fraction = Math.max(0f, Math.min(1f, rating - i));
            if (fraction > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fraction, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, borderPaint);
        }
    }

    /** A five-pointed star inscribed in the square (left, top, size). */
    private void buildStar(float left, float top, float size) {
        float inset = borderPaint.getStrokeWidth();
        float cx = left + size / 2f;
        float cy = top + size / 2f + size * 0.05f;
        float outer = size / 2f - inset;
        float inner = outer * 0.4f;
        starPath.reset();
        for (int p = 0; p < 10; p++) {
            double angle = Math.toRadians(-90 + p * 36);
            float r = (p % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Bars nobody listens to only display a rating (the layouts here carry no indicator attribute).
        if (!isEnabled() || listener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                float size = starSize();
                if (size <= 0f) {
                    return true;
                }
                float spacing = dp(STAR_SPACING_DP);
                float x = event.getX() - getPaddingLeft();
                float touched = (float) Math.ceil(x / (size + spacing));
                touched = Math.max(0f, Math.min(numberOfStars, touched));
                if (touched != rating) {
                    changeRating(touched, true);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
