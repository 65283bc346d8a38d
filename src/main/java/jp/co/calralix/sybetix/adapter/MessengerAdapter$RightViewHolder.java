package jp.co.calralix.sybetix.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class MessengerAdapter$RightViewHolder extends RecyclerView.ViewHolder {
    /**
     * Protected, so only subclasses or package code construct it.
     */
    protected MessengerAdapter$RightViewHolder() {
        super(null);
    }
}
