/*
 * Holder type for memo-done rows, whose protected constructor takes no item view.
 */
package jp.co.calralix.sybetix.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class MemoDoneAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected MemoDoneAdapter$ViewHolder() {
        super(null);
    }
}
