/*
 * Binds ChangeBookingCalendarFragment's view fields from a source view and handles the next
 * button. A click on next either asks for confirmation or starts the change-confirmation screen.
 * The constructor assigns the target's package-private fields, including mTvNext through castView
 * on the same view that gets the listener, and unbind() clears them along with that listener. The
 * next handler reads target.booking and target.selectedSlot, which the fragment sets before it
 * enables the button.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.booking.BookingActionCallback;
import app.dialog.ConfirmDialogFragment;
import app.util2.DateHelper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.squareup.timessquare.CalendarPickerView;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

public class ChangeBookingCalendarFragment_ViewBinding implements Unbinder {
	private ChangeBookingCalendarFragment target;

	/**
	 * Kept so unbind() can remove the listener from the next button.
	 */
	private View nextView;

	@UiThread
	public ChangeBookingCalendarFragment_ViewBinding(final ChangeBookingCalendarFragment target,
		View source) {
		this.target = target;

		View view;
		target.mTvSelectDateTime = Utils.findRequiredViewAsType(source,
			R.id.reservation_menu_btn_select_date_time, "field 'mTvSelectDateTime'",
			TextView.class);
		target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view,
			"field 'mCalendarView'", CalendarPickerView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source,
			R.id.booking_recycler_view_available_time,
			"field 'mRecyclerView'", RecyclerView.class);
		Utils.findRequiredViewAsType(source,
			R.id.booking_rl_available_time, "field 'mRlAvailableTime'", RelativeLayout.class);
		target.mTvNoAvailableTime = Utils.findRequiredViewAsType(source,
			R.id.booking_tv_no_available_time, "field 'mTvNoAvailableTime'", TextView.class);
		view =
			Utils.findRequiredView(source, R.id.booking_tv_next, "field 'mTvNext' and method 'onClick'");
		target.mTvNext = Utils.castView(view, R.id.booking_tv_next,
			"field 'mTvNext'", TextView.class);
		nextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				if (v.getId() == R.id.booking_tv_next) {
					// Same-time check: the booking's day as yyyy-MM-dd must equal the slot date in
					// value2, and the booking's slot number as text must equal the slot key in
					// value1. A booking in slot 14 and a selected key "14" on that same day match.
					String bookingDate = DateHelper.formatDate(target.booking.getBookingDate(), "yyyy-MM-dd");
					boolean isSameTime = TextUtils.equals(bookingDate, target.selectedSlot.value2) &&
						TextUtils.equals(String.valueOf(target.booking.getSlot()), target.selectedSlot.value1);

					// show pop up notice if select time is the same booking date and booking slot
					if (isSameTime) {
						// Choosing the current day and slot shows a yes/no dialog that cannot be
						// cancelled, and its answers go to a BookingActionCallback for the target.
						ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(target.getString(
							R.string.confirm_change_date_same), "", target.getString(R.string.common_yes),
							target.getString(R.string.common_no));
						dialog.listener = new BookingActionCallback(target);
						dialog.setCancelable(false);
						dialog.show(target.getChildFragmentManager(), ConfirmDialogFragment.class
							.getSimpleName());
					} else {
						// Otherwise the booking and the selected slot go to the confirmation
						// screen with request code 100, which the fragment's onActivityResult
						// handles.
						Intent intent = new Intent(target.getContext(), CustomActivity.class);
						intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType
							.CONFIRM_CHANGE_DATE_BOOKING);
						intent.putExtra("extra_booking", target.booking);
						intent.putExtra("extra_available_time", target.selectedSlot);
						target.startActivityForResult(intent, 100);
					}
				}
			}
		});
		target.mTvTime = Utils.findRequiredViewAsType(source,
			R.id.booking_tv_select_a_time, "field 'mTvTime'", TextView.class);
		target.mFlProgressBar = Utils.findRequiredViewAsType(source,
			R.id.progress_bar, "field 'mFlProgressBar'", FrameLayout.class);
		target.mTvMaxBookingDay = Utils.findRequiredViewAsType(source,
				R.id.max_booking_day, "field 'mTvMaxBookingDay'", AppCompatTextView.class);
	}

  @Override
	@CallSuper
	public void unbind() {
		ChangeBookingCalendarFragment target = this.target;
		// Unbinding twice throws instead of clearing the fields of a released target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvSelectDateTime = null;
		target.mCalendarView = null;
		target.mRecyclerView = null;
		target.mTvNoAvailableTime = null;
		target.mTvNext = null;
		target.mTvTime = null;
    target.mFlProgressBar = null;
    target.mTvMaxBookingDay = null;

		nextView.setOnClickListener(null);
		nextView = null;
	}
}
