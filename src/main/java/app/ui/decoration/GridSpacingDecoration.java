/*
 * Grid item decoration that gives every column the same total horizontal inset, so each gap
 * between columns equals spacing with no outer padding. Every row except the first gets spacing
 * above it.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;

    public boolean leftEdge = false;

    public int spacing;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float width = (parent.getWidth() - (float) spacing * (spanCount - 1)) / spanCount;
        // computedPadding is each column's share of the gaps: a width of 1000 with 4 spans and
        // spacing 40 gives 250 - 220 = 30.
        int computedPadding = parent.getWidth() / spanCount - (int) width;

        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        if (itemPosition < spanCount) {
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }

        // With those numbers the columns get left/right insets of 0/30, 10/20, 20/10 and 30/0, so
        // each adjacent pair sums to 40.
        if (itemPosition % spanCount == 0) {
            outRect.left = 0;
            outRect.right = computedPadding;
            leftEdge = true;
        } else if ((itemPosition + 1) % spanCount == 0) {
            leftEdge = false;
            outRect.right = 0;
            outRect.left = computedPadding;
        } else if (leftEdge) {
            leftEdge = false;
            outRect.left = spacing - computedPadding;
            if ((itemPosition + 2) % spanCount == 0) {
                outRect.right = spacing - computedPadding;
            } else {
                outRect.right = spacing / 2;
            }
        } else if ((itemPosition + 2) % spanCount == 0) {
            leftEdge = false;
            outRect.left = spacing / 2;
            outRect.right = spacing - computedPadding;
        } else {
            leftEdge = false;
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
        outRect.bottom = 0;
    }
}
