/*
 * Holds the views of one booking cell in a RecyclerView grid and makes the cell square. The views
 * are looked up by id once, so binding code can reach them without searching again. The
 * one-argument constructor sizes the item view to an eighth of ResourceLists.screenWidth. The
 * three-argument constructor sizes the root layout to the caller's width and records the panel
 * type.
 */
package app.schedule.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

import app.booking.data.ResourceLists;
import app.touch.scroll.panel.BookingScheduleType;

public final class BookingViewHolder extends RecyclerView.ViewHolder {
    /**
     * Stays SCHEDULE_TYPE unless the three-argument constructor replaces it.
     */
    public BookingScheduleType type = BookingScheduleType.SCHEDULE_TYPE;
    public FrameLayout rootLayout;
    public ImageView avatarImage;
    public FrameLayout userBookingLayout;
    public FrameLayout bookingView;
    public View colorView, avatarColorView;

    public BookingViewHolder(View itemView) {
        super(itemView);

        rootLayout = itemView.findViewById(R.id.fl_root);
        avatarImage = itemView.findViewById(R.id.iv_user_booking);
        userBookingLayout = itemView.findViewById(R.id.fl_user_booking);
        bookingView = itemView.findViewById(R.id.view_booking);
        colorView = itemView.findViewById(R.id.color_booking_view);
        avatarColorView = itemView.findViewById(R.id.color_booking_view_avatar);

        // Integer division drops any remainder, so a screenWidth of 1080 gives 135-pixel sides.
        // The item view must already carry layout params, as it does when inflated with a parent.
        itemView.getLayoutParams().height = ResourceLists.screenWidth / 8;
        itemView.getLayoutParams().width = ResourceLists.screenWidth / 8;
    }

    public BookingViewHolder(View itemView, int width, BookingScheduleType typeScrollablePanel) {
        super(itemView);

        rootLayout = itemView.findViewById(R.id.fl_root);
        avatarImage = itemView.findViewById(R.id.iv_user_booking);
        userBookingLayout = itemView.findViewById(R.id.fl_user_booking);
        bookingView = itemView.findViewById(R.id.view_booking);
        colorView = itemView.findViewById(R.id.color_booking_view);
        avatarColorView = itemView.findViewById(R.id.color_booking_view_avatar);

        // Sets the size on the root layout rather than the item view, so the side is the given
        // width and not a share of the screen.
        rootLayout.getLayoutParams().width = width;
        rootLayout.getLayoutParams().height = width;

        type = typeScrollablePanel;
    }
}
