/*
 * Tells the grid how many spans each row of DesignPostAdapter takes, based on the adapter's view
 * type for that position.
 */
package app.insight.design;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PostSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final int footerSpanSize;
    public final DesignPostAdapter adapter;

    @Override
    public int getSpanSize(int position) {
        int viewType = adapter.getItemViewType(position);
        int retValSpanLookUp;
        // Posts take one span and the footer takes footerSpanSize, e.g. 3 in a three-span grid so
        // that it fills the row; unknown types fall back to one span.
        switch (viewType) {
            case 1:
                retValSpanLookUp = 1;
                break;
            case 2:
                // The footer spans the whole row
                retValSpanLookUp = footerSpanSize;
                break;
            default:
                retValSpanLookUp = 1;
        }

        return retValSpanLookUp;
    }

    public PostSpanSizeLookup(DesignPostAdapter adapter, int footerSpanSize) {
        this.adapter = adapter;
        this.footerSpanSize = footerSpanSize;
    }
}
