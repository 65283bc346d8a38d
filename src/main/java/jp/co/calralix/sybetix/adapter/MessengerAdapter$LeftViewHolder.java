/*
 * Holder for left-side messenger rows that only passes its item view to RecyclerView.ViewHolder.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MessengerAdapter$LeftViewHolder extends RecyclerView.ViewHolder {
    protected MessengerAdapter$LeftViewHolder(View itemView) {
        super(itemView);
    }
}
