package jp.co.calralix.sybetix.view.customview.fast_scroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.fastscroll.animation.FastScrollViews;
import app.fastscroll.animation.FastScrollerBase;
import app.view.scroll.FastScrollerScrollListener;

/**
 * Fast-scroll handle for a RecyclerView (used by the transfer history list
 * bindings, FastScrollerBase and FastScrollerScrollListener). The thumb follows the list's scroll
 * fraction; dragging the thumb scrolls the list. While scrolling, the view provider's animators
 * show the thumb, and hide it again after the list goes idle.
 */
public class FastScroller extends LinearLayout {

    /** The list this scroller drives; null until setRecyclerView. */
    @Nullable
    public ViewGroup container;
    /** The draggable handle. */
    public View thumb;
    /** True while the user drags the thumb; list scroll events then do not move it. */
    public boolean dragging;
    public FastScrollerBase viewProvider;
    public final FastScrollerScrollListener scrollListener = new FastScrollerScrollListener(this);
    /** Last scroll fraction, 0 at the top (or start) and 1 at the end. */
    public float scrollerPosition;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        // A vertical track (for vertical lists) unless the layout sets an orientation.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
        float density = context.getResources().getDisplayMetrics().density;
        thumb = new View(context);
        GradientDrawable handle = new GradientDrawable();
        handle.setColor(Color.GRAY);
        handle.setCornerRadius(3 * density);
        thumb.setBackground(handle);
        addView(thumb, new LayoutParams((int) (6 * density), (int) (40 * density)));
        FastScrollViews views = new FastScrollViews();
        views.shortView = thumb;
        setViewProvider(views);
    }

    public void setViewProvider(FastScrollerBase provider) {
        this.viewProvider = provider;
        provider.fastScroller = this;
    }

    public FastScrollerBase getViewProvider() {
        return viewProvider;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (container instanceof RecyclerView) {
            ((RecyclerView) container).removeOnScrollListener(scrollListener);
        }
        container = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    public boolean isVertical() {
        return getOrientation() == VERTICAL;
    }

    /** Stores the scroll fraction; refreshPosition moves the thumb there. */
    public void setScrollerPosition(float fraction) {
        if (Float.isNaN(fraction)) {
            fraction = 0f;
        }
        scrollerPosition = Math.max(0f, Math.min(1f, fraction));
    }

    /** Places the thumb along the track at the stored fraction. */
    public void refreshPosition() {
        if (thumb == null) {
            return;
        }
        if (isVertical()) {
            thumb.setY(scrollerPosition * (getHeight() - thumb.getHeight()));
        } else {
            thumb.setX(scrollerPosition * (getWidth() - thumb.getWidth()));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(container instanceof RecyclerView) || thumb == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                dragging = true;
                float track = isVertical() ? getHeight() - thumb.getHeight() : getWidth() - thumb.getWidth();
                float at = isVertical() ? event.getY() - thumb.getHeight() / 2f : event.getX() - thumb.getWidth() / 2f;
                setScrollerPosition(track > 0 ? at / track : 0f);
                refreshPosition();
                RecyclerView list = (RecyclerView) container;
                RecyclerView.Adapter<?> adapter = list.getAdapter();
                if (adapter != null && adapter.getItemCount() > 0) {
                    list.scrollToPosition(Math.round(scrollerPosition * (adapter.getItemCount() - 1)));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
