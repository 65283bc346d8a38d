/*
 * Smooth scroller that applies one caller-supplied snap preference, such as
 * LinearSmoothScroller.SNAP_TO_START, to both horizontal and vertical scrolling.
 */
package app.core.livedata;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SnapScroller extends LinearSmoothScroller {
    public final int snapPreference;

    public SnapScroller(int snapPreference, Context context) {
        super(context);
        this.snapPreference = snapPreference;
    }

    @Override
    public int getHorizontalSnapPreference() {
        return this.snapPreference;
    }

    @Override
    public int getVerticalSnapPreference() {
        return this.snapPreference;
    }
}
