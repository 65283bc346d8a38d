/*
 * Holds the date text and root layout of one date cell and makes the cell square. The one-argument
 * constructor applies an eighth of ResourceLists.screenWidth to the item view. The three-argument
 * constructor applies the given width to the root layout and stores the panel type.
 */
package app.schedule.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

import app.booking.data.ResourceLists;
import app.touch.scroll.panel.BookingScheduleType;

public final class DateViewHolder extends RecyclerView.ViewHolder {
    /**
     * Stays SCHEDULE_TYPE unless the three-argument constructor sets it.
     */
    public BookingScheduleType type = BookingScheduleType.SCHEDULE_TYPE;
    public TextView dateView;
    public LinearLayout rootLayout;

    public DateViewHolder(View itemView) {
        super(itemView);

        dateView = itemView.findViewById(R.id.date);
        rootLayout = itemView.findViewById(R.id.ll_root);

        // With a screenWidth of 720, each side becomes 90 pixels.
        itemView.getLayoutParams().height = ResourceLists.screenWidth / 8;
        itemView.getLayoutParams().width = ResourceLists.screenWidth / 8;
    }

    public DateViewHolder(View itemView, int width, BookingScheduleType typeScrollablePanel) {
        super(itemView);

        dateView = itemView.findViewById(R.id.date);
        rootLayout = itemView.findViewById(R.id.ll_root);

        rootLayout.getLayoutParams().width = width;
        rootLayout.getLayoutParams().height = width;

        type = typeScrollablePanel;
    }
}
