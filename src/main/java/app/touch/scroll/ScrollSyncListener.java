/*
 * Keeps a set of RecyclerViews scrolled vertically in step: the view under the user's finger
 * becomes the source, and each vertical delta it scrolls is replayed on the others with scrollBy.
 * Touch interception picks the active view and attaches this object as that view's scroll
 * listener; the scroll callbacks forward deltas and detach it once scrolling goes idle. While one
 * view is active, touches on the others are intercepted, so only one view drives the group at a
 * time. Touched views must be CellRecyclerView instances using a LinearLayoutManager.
 */
package app.touch.scroll;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.HashSet;
import java.util.Iterator;

import jp.co.calralix.sybetix.customview.schedule.CellRecyclerView;

/*
Synchronize touch scrolling between multiple recyclerviews.
 */
public final class ScrollSyncListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
    /**
     * Every view in this set except the source receives the source's vertical deltas.
     */
    public final HashSet<RecyclerView> observers;
    /**
     * View under the current gesture; null between gestures.
     */
    public RecyclerView activeView;
    /**
     * View that last saw an up or cancel; its fling is stopped on the next down.
     */
    public RecyclerView lastScrolledView;
    /**
     * Scroll offset of the touched view at down, compared on up to detect a plain tap.
     */
    public int initialScrollY;
    /**
     * Set by any move so the listener stays attached through the following fling.
     */
    public boolean userScrolled;
    public int firstVisiblePosition;

    /**
     * Picks the first fully visible item, or when none is fully visible, the partly visible item
     * after the first one; only the position is kept.
     */
    public void alignToVisibleItem(@NotNull RecyclerView recyclerView) {

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Throws when the view has no layout manager; the cast fails for managers other than
        // LinearLayoutManager.
        Intrinsics.checkNotNull(linearLayoutManager);
        firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstVisiblePosition == RecyclerView.NO_POSITION) {
            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            // Example: if items 4 to 6 are visible but none fully, the position becomes 5; if only
            // item 4 is visible, it stays 4.
            if (firstVisiblePosition != linearLayoutManager.findLastVisibleItemPosition()) {
                firstVisiblePosition = firstVisiblePosition + 1;
            }
        }
        View itemView = linearLayoutManager.findViewByPosition(firstVisiblePosition);
        if (itemView != null) {
            itemView.getBottom();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        // Returning true keeps other views from handling touches while a gesture is in progress.
        if (activeView != null && rv != activeView) return true;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            activeView = rv;
            // Halts the previous source's fling before a new view takes over.
            if (lastScrolledView != null) {
                RecyclerView last = lastScrolledView;
                last.stopScroll();
            }
            // The listener is attached only when the touched view is idle, and initialScrollY
            // records where it starts.
            if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                RecyclerView last = lastScrolledView;
                if (last != null) {
                    // Detaching from the previous source keeps two views from forwarding deltas at
                    // once.
                    last.removeOnScrollListener(this);
                    last.stopScroll();
                }
                // Get a reference to CellRecyclerView
                CellRecyclerView cell = (CellRecyclerView) rv;
                initialScrollY = cell.getScrolledY();
                rv.addOnScrollListener(this);
            }
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // Marks a real drag so the up handler keeps the listener attached.
            activeView = rv;
            userScrolled = true;
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            activeView = null;
            CellRecyclerView cellRecyclerView = (CellRecyclerView) rv;
            int scrolledY = cellRecyclerView.getScrolledY();
            // Example: a tap with initialScrollY 120, scrolledY still 120 and no move detaches at
            // once, since nothing scrolled and no idle change will follow.
            if (initialScrollY == scrolledY && !userScrolled)
                rv.removeOnScrollListener(this);
            lastScrolledView = rv;
        } else if (e.getAction() == MotionEvent.ACTION_CANCEL) {
            // Cancel ends the gesture outright: align, detach and reset without waiting for
            // scrolling to stop.
            alignToVisibleItem(rv);
            rv.removeOnScrollListener(this);
            userScrolled = false;
            lastScrolledView = rv;
            activeView = null;
        }
        // Reached only when no other view is active; false leaves the event to the touched view.
        return false;
    }

    @Override
    public void onTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // Once idle, the source stops forwarding and the next gesture starts fresh.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            alignToVisibleItem(recyclerView);
            recyclerView.removeOnScrollListener(this);
            userScrolled = false;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // Only the vertical delta is forwarded, and the source is skipped so it is not scrolled
        // twice.
        Iterator<RecyclerView> iterator = observers.iterator();
        while (iterator.hasNext()) {
            RecyclerView observer = iterator.next();
            if (recyclerView == observer) continue;
            if (observer != null) observer.scrollBy(0, dy);
        }
    }

    /**
     * The set is kept by reference, so views added to it later also receive deltas.
     */
    public ScrollSyncListener(@NotNull HashSet<RecyclerView> observerList) {
        super();
        {
            Intrinsics.checkNotNullParameter(observerList, "observerList");
            observers = observerList;
        }
    }
}
