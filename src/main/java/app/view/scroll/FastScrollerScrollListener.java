/*
 * Keeps a fast-scroll thumb in step with a RecyclerView. When scrolling starts, scroll-state
 * changes show the scroller's animators; when it stops, they restart the animators' hide timers.
 * Each scroll moves the thumb to the list's current position. That position is a fraction computed
 * from the RecyclerView's offset, extent and range, and the same fraction is pushed to every
 * registered listener.
 */
package app.view.scroll;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.fastscroll.animation.FastScrollAnimator;
import app.fastscroll.animation.FastScrollerBase;

import jp.co.calralix.sybetix.view.customview.fast_scroller.FastScroller;

public final class FastScrollerScrollListener extends RecyclerView.OnScrollListener {
   public final FastScroller scroller;
   /**
    * Holds the last state seen and starts at zero, which is SCROLL_STATE_IDLE, so the first
    * non-idle state counts as a start.
    */
   public int scrollState;
   /**
    * Notified in insertion order with the same fraction given to the scroller, after the
    * scroller's position has been refreshed.
    */
   public List<FastScrollerScrollListener.ScrollFractionListener> listeners;

   public FastScrollerScrollListener(FastScroller scroller) {
      super();
      this.scroller = scroller;
      this.listeners = new ArrayList<>();
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      FastScrollerBase viewProvider;
      // Acting only on moves into or out of idle stops show and restartHide from
      // firing on every state change.
      if (newState != RecyclerView.SCROLL_STATE_IDLE && this.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
         viewProvider = this.scroller.getViewProvider();
         if (viewProvider != null) {
            FastScrollAnimator animator = viewProvider.getLongAnimator();
            if (animator != null) {
               animator.show();
            }

            animator = viewProvider.getShortAnimator();
            if (animator != null) {
               animator.show();
            }
         }
      } else if (newState == RecyclerView.SCROLL_STATE_IDLE && this.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
         viewProvider = this.scroller.getViewProvider();
         if (viewProvider != null) {
            FastScrollAnimator animator = viewProvider.getLongAnimator();
            if (animator != null) {
               animator.restartHide();
            }

            animator = viewProvider.getShortAnimator();
            if (animator != null) {
               animator.restartHide();
            }
         }
      }

      // Stored after the checks so the next call compares against the previous state; idle-to-idle
      // and dragging-to-settling transitions change nothing visible.
      this.scrollState = newState;
   }

   @Override
   public void onScrolled(RecyclerView rv, int dx, int dy) {
      FastScroller fastScroller = this.scroller;
      ViewGroup container = fastScroller.container;
      // the scroller is only updated when it has a thumb, is not dragged and has content
      Boolean canUpdate;
      // A missing container yields null, which is then treated as false, so no update happens.
      if (container == null) {
         canUpdate = null;
      } else {
         canUpdate = fastScroller.thumb != null && !fastScroller.dragging && container.getChildCount() > 0;
      }

      boolean shouldUpdate;
      if (canUpdate != null) {
         shouldUpdate = canUpdate;
      } else {
         shouldUpdate = false;
      }

      if (shouldUpdate) {
         int offset;
         int extent;
         int range;
         if (this.scroller.isVertical()) {
            offset = rv.computeVerticalScrollOffset();
            extent = rv.computeVerticalScrollExtent();
            range = rv.computeVerticalScrollRange();
         } else {
            offset = rv.computeHorizontalScrollOffset();
            extent = rv.computeHorizontalScrollExtent();
            range = rv.computeHorizontalScrollRange();
         }

         // Example: offset 300, range 1300 and extent 300 give 300 / 1000 = 0.3. When range equals
         // extent the divisor is zero, and float division then gives NaN or infinity instead of
         // throwing.
         float fraction = (float)offset / (float)(range - extent);
         this.scroller.setScrollerPosition(fraction);
         this.scroller.refreshPosition();
         Iterator<FastScrollerScrollListener.ScrollFractionListener> iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            iterator.next().onScrollFractionChanged(fraction);
         }
      }

   }

   public interface ScrollFractionListener {
      void onScrollFractionChanged(float fraction);
   }
}
