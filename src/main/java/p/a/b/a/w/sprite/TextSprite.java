/*
 * Renders the configured text, centered, into a bitmap one base width wide and gives that size to
 * Sprite. render sets the paint from the style, lays the text out, then reuses or replaces the
 * bitmap. It then sets the corners and base scale that Sprite's matrix needs.
 */
package p.a.b.a.w.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.FontProvider;

public class TextSprite extends Sprite {

    @Nullable
    public Bitmap bitmap;

    public final FontProvider fontProvider;

    public final TextPaint textPaint;

    public TextSprite(@NonNull TextConfig transform,
                      @IntRange(from = 1) int baseWidth,
                      @IntRange(from = 1) int baseHeight,
                      @NonNull FontProvider fontProvider) {

        super(transform, baseWidth, baseHeight);
        this.fontProvider = fontProvider;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // Gives the sprite its first bitmap and corners, without preserving a position.
        render(false);
    }

    @Override
    public int getHeight() {
        return bitmap != null ? bitmap.getHeight() : 0;
    }

    @Override
    public int getWidth() {
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    public final void render(boolean preservePosition) {
        // Captured before the bitmap changes, so dragBy can restore the position after a resize.
        final PointF position = getPosition();
        final TextConfig transform = (TextConfig) this.transform;
        final Bitmap bitmap = this.bitmap;

        final int width = baseWidth;

        textPaint.setStyle(Paint.Style.FILL);
        // The size is a fraction of the base width. For example, 0.05 of 1080 gives 54 pixels.
        textPaint.setTextSize(transform.style.amount * baseWidth);
        textPaint.setColor(transform.style.level);
        textPaint.setTypeface(fontProvider.getTypeface(transform.style.label));
        final StaticLayout staticLayout = new StaticLayout(transform.text, textPaint,
                width, Layout.Alignment.ALIGN_CENTER, 1, 1, true);

        int height = staticLayout.getHeight();
        // The height has a floor of 13 percent of the base height. For example, a 100 pixel layout
        // with a base height of 1920 becomes 249.
        height = (int) (Math.max(0.13f, height * 1f / baseHeight) * baseHeight);

        Bitmap _bitmap;
        // A bitmap of the same size is cleared and redrawn instead of allocating a new one.
        if (bitmap != null && bitmap.getWidth() == width && bitmap.getHeight() == height) {
            _bitmap = bitmap;
            bitmap.eraseColor(Color.TRANSPARENT);
        } else {
            _bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        final Canvas canvas = new Canvas(_bitmap);
        canvas.save();
        if (staticLayout.getHeight() < height) {
            // Integer division centers short text vertically. For example, (249 - 100) / 2 = 74.
            canvas.translate(0, (height - staticLayout.getHeight()) / 2);
        }
        staticLayout.draw(canvas);
        canvas.restore();

        // The old bitmap is recycled only after the new one is drawn, and only if it was not
        // reused.
        if (this.bitmap != null && this.bitmap != _bitmap && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }

        this.bitmap = _bitmap;
        final float w = this.bitmap.getWidth();
        final float h = this.bitmap.getHeight();

        // The bitmap is baseWidth wide, so this comes to 1.
        scale = 1f * baseWidth / w;

        corners[0] = 0;
        corners[1] = 0;
        corners[2] = w;
        corners[3] = 0;
        corners[4] = w;
        corners[5] = h;
        corners[6] = 0;
        corners[7] = h;
        // Index 9 is never written and stays 0, so the fifth point is (0, 0), the first corner.
        corners[8] = corners[0] = 0;

        if (preservePosition) {
            dragBy(position);
        }
    }
}
