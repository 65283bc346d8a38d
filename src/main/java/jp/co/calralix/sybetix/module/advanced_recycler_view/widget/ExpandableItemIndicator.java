/*
 * A FrameLayout that hands its indicator work to a Delegate picked in the constructor. The
 * delegate is then initialized with the context, the attributes, a default style attribute of 0
 * and this view as parent. Saved state is limited to the view itself.
 */
package jp.co.calralix.sybetix.module.advanced_recycler_view.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import app.indicator.impl.ExpandIndicator;
import app.indicator.impl.ExpandIndicatorAnimated;

/**
 * View for rendering an indicator for expandable items.
 */
public class ExpandableItemIndicator extends FrameLayout {
    public Delegate mDelegate;

    public ExpandableItemIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // usesModernImpl is called while the constructor runs, so a subclass override would
        // execute before the subclass's own fields are initialized.
        if (usesModernImpl()) {
            mDelegate = new ExpandIndicatorAnimated();
        } else {
            mDelegate = new ExpandIndicator();
        }

        mDelegate.init(context, attrs, 0, this);
    }

//--------------------------------------------------------------------------------------------------
// state

    // Only this view's own state is saved and restored, not that of its children.
    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Mirrors the save path, so child state is neither written nor read back.
        super.dispatchThawSelfOnly(container);
    }

//--------------------------------------------------------------------------------------------------
// implementations

    public boolean usesModernImpl() {
        // Always true here, so the constructor always takes the animated branch.
        return true;
    }

    public abstract static class Delegate {
        /**
         * Nothing in this class calls update; other code reaches it through the public mDelegate
         * field after construction.
         */
        public abstract void init(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator parent);
        public abstract void update(boolean isExpanded, boolean animate, boolean enabled);
    }
}
