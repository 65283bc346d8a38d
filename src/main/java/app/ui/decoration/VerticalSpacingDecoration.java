/*
 * Adds spacing below RecyclerView items and treats the first item according to includeTop. A
 * second constructor can force includeTop to FALSE through a mask.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Boolean includeTop;

    public final int spacing;

    public VerticalSpacingDecoration(int spacing, Boolean includeTop, int defaultsMask) {
        // The default flag decides whether the passed includeTop is used here.
        this.spacing = spacing;
        // With bit 2 set, includeTop is FALSE; otherwise it is the passed value.
        this.includeTop = (defaultsMask & 2) != 0 ? Boolean.FALSE : includeTop;
    }

    public VerticalSpacingDecoration(int spacing, Boolean includeTop) {
        this.spacing = spacing;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base call clears outRect to zero, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state);
        // With spacing 16 and includeTop TRUE, item 0 gets bottom 0 and later items get bottom 16.
        // With FALSE or null, item 0 also gets bottom 16.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0;
            outRect.bottom = !Intrinsics.areEqual(includeTop, Boolean.TRUE) ? spacing : 0;
        } else {
            // Item 1's top is already 0 after the base call, so this keeps it at 0.
            if (parent.getChildAdapterPosition(view) == 1 && Intrinsics.areEqual(includeTop, Boolean.TRUE)) {
                outRect.top = 0;
            }
            outRect.bottom = spacing;
        }
    }
}
