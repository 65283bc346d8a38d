/*
 * Vertical container that scrolls itself to slide its first child, a header, out of view before
 * the content below scrolls. Its measured height is the parent's height plus the header's, and its
 * scroll position is clamped to 0..header height. dispatchTouchEvent decides whether a drag is
 * vertical, moves the layout, and on release starts a Scroller fling. computeScroll advances that
 * fling and, once the header is fully hidden during an upward fling, passes the remaining velocity
 * to the inner scrollable view supplied by scrollHelper. Scrolling from drags and flings goes
 * through scrollTo, which records the position and toggles the owning fragment's pull-to-refresh.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import jp.co.calralix.sybetix.fragment.CustomerPageFragment;
import jp.co.calralix.sybetix.fragment.CustomerPageFragment.ScrollListener;

import app.util2.ScrollPositionChecker;

public class ScrollableLayout extends LinearLayout {

    /**
     * UP means the content moves up, hiding the header; it is chosen when the finger flings
     * upward.
     */
    public enum ScrollDirection {
        UP,
        DOWN
    }

    public int sdkVersion;
    public Scroller scroller;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public ScrollDirection scrollDirection;
    public int touchSlop;
    public float touchDownX;
    public float touchDownY;
    public float lastTouchY;

    public VelocityTracker velocityTracker;
    /**
     * Scroll limits: minY keeps the header fully shown, and maxY, set in onMeasure to the header
     * height, hides it completely.
     */
    public int minY = 0;
    public int maxY = 0;
    public int headerHeight;
    /**
     * Whether the current gesture began over the header, in content coordinates.
     */
    public boolean isTouchInTop;
    /**
     * Scroller position from the previous computeScroll frame, used during a downward fling to
     * turn the absolute fling position into a per-frame step.
     */
    public int lastScrollY;
    /**
     * Last clamped scroll position recorded by scrollTo; isScrolledToMax compares it with maxY.
     */
    public int currentY;
    public ViewPager viewPager;
    public boolean disableScroll=false;
    public boolean isVerticalScroll;
    public View headerView;
    public float lastRawY, lastRawX;
    public float downRawY, downRawX; //按下时的屏幕坐标
    public float deltaRawX, deltaRawY;
    public int scrollMinY = 10;
    public boolean isDirectionUndecided;


    public interface OnScrollListener {
    }

    public OnScrollListener scrollListener;

    public ScrollPositionChecker scrollHelper = new ScrollPositionChecker();
    /**
     * Cleared on every ACTION_DOWN; while it is true, moves are ignored.
     */
    public boolean isDragDisabled;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity=configuration.getScaledMaximumFlingVelocity();
        sdkVersion = Build.VERSION.SDK_INT;
        setOrientation(VERTICAL);
    }

    public boolean isScrolledToMax() {
        // True once the header is fully scrolled away.
        return currentY == maxY;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();

            if (scrollDirection == ScrollDirection.UP) {
                if (isScrolledToMax()) {
                    // When the header is fully hidden during an upward fling, the rest of the
                    // fling goes to the inner list, scroll view, RecyclerView or WebView and this
                    // scroller is stopped, so the content keeps moving at the same speed. Before
                    // API 14 the speed is estimated as remaining distance over remaining time. For
                    // lists before API 21, the remaining distance is scrolled smoothly over the
                    // remaining time instead.
                    int vY = (int) (scroller.getFinalY() - currY);
                    int duration = scroller.getDuration() - scroller.timePassed();
                    ScrollPositionChecker helper = scrollHelper;
                    int velocityY = scroller == null ? 0 :
                            sdkVersion >= 14 ? (int) scroller.getCurrVelocity() : vY / duration;
                    View scrollableView = helper.viewProvider != null ? helper.viewProvider.getScrollableView() : null;
                    if (scrollableView instanceof AbsListView) {
                        AbsListView listView = (AbsListView) scrollableView;
                        if (helper.sdkVersion >= 21) {
                            listView.fling(velocityY);
                        } else {
                            listView.smoothScrollBy(vY, duration);
                        }
                    } else if (scrollableView instanceof ScrollView) {
                        ScrollView scrollView = (ScrollView) scrollableView;
                        scrollView.fling(velocityY);
                    } else if (scrollableView instanceof RecyclerView) {
                        RecyclerView r = (RecyclerView) scrollableView;
                        r.fling(0, velocityY);
                    } else if (scrollableView instanceof WebView) {
                        WebView webView = (WebView) scrollableView;
                        webView.flingScroll(0, velocityY);
                    }
                    scroller.forceFinished(true);
                    return;
                } else {
                    // scrollTo clamps currY to maxY, so a fling that overshoots stops the layout
                    // at the header height, and the next frame takes the hand-off branch.
                    scrollTo(0, currY);
                }
            } else {
                // Flinging down moves the layout only while the inner view is at its top, by the
                // scroller's change since the last frame: with lastScrollY 300 and currY 260, 40
                // more pixels of header are revealed. The fling stops once the header is fully
                // shown, and invalidate keeps frames coming while the inner view is not yet at its
                // top.
                if (scrollHelper.isScrolledToTop()) {
                    int dY = (currY - lastScrollY);
                    scrollTo(0, getScrollY() + dY);
                    if (currentY <= minY) {
                        scroller.forceFinished(true);
                        return;
                    }

                }

                invalidate();
            }

            lastScrollY = currY;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!disableScroll) {
            float currentX = e.getX();
            // This local currentY is the touch y and shadows the field of the same name; dX and dY
            // are distances from the last ACTION_DOWN point.
            float currentY = e.getY();
            int dX = (int) Math.abs(currentX - touchDownX);

            int dY = (int) Math.abs(currentY - touchDownY);
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDragDisabled = false;
                    downRawX = e.getRawX();
                    downRawY = e.getRawY();

                    isDirectionUndecided = true;
                    isVerticalScroll = true;
                    touchDownX = e.getX();
                    touchDownY = e.getY();
                    lastTouchY = currentY;
                    int scrollY = getScrollY();

                    // Measured in content coordinates: at scroll 100, a touch at y 150 lands at
                    // 250, which is inside a 300 px header.
                    isTouchInTop = ((int) currentY + getScrollY()) <= headerHeight;
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    } else {
                        velocityTracker.clear();
                    }
                    velocityTracker.addMovement(e);
                    // A new touch stops any fling in progress.
                    scroller.forceFinished(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isDragDisabled) break;
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                    velocityTracker.addMovement(e);
                    float deltaY = lastTouchY - currentY;

                    // The drag direction is locked once one axis passes the touch slop and exceeds
                    // the other; until then isVerticalScroll stays true from ACTION_DOWN.
                    if (isDirectionUndecided) {
                        if (dX > touchSlop && dX > dY) {
                            isDirectionUndecided = false;
                            isVerticalScroll = false;
                        } else if (dY > touchSlop && dY > dX) {
                            isDirectionUndecided = false;
                            isVerticalScroll = true;
                        }
                    }
                    // The layout follows a vertical drag while the header is not fully hidden.
                    // Once the header is hidden, it follows only when the inner content is at its
                    // top, so dragging down there brings the header back.
                    if (isVerticalScroll &&
                            dY > touchSlop &&
                            dY > dX &&
                            (!isScrolledToMax() || scrollHelper.isScrolledToTop())) {

                        if (viewPager != null) {
                            // Setting the disallow flag on the pager stops it from intercepting
                            // the rest of this gesture as a page swipe.
                            viewPager.requestDisallowInterceptTouchEvent(true);
                        }
                        // deltaY is positive when the finger moves up, which scrolls the header
                        // away; scrollBy clamps the result.
                        scrollBy(0, (int) (deltaY + 0.5));
                    }
                    lastTouchY = currentY;
                    lastRawX = e.getRawX();
                    lastRawY = e.getRawY();
                    deltaRawX = (int)(lastRawX - downRawX);
                    deltaRawY = (int)(lastRawY - downRawY);
                    if (Math.abs(deltaRawY) > scrollMinY&& 0.1 * Math.abs(deltaRawY) > Math.abs(deltaRawX)) {


                    }

                    break;
                case MotionEvent.ACTION_UP:
                    if (isVerticalScroll &&
                            dY > dX &&
                            dY > touchSlop) {
                        // Velocity is measured in pixels per second, capped at the maximum fling
                        // speed, and negated so that a positive value means scrolling the content
                        // up.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        float velocityY = -velocityTracker.getYVelocity();


                        if (Math.abs(velocityY) > minFlingVelocity) {
                            scrollDirection = velocityY > 0 ? ScrollDirection.UP : ScrollDirection.DOWN;

                            // An upward fling with the header already hidden is left to the inner
                            // view. The scroller gets unbounded limits because scrollTo does the
                            // clamping, and lastScrollY starts at the current scroll so the first
                            // downward step is measured from here.
                            if ((scrollDirection != ScrollDirection.UP) || !isScrolledToMax()) {
                                scroller.fling(0, getScrollY(), 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                                scroller.computeScrollOffset();
                                lastScrollY = getScrollY();
                                invalidate();
                            }
                        }

                        // When the gesture began on the header or the header is still partly
                        // visible, children receive the release as ACTION_CANCEL so the drag does
                        // not count as a click on them. The original action is restored afterwards
                        // because the caller still owns the event.
                        if (isTouchInTop || !isScrolledToMax()) {
                            int oldAction = e.getAction();
                            e.setAction(MotionEvent.ACTION_CANCEL);
                            boolean r = super.dispatchTouchEvent(e);
                            e.setAction(oldAction);
                            return r;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Cancel forwarding as on release, for a canceled vertical gesture that began
                    // on the header and moved beyond the slop.
                    if (isVerticalScroll && isTouchInTop &&
                            (dX > touchSlop || dY > touchSlop)) {
                        int oldAction = e.getAction();
                        e.setAction(MotionEvent.ACTION_CANCEL);
                        boolean r = super.dispatchTouchEvent(e);
                        e.setAction(oldAction);
                        return r;
                    }
                    break;
            }
        }
        // Every other path dispatches normally and reports the event as handled, even when no
        // child took it.
        super.dispatchTouchEvent(e);
        return true;
    }

    public ScrollPositionChecker getHelper() {
        return scrollHelper;
    }

    public int getMaxY() {
        return maxY;
    }


    @Override
    public void onFinishInflate() {
        if (headerView != null && !headerView.isClickable()) {
            headerView.setClickable(true);
        }
        int count = getChildCount();

        // Only direct children are checked; when several are ViewPagers, the last one is kept.
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view != null) {
                if (view instanceof ViewPager) {
                    viewPager = (ViewPager) view;
                }
            }
        }
        super.onFinishInflate();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first child is taken as the header on each measure pass. Adding its height to an
        // EXACTLY spec lets the remaining children fill the original height once the header is
        // scrolled off: a 1920 px parent with a 600 px header measures this layout at 2520 px and
        // allows scrolling up to 600.
        headerView = getChildAt(0);
        if (headerView != null) {
            measureChildWithMargins(headerView, widthMeasureSpec, 0, 0, 0);
            maxY = headerView.getMeasuredHeight();
            headerHeight = headerView.getMeasuredHeight();
        }
        int heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @Override
    public void scrollBy(int x, int y) {
        // Turns the relative step into a clamped target: at scroll 580 with maxY 600, a step of 50
        // becomes 20. The base scrollBy then calls scrollTo, which clamps again and records the
        // position.
        int scrollY = getScrollY();
        y = scrollY + y;
        y = y >= maxY ? maxY : y <= minY ? minY : y;
        super.scrollBy(x, y - scrollY);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Scrolls from scrollBy and computeScroll land here, so currentY tracks the clamped
        // position they produce.
        y = y >= maxY ? maxY : y <= minY ? minY : y;
        currentY = y;
        if (scrollListener != null) {
            // The listener must be a CustomerPageFragment.ScrollListener, or this cast throws
            // ClassCastException. The fragment's scroll offset is updated, and its
            // swipe-to-refresh is enabled only while the header is fully shown, at scroll 0 or
            // less.
            ScrollListener listener = (ScrollListener) scrollListener;
            CustomerPageFragment fragment = listener.fragment;
            fragment.scrollOffset = currentY;
            if(currentY<=0)
            {
                fragment.mSwipeRefreshLayout.setEnabled(true);
            }else {
                fragment.mSwipeRefreshLayout.setEnabled(false);
            }
        }
        super.scrollTo(x, y);
    }

    /**
     * Passing true makes dispatchTouchEvent skip all of its own handling and just forward events
     * to children.
     */
    public void setDisableScroll(boolean isEnable) {
        disableScroll = isEnable;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setScrollMinY(int minY) {
        this.scrollMinY = minY;
    }

}
