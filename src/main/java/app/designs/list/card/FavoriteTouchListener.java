/*
 * Forwards every touch on a post card's thumbnail to the holder's gesture detector. Returning true
 * consumes the event, so the view's own click handling no longer sees it.
 */
package app.designs.list.card;

import android.view.MotionEvent;
import android.view.View;

public final class FavoriteTouchListener implements View.OnTouchListener {
  public FavoriteTouchListener( PostViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }
  
  public final PostViewHolder viewHolder;

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    PostViewHolder.handleTouch(this.viewHolder, view, event);
    return true;
  }
}
