/*
 * When run, sets a bitmap on the view and then calls the callback's onInvalidate just before the
 * next draw pass.
 */
package app.ui.decoration;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import jp.co.calralix.sybetix.customview.MotionImageVIew;

public class BitmapPreDrawAction implements Runnable {

    public final Bitmap bitmap;

    public final MotionImageVIew.Invalidatable callback;

    public final MotionImageVIew view;

    public BitmapPreDrawAction(MotionImageVIew view, Bitmap bitmap, MotionImageVIew.Invalidatable callback) {
        this.view = view;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public void run() {
        view.setImageBitmap(bitmap);
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes it fire for a single frame only. Returning
                // true lets that frame draw.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                callback.onInvalidate();
                return true;
            }
        });
    }
}
