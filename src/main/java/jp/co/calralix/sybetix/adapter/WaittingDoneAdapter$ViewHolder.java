package jp.co.calralix.sybetix.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder type bound by WaittingDoneAdapter$ViewHolder_ViewBinding.
 */
public class WaittingDoneAdapter$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Passes the item view to the base holder.
     */
    protected WaittingDoneAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
