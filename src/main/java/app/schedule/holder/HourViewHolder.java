/*
 * Holds the hour label and root layout of one hour cell and makes the cell square, either an
 * eighth of ResourceLists.screenWidth on the item view or a given width on the root layout. Unlike
 * the other holders, it keeps no panel type.
 */
package app.schedule.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

import app.booking.data.ResourceLists;

public final class HourViewHolder extends RecyclerView.ViewHolder {
    public TextView hourView;
    public LinearLayout rootLayout;

    public HourViewHolder(View view) {
        super(view);

        hourView = view.findViewById(R.id.tv_hour);
        rootLayout = view.findViewById(R.id.ll_root);

        itemView.getLayoutParams().height = ResourceLists.screenWidth / 8;
        itemView.getLayoutParams().width = ResourceLists.screenWidth / 8;
    }

    public HourViewHolder(View view, int width) {
        super(view);

        hourView = view.findViewById(R.id.tv_hour);
        rootLayout = view.findViewById(R.id.ll_root);

        // Sizes the root layout, not the item view, so the caller's width decides the square.
        rootLayout.getLayoutParams().width = width;
        rootLayout.getLayoutParams().height = width;
    }
}
