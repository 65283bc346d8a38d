/*
 * Holder for right-side messenger rows that only passes its item view to RecyclerView.ViewHolder.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MessengerAdapter$RightViewHolder extends RecyclerView.ViewHolder {
    protected MessengerAdapter$RightViewHolder(View itemView) {
        super(itemView);
    }
}
