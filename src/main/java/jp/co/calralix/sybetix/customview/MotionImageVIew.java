/*
 * Shows an image with movable text sprites drawn over it and can flatten both into one bitmap.
 * Sprites are kept in a list whose order is the drawing order, with the last one on top;
 * hit-testing walks the list backwards so the topmost sprite wins, and a long press on the
 * selected sprite moves it to the end. One touch listener feeds every event to a two-pointer
 * detector, which drags the selected sprite, and to a gesture detector that reports taps and
 * double taps through MotionViewCallback. Selecting a sprite shows its bounds, and the selection
 * changes through setSelectedEntity.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import java.util.ArrayList;
import java.util.List;

import jp.sybetix.app.android.R;

import app.motion.gesture.TwoPointerMoveDetector;
import p.a.b.a.w.sprite.Sprite;
import p.a.b.a.w.sprite.TextSprite;
import p.a.b.a.w.sprite.TextConfig;
import p.a.b.a.w.sprite.Transform;
import app.util.CommonUtils;

public class MotionImageVIew extends ImageView {

  public interface Invalidatable {
    void onInvalidate();
  }

  public GestureDetectorCompat gestureDetector;
  /**
   * Drawing order: index 0 is painted first and the last element ends up on top.
   */
  public final List<Sprite> entities = new ArrayList<>();
  @Nullable
  public MotionViewCallback callback;
  public TwoPointerMoveDetector transformDetector;

  @Nullable
  public Sprite selectedEntity;
  /**
   * Translucent paint (alpha 38 of 255), used only when dispatchDraw paints the selected sprite a
   * second time over the normal drawing.
   */
  public Paint paint;

  public MotionImageVIew(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Clears the skip-draw flag so that onDraw, which paints the sprites, runs for this view.
    setWillNotDraw(false);

    paint = new Paint();
    paint.setAlpha(38);
    paint.setAntiAlias(true);

    this.transformDetector = new TwoPointerMoveDetector(context, new ScaleListener());
    this.gestureDetector = new GestureDetectorCompat(context, new GestureListener());

    // The view installs its own touch listener, so a listener set later with setOnTouchListener
    // replaces all sprite gestures.
    this.setOnTouchListener(touchListener);

    invalidate();
  }

  public void addEntity(@Nullable  Sprite entity) {
    // Each new sprite gets a fresh stroke paint built from the stroke-size and stroke-color
    // resources, used to draw its bounds while it is selected.
    int strokeSize = getResources().getDimensionPixelSize(R.dimen.entity_stroke_size);
    Paint boundsPaint = new Paint();
    boundsPaint.setStrokeWidth(strokeSize);
    boundsPaint.setAntiAlias(true);
    boundsPaint.setColor(ContextCompat.getColor(getContext(), R.color.entity_stroke_color));
    entity.boundsPaint = boundsPaint;

    entity.dragBy(new PointF(entity.baseWidth * 0.5f, entity.baseHeight * 0.5f));
    // The casts mean only a TextSprite whose transform is a TextConfig can be added. Any other
    // sprite throws ClassCastException here, after its paint and drag were applied but before it
    // joins the list.
    Transform transform = (TextConfig) ((TextSprite) entity).transform;
    transform.scale = 0.8f;
    entities.add(entity);

    // Appended last so it draws on top, then selected with the callback notified.
    setSelectedEntity(entity, true);
  }

  public final void drawEntities(Canvas canvas) {
    for (int i = 0; i < entities.size(); i++) {
      entities.get(i).draw(canvas, null);
    }
  }

  /**
   * The boolean only decides whether the callback hears about the change; bounds visibility and
   * the redraw happen either way. Passing null clears the selection.
   */
  public final void setSelectedEntity(@Nullable Sprite entity, boolean calculateMatrix) {
    // deselect if already selected
    if (selectedEntity != null) {
      selectedEntity.showBounds = false;
    }

    if (entity != null) {
      entity.showBounds = true;
    }

    this.selectedEntity = entity;
    invalidate();

    if (calculateMatrix && callback != null) {
      callback.onEntitySelected(entity);
    }
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);

    // The selected sprite was already painted by onDraw; this paints it once more with the
    // translucent paint, on top of any child drawing.
    if (selectedEntity != null) {
      selectedEntity.draw(canvas, paint);
    }
  }

  public boolean selectFirstEntity() {
    if (this.entities.size() > 0) {
      setSelectedEntity(this.entities.get(0), true);
      return true;
    }
    return false;
  }

  public List<Sprite> getEntities() {
    return entities;
  }

  public Bitmap getFinalImage() {
    // Deselecting first, without notifying the callback, keeps the selection bounds out of the
    // exported image.
    setSelectedEntity(null, false);
    Drawable drawable = this.getDrawable();
    if ((drawable == null) || (!(drawable instanceof BitmapDrawable))) {
      return null;
    }

    Bitmap imageBitmap = ((BitmapDrawable) drawable).getBitmap();
    // With no sprites, the drawable's own bitmap object is returned.
    if (entities == null || entities.isEmpty()) return imageBitmap;

    Rect imageRect = new Rect(0, 0, imageBitmap.getWidth(), imageBitmap.getHeight());
    Rect viewRect = new Rect(0, 0, this.getWidth(), this.getHeight());

    // The output has the view's size, and the image is stretched to fill it whatever the scale
    // type: a 2000x1000 image in a 1080x540 view yields a 1080x540 bitmap. Sprites are then drawn
    // in list order with no bounds shown.
    Bitmap result = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas tempCanvas = new Canvas(result);

    tempCanvas.drawBitmap(imageBitmap, imageRect, viewRect, null);
    drawEntities(tempCanvas);
    return result;
  }

  public Sprite getSelectedEntity() {
    return selectedEntity;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawEntities(canvas);
  }

  public final View.OnTouchListener touchListener = new View.OnTouchListener() {

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
      // While no gesture is in progress, a DOWN resets the detector and stores a copy of the
      // event, and the first MOVE only marks the gesture as started without moving anything. Once
      // a gesture is in progress, each MOVE updates the detector and may drag the selected sprite,
      // and UP or CANCEL resets the detector.
      TwoPointerMoveDetector detector = transformDetector;
      if (detector != null) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (!detector.inProgress) {
          if (action == MotionEvent.ACTION_DOWN) {
            detector.reset();
            detector.previousEvent = MotionEvent.obtain(event);
            detector.onMove(event);
          } else if (action == MotionEvent.ACTION_MOVE) {
            detector.inProgress = true;
          }
        } else {
          if (action == MotionEvent.ACTION_MOVE) {
            detector.onMove(event);

            // The sprite moves only when the ratio of previous to current pressure is above 0.67;
            // otherwise nothing moves and previousEvent is left unchanged.
            if (detector.previousPressure / detector.currentPressure > 0.67f) {
              MotionImageVIew motionView = MotionImageVIew.this;
              PointF focusDelta = detector.focusDelta;
              Sprite selected = motionView.selectedEntity;
              if (selected != null) {
                float offsetX = selected.transform.translateX * selected.baseWidth;
                float newCenterX = CommonUtils.multiplyAndOffset(selected.getWidth(), selected.scale, 0.5f, offsetX) + focusDelta.x;
                Sprite current = motionView.selectedEntity;
                float offsetY = current.transform.translateY * current.baseHeight;
                float newCenterY = CommonUtils.multiplyAndOffset(current.getHeight(), current.scale, 0.5f, offsetY) + focusDelta.y;

                boolean doMove = false;

                // Each axis is handled on its own. The move on an axis is applied only when the
                // sprite's computed coordinate plus the focus delta stays within 0 and the view's
                // size, so a sprite stops at an edge on one axis while still sliding along the
                // other. Translation is stored as a fraction of the view size: a 54 px focus delta
                // in a 1080 px wide view adds 0.05.
                if ((newCenterX >= 0 && newCenterX <= motionView.getWidth())) {
                  ((TextConfig) ((TextSprite) motionView.selectedEntity).transform)
                      .translate(focusDelta.x / (float) motionView.getWidth(), 0.0f);
                  doMove = true;
                }

                if ((newCenterY >= 0 && newCenterY <= motionView.getHeight())) {
                  ((TextConfig) ((TextSprite) motionView.selectedEntity).transform)
                      .translate(0.0f, focusDelta.y / (float) motionView.getHeight());
                  doMove = true;
                }

                if (doMove)
                  motionView.invalidate();
              }
              // The stored copy is recycled before it is replaced, since each obtain takes an
              // event from the pool that has to be given back.
              detector.previousEvent.recycle();
              detector.previousEvent = MotionEvent.obtain(event);
            }
          } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            detector.reset();
          }
        }

        // Every event also reaches the gesture detector, and true is returned for all of them so
        // the view keeps receiving the whole gesture.
        gestureDetector.onTouchEvent(event);
      }

      return true;
    }

  };

  /**
   * This method will check if given point is on any entity (i.e entity box contains the point).
   * If no entity contains, then return null.
   */
  public static Sprite findEntityAt(MotionImageVIew view, float x, float y) {
    Sprite selectedEntity = null;
    PointF point = new PointF(x, y);
    // Walks from the end because later sprites are drawn on top, so the topmost sprite under the
    // point is returned.
    for (int i = view.entities.size() - 1; i >= 0; i--) {
      if (view.entities.get(i).containsPoint(point)) {
        selectedEntity = view.entities.get(i);
        break;
      }
    }
    return selectedEntity;
  }

  // Moves are handled directly in touchListener.
  public class ScaleListener extends TwoPointerMoveDetector.DefaultListener {
  }

  public void setMotionViewCallback(@Nullable MotionViewCallback callback) {
    this.callback = callback;
  }

  public interface MotionViewCallback {
    void onEntityDoubleTapped(@NonNull Sprite entity);

    void onEntitySelected(@Nullable Sprite entity);
  }

  public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDoubleTap(MotionEvent e) {
      // The callback receives the currently selected sprite, which need not be the one tapped, and
      // only when both exist.
      Sprite entity = findEntityAt(MotionImageVIew.this, e.getX(), e.getY());
      if (callback != null) {
        if (MotionImageVIew.this.selectedEntity != null && entity != null) {
          callback.onEntityDoubleTapped(selectedEntity);
        }
      }
      return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent ev) {
      Sprite entity = findEntityAt(MotionImageVIew.this, ev.getX(), ev.getY());
      // Tapping a sprite does not select it here. Only a tap on empty space is reported, as a null
      // selection, and the view's own selection is left as it was.
      if (entity == null && callback != null) {
        // no entity found (i.e user tapped on empty space)
        callback.onEntitySelected(entity);
      }
      return true;
    }

    @Override
    public void onLongPress(MotionEvent ev) {
      if (MotionImageVIew.this.selectedEntity == null) return;

      PointF point = new PointF(ev.getX(), ev.getY());
      // Moving the sprite to the end of the list makes it draw last and be found first by
      // findEntityAt.
      if (MotionImageVIew.this.selectedEntity.containsPoint(point)) {
        Sprite entityToBringToFront = MotionImageVIew.this.selectedEntity;
        // bring to front
        boolean remove = MotionImageVIew.this.entities.remove(entityToBringToFront);
        if (remove) {
          MotionImageVIew.this.entities.add(entityToBringToFront);

          MotionImageVIew.this.invalidate();
        }
      }
    }
  }
}
