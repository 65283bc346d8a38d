package jp.co.calralix.sybetix.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder type bound by WaittingDoneAdapter$ViewHolder_ViewBinding.
 */
public class WaittingDoneAdapter$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Passes no item view to the base holder.
     */
    protected WaittingDoneAdapter$ViewHolder() {
        super(null);
    }
}
