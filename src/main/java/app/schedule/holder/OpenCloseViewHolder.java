/*
 * Shows the open or closed state of a slot with one icon: an on image, an off image, or a thin
 * gray past line. Both constructors record the icon's inflated height and background before
 * anything changes them, so later binds can restore them after the past look has shrunk the icon.
 * bindState maps a status to one of these looks, and the panel type chooses booking or schedule
 * drawables and the root background.
 */
package app.schedule.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

import app.booking.data.ResourceLists;
import app.booking.Booking;
import app.touch.scroll.panel.BookingScheduleType;

public final class OpenCloseViewHolder extends RecyclerView.ViewHolder {
    public BookingScheduleType type = BookingScheduleType.SCHEDULE_TYPE;
    public ConstraintLayout rootLayout;
    public ImageView openCloseIcon;
    /**
     * Inflated icon height, restored by resetIconStyle after applyPastState overrides it.
     */
    private final int defaultIconHeight;
    /**
     * Inflated icon background, put back by resetIconStyle after applyPastState has painted it
     * gray.
     */
    private final Drawable defaultIconBackground;

    public OpenCloseViewHolder(View view) {
        super(view);

        rootLayout = view.findViewById(R.id.fl_root);
        openCloseIcon = view.findViewById(R.id.ivOpenClose);
        defaultIconHeight = openCloseIcon.getLayoutParams().height;
        defaultIconBackground = openCloseIcon.getBackground();

        itemView.getLayoutParams().height = ResourceLists.screenWidth / 8;
        itemView.getLayoutParams().width = ResourceLists.screenWidth / 8;
    }

    public OpenCloseViewHolder(View view, int width, BookingScheduleType typeScrollablePanel) {
        super(view);

        rootLayout = view.findViewById(R.id.fl_root);
        openCloseIcon = view.findViewById(R.id.ivOpenClose);
        defaultIconHeight = openCloseIcon.getLayoutParams().height;
        defaultIconBackground = openCloseIcon.getBackground();

        rootLayout.getLayoutParams().width = width;
        rootLayout.getLayoutParams().height = width;

        type = typeScrollablePanel;
    }

    /**
     * Reordering the constants of Booking.Status2 changes which branch runs. Ordinal 7 leaves
     * every view untouched, so a recycled holder keeps its previous look. Any ordinal not listed
     * gets the past look.
     */
    public final void bindState(Booking.Status2 status) {
        // Cases are the declaration positions of the status constants
        switch (status.ordinal()) {
            case 1:
                applyOffState();
                break;
            case 2:
                // Sets the icon and restores its own height and background. The root background
                // stays as an earlier bind left it.
                resetIconStyle();
                int icon = type == BookingScheduleType.BOOKING_TYPE ? R.drawable.ic_booking_on : R.drawable.ic_schedule_on;
                openCloseIcon.setImageResource(icon);
                break;
            case 0:
                // Ordinal 0 shows as off in the booking panel but as past in the schedule panel.
                if (type == BookingScheduleType.BOOKING_TYPE) {
                    applyOffState();
                } else {
                    applyPastState();
                }
                break;
            case 7:
                break;
            default:
                applyPastState();
        }
    }

    /**
     * Restores the icon's own height and background first, because an earlier past bind on this
     * recycled holder may have shrunk it and filled it gray. Only the booking panel resets the
     * root background; the schedule panel keeps whatever an earlier bind set.
     */
    public final void applyOffState() {
        resetIconStyle();
        int icon = type == BookingScheduleType.BOOKING_TYPE ? R.drawable.ic_booking_off : R.drawable.ic_schedule_off;
        openCloseIcon.setImageResource(icon);
        if (type == BookingScheduleType.BOOKING_TYPE) {
            rootLayout.setBackgroundResource(R.drawable.default_gray_eeeeee_stroke_shape);
        }
    }

    private void resetIconStyle() {
        openCloseIcon.setBackground(defaultIconBackground);
        openCloseIcon.getLayoutParams().height = defaultIconHeight;
    }

    public final void applyPastState() {
        // Resource 0 clears the image, so only the gray background shows.
        openCloseIcon.setImageResource(0);
        openCloseIcon.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.gray_past_line));
        // getDimension returns pixels as a float, and the cast drops the fraction, so 5.25 becomes
        // 5.
        openCloseIcon.getLayoutParams().height = (int) itemView.getContext().getResources().getDimension(R.dimen.activity_margin_2dp);
        if (type == BookingScheduleType.BOOKING_TYPE) {
            rootLayout.setBackgroundResource(R.drawable.default_gray_eeeeee_stroke_shape);
        } else {
            rootLayout.setBackgroundResource(R.drawable.default_black_stroke_gray_solid_shape);
        }
    }
}
