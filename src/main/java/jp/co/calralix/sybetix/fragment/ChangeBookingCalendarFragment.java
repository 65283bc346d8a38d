/*
 * Shows a calendar limited to the booking's available range, plus a horizontal list of free time
 * slots for the chosen day, so a booking can be moved to another date and time. onCreateView picks
 * the first day to show, sets up the calendar and calls loadSlotsForDate. That method hides the
 * slot views, requests the day's slots from CloudApi and passes the response to onSlotsLoaded,
 * which rebuilds slotsByDate and the adapter. Tapping a slot stores selectedSlot and enables
 * mTvNext. The binding class reads the public booking and selectedSlot fields when next is tapped
 * and starts request 100, whose result comes back through onActivityResult.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.data.AccountType;
import app.booking.data.CloudApi;
import app.booking.data.SerializableTwoStrings;
import app.sort.IdComparator;
import app.ui.booking.BaseFragment;
import app.util2.StyledTypefaceSpan;
import app.util2.DateHelper;
import app.util2.DesignRepository;
import butterknife.BindView;
import butterknife.ButterKnife;

import calendar.widget.model.CalendarCell;

import com.parse.ParseUser;
import bolts.CancellationTokenSource;
import bolts.Task;
import com.squareup.timessquare.CalendarPickerView;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.adapter.AvailableTimeAdapter;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.ChangeDateAvailableModel;
import jp.sybetix.app.android.R;

/**
 * The Fragment that show calendar and slot time available to choose a slot time
 */
public class ChangeBookingCalendarFragment extends BaseFragment {

	// Log tag
	private static final String TAG = ChangeBookingCalendarFragment.class.getSimpleName();

	// View
	@BindView(R.id.calendar_view)
	CalendarPickerView mCalendarView;
	@BindView(R.id.booking_recycler_view_available_time)
	RecyclerView mRecyclerView;
	@BindView(R.id.booking_tv_no_available_time)
	TextView mTvNoAvailableTime;
	@BindView(R.id.booking_tv_next)
	TextView mTvNext;
	@BindView(R.id.booking_tv_select_a_time)
	TextView mTvTime;
	@BindView(R.id.progress_bar)
	FrameLayout mFlProgressBar;
	private View rootView;
	@BindView(R.id.max_booking_day)
	AppCompatTextView mTvMaxBookingDay;
	@BindView(R.id.reservation_menu_btn_select_date_time)
	TextView mTvSelectDateTime;

	/**
	 * Day whose slots are shown. It is null only when no day in the range is selectable, and
	 * onActivityResult reuses it to reload.
	 */
	private Date selectedDate;
	private AvailableTimeAdapter timeAdapter;
	/**
	 * Belongs to the most recent slot request; it is replaced on each load and cancelled by a
	 * newer load or by onDestroyView.
	 */
	private CancellationTokenSource cancellationTokenSource;
	/**
	 * Set only by onTimeClickListener. mTvNext stays disabled until then, so the next handler in
	 * the binding reads a slot chosen for the day currently shown.
	 */
	public SerializableTwoStrings selectedSlot;
	public BookingModel booking;
	private ChangeDateAvailableModel availability;
	/**
	 * After a load this is the same list object the adapter shows, so the position of a tapped
	 * item indexes the list on screen.
	 */
	private ArrayList<SerializableTwoStrings> availableSlots = new ArrayList<>();
	/**
	 * Free slots keyed by the yyyy-MM-dd date string from the response; rebuilt on each successful
	 * load.
	 */
	private HashMap<String, ArrayList<SerializableTwoStrings>> slotsByDate;

	CalendarPickerView.OnDateSelectedListener onDateSelectedListener = new CalendarPickerView.OnDateSelectedListener() {

		@Override
		public void onDateSelected(CalendarCell calendarCell, Date date) {
			selectedDate = date;
			// Each tap on a selectable day starts a new request that supersedes any pending one.
			loadSlotsForDate(selectedDate);
		}

		@Override
		public void onDateUnselected(CalendarCell calendarCell, Date date) {

		}
	};

	// Text style of calendar cells
	CalendarPickerView.OnCellSelectedListener onCellSelectedListener = new CalendarPickerView.OnCellSelectedListener() {
		@Override
		public void onCellUnselected(@NonNull TextView textView) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(R.dimen.text_size_default_13sp));
			textView.setTypeface(TypefaceUtils.load(getContext()
				.getAssets(), getResources().getString(R.string.font_regular)));
		}

		@Override
		public void onCellSelected(@NonNull TextView textView) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(R.dimen.text_size_15));
			textView.setTypeface(TypefaceUtils.load(getContext()
				.getAssets(), getResources().getString(R.string.font_semi_bold)));
		}
	};

	/**
	 * A available time slot be selected
	 */
	private View.OnClickListener onTimeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Expects the tapped item's tag to be an Integer position into availableSlots; a tag
			// of any other type fails this cast.
			int position = (int) v.getTag();
			selectedSlot = availableSlots.get(position);
			timeAdapter.selectedPosition = position;
			timeAdapter.notifyDataSetChanged();
			// enable next Button
			mTvNext.setEnabled(true);
			// Show the selected date and time
			try {
				// The slot key in value1 is formatted into a time and joined with the date in
				// value2 to give yyyy-MM-dd HH:mm text for parsing. A ParseException leaves
				// mTvTime unchanged, while the slot stays selected and next stays enabled.
				String availableTime = DesignRepository.formatTime(selectedSlot.value1);
				Date selectedDate = (new SimpleDateFormat("yyyy-MM-dd HH:mm")).parse(
					selectedSlot.value2 + " " + availableTime);

				// English shows the weekday, month and day, then "at" and the time; other locales
				// use the MM月 dd日 pattern followed by the time.
				if (DesignRepository.isEnglishLocale()) {
					mTvTime.setText(
						DateHelper.formatDate(selectedDate, "EEEE MMMM dd") + " at " +
							DateHelper.formatDate(selectedDate, "HH:mm"));
				} else {
					mTvTime.setText(
						DateHelper.formatDate(selectedDate, "MM月 dd日") + " " +
							DateHelper.formatDate(selectedDate, "HH:mm"));
				}

			} catch (ParseException ex) {
				Log.getStackTraceString(ex);
			}
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result intent is ignored, whatever the request and result codes are.
		if (data != null) {
			boolean reload = data.getBooleanExtra("extra_reload", false);
			// if reloading data is required, load slot by selected date
			if (requestCode == 100 && resultCode == Activity.RESULT_OK &&
				selectedDate != null && reload) {
				// Request 100 is the confirmation screen started from the next button. A reload
				// flag keeps this screen open and refreshes the slots for the same day.
				loadSlotsForDate(selectedDate);
			}

			//If result code = ok, then we back to previous activity
			if (requestCode == 100 && resultCode == Activity.RESULT_OK &&
				!reload) {
				// Without a reload flag the change is finished. The activity reports RESULT_OK to
				// its caller unless extra_back_booking_info is true, and then this screen is
				// closed.
				boolean fromBookingInfo = data.getBooleanExtra("extra_back_booking_info",
					false);
				if (!fromBookingInfo) {
					// Set result that we need reloading data
					getMainActivity().setResult(Activity.RESULT_OK);
				}
				getMainActivity().onBackPressed();
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Both arguments must be present, because onCreateView dereferences booking and
		// availability without null checks.
		booking = (BookingModel) getArguments().getSerializable("extra_booking");
		availability = (ChangeDateAvailableModel) getArguments().getSerializable(
			"extra_date_available");
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Drops any items already in the menu before the help menu is inflated.
		menu.clear();
		inflater.inflate(R.menu.menu_help, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
		Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_change_booking_calendar, container, false);
		// Stays invisible until the first slot response arrives, since only onSlotsLoaded makes
		// rootView visible.
		rootView.setVisibility(View.INVISIBLE);
		ButterKnife.bind(this, rootView);
		final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
			LinearLayoutManager.HORIZONTAL, false);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(linearLayoutManager);

		// The adapter gets the same availableSlots list and the click listener that turns a tapped
		// position into selectedSlot.
		timeAdapter = new AvailableTimeAdapter(getContext(), availableSlots,
			linearLayoutManager);
		timeAdapter.viewType = AvailableTimeAdapter.ViewType.CHANGE_TYPE;
		timeAdapter.clickListener = onTimeClickListener;
		mRecyclerView.setAdapter(timeAdapter);

		// get current start date
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);

		// get last date available can choose
		Calendar endDate = Calendar.getInstance();
		endDate.setTime(availability.getEndDate());
		// The calendar's upper bound is exclusive, so one day is added to getEndDate() to keep the
		// end day itself inside the range.
		endDate.add(Calendar.DATE, 1);

		Date rangeTimeStart = availability.getStartDate();
		Date rangeTimeEnd = endDate.getTime();

		// check if this date is away from start date and end date
		String bookingDate = DateHelper.formatDate(booking.getBookingDate(), "yyyy-MM-dd");
		boolean isNotAvailable = availability.getNotAvailableDaysString().contains(bookingDate);
		// The booking's own day is kept only if it is not listed as unavailable, lies strictly
		// after the start and lies strictly before the bound. A booking at exactly the start
		// instant fails after() and triggers the search below.
		if (isNotAvailable || !booking.getBookingDate().after(rangeTimeStart) ||
			!booking.getBookingDate().before(rangeTimeEnd)) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(rangeTimeStart);

			Calendar calendar2 = Calendar.getInstance();
			calendar2.setTime(rangeTimeEnd);

			// stays null when no day in the range is available
			selectedDate = null;
			// Walks day by day from the start and stops at the first day not in the unavailable
			// list. With three unavailable days at the start of the range, it lands on the fourth
			// day.
			while (calendar.before(calendar2)) {
				String date = DateHelper.formatCalendar(calendar, "yyyy-MM-dd");
				if (availability.getNotAvailableDaysString().contains(date)) {
					calendar.add(Calendar.DATE, 1);
				} else {
					selectedDate = calendar.getTime();
					break;
				}
			}
		} else {
			selectedDate = booking.getBookingDate();
		}

		// set calendar initial
		if (selectedDate != null) {
			mCalendarView.init(availability.getStartDate(), endDate.getTime())
				.withSelectedDate(selectedDate);
			// add listener select date
			mCalendarView.setOnDateSelectedListener(onDateSelectedListener);
			mCalendarView.setOnCellSelectedListener(onCellSelectedListener);
			// highlight the days that are not available
			mCalendarView.highlightDates(availability.getNotAvailableDays());
			// add list disable choose date cannot be used to book
			mCalendarView.setDateSelectableFilter(date -> {
				for (Date invalidDate : availability.getNotAvailableDays()) {
					if (DateHelper.isSameDay(invalidDate, date)) {
						return false;
					}
				}
				return true;//otherwise valid
			});
			loadSlotsForDate(selectedDate);
		}

		// set max booking day
		if (ParseUser.getCurrentUser() != null && DesignRepository.getUserRole(ParseUser.getCurrentUser()) == AccountType
				.Customer) {
			// The max-booking-day hint is shown only to a signed-in Customer; for everyone else it
			// is hidden.
			String myCustomFontPath = "fonts/Poppins-Bold.ttf";
			Typeface myCustomTypeface = Typeface.createFromAsset(requireContext().getAssets(), myCustomFontPath);

			String hintText = getResources().getString(R.string.max_booking_day_info);
			String defaultHint = getResources().getString(R.string.max_booking_day);
			String maxBookingDayHint = availability.getMaxBookingDay() + defaultHint;
			// Every occurrence of the default hint text inside the info text gets the day count as
			// a prefix. With a count of 30 and default text X, each X becomes 30X.
			String updateHint = hintText.replace(defaultHint, maxBookingDayHint);

			String textNeedHighlight = availability.getMaxBookingDay() + defaultHint;
			// start is the first occurrence of the prefixed text, which exists only if the info
			// string contains the default string. That span is then set in the bold typeface.
			int start = updateHint.indexOf(textNeedHighlight);

			SpannableString ss = new SpannableString(updateHint);
			ss.setSpan(new StyledTypefaceSpan("", myCustomTypeface), start,
				start + textNeedHighlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			mTvMaxBookingDay.setText(ss, TextView.BufferType.SPANNABLE);
			mTvMaxBookingDay.setVisibility(View.VISIBLE);
		} else {
			mTvMaxBookingDay.setVisibility(View.GONE);
		}

		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();

		// The help item opens the change-date tutorial, and the event is still passed on to the
		// super implementation.
		if (itemId == R.id.menu_item_help) {
			Intent intent = new Intent(getContext(), CustomActivity.class);
			intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType
				.TUTORIAL_CHANGE_DATE);
			startActivity(intent);
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		// Cancelling here means a response that arrives after the view is gone is dropped before
		// it touches any view.
		if (cancellationTokenSource != null) {
			cancellationTokenSource.cancel();
		}
		super.onDestroyView();
	}

	/**
	 * Runs only for the latest request that has not been cancelled. On error it only shows the
	 * root view and hides the progress bar, so the slot views stay hidden as loadSlotsForDate left
	 * them.
	 */
	private Void onSlotsLoaded(Date currentDate, Task task) {
		rootView.setVisibility(View.VISIBLE);
		mFlProgressBar.setVisibility(View.INVISIBLE);
		if (task.isCompleted() && task.getError() == null) {
			ArrayList<Object> result = (ArrayList<Object>) task.getResult();

			HashMap<String, ArrayList<SerializableTwoStrings>> slotsForDate = new HashMap<>();

			if (result != null && !result.isEmpty()) {
				for (Object object : result) {
					// Each element is a map holding a date string and a slots map from slot key to
					// a booked flag.
					HashMap<String, Object> slotsHashMap = ((HashMap<String, Object>) object);
					HashMap<String, Boolean> dictionary = (HashMap<String, Boolean>) slotsHashMap
						.get("slots");
					String date = (String) slotsHashMap.get("date");

					if (dictionary != null && !dictionary.isEmpty()) {
						Iterator iterator = dictionary.keySet().iterator();

						ArrayList<SerializableTwoStrings> slots = new ArrayList<>();
						while (iterator.hasNext()) {
							String key = (String) iterator.next();
							boolean isBooked = dictionary.get(key);

							// Only slots whose flag is false are kept; for slots {"10": true,
							// "11": false}, only 11 is added.
							boolean available = !isBooked;

							SerializableTwoStrings slot = new SerializableTwoStrings();
							slot.value1 = key;
							slot.value2 = date;
							if (available) {
								slots.add(slot);
							}
						}
						// IdComparator orders the slots, so the list order does not depend on
						// HashMap iteration order.
						Collections.sort(slots, new IdComparator());

						// A date whose slots map is null or empty gets no entry here, which later
						// shows the no-available-time message.
						slotsForDate.put(date, slots);
					}
				}
			}

			slotsByDate = slotsForDate;

			mTvTime.setVisibility(View.VISIBLE);

			// verify availability of slot time for this date
			String dateFormat = DateHelper.formatDate(currentDate, "yyyy-MM-dd");
			if (slotsByDate.get(dateFormat) != null) {
				// availableSlots is replaced by the list for the shown day and also handed to the
				// adapter, which keeps click positions and displayed items in step.
				availableSlots = slotsByDate.get(dateFormat);
				if (!availableSlots.isEmpty()) {
					mTvNext.setEnabled(false);
					mRecyclerView.setVisibility(View.VISIBLE);
					mTvNoAvailableTime.setVisibility(View.GONE);
					// Clears any slot highlighted for the previous day; next stays disabled until
					// a new tap.
					timeAdapter.selectedPosition = -1;
					timeAdapter.items = availableSlots;
					timeAdapter.notifyDataSetChanged();
					mRecyclerView.scrollToPosition(0);
					mTvTime.setText(getString(R.string.select_a_time));
				} else {
					// A list that is present but empty hides the recycler with INVISIBLE, keeping
					// its space, while a missing date below collapses it with GONE.
					mTvTime.setText(getString(R.string.select_a_time));
					mRecyclerView.setVisibility(View.INVISIBLE);
					mTvNoAvailableTime.setVisibility(View.VISIBLE);
					mTvNext.setEnabled(false);
				}
			} else {
				mTvTime.setText(getString(R.string.select_a_time));
				mRecyclerView.setVisibility(View.GONE);
				mTvNoAvailableTime.setVisibility(View.VISIBLE);
				mTvNext.setEnabled(false);
			}
		}
		return null;
	}

	/**
	 * load available scheduled when user select date
	 */
	private void loadSlotsForDate(final Date currentDate) {
		// Hides the slot views and disables next while the request runs, so a slot from the
		// previous day cannot be confirmed.
		mFlProgressBar.setVisibility(View.VISIBLE);
		mRecyclerView.setVisibility(View.GONE);
		mTvNoAvailableTime.setVisibility(View.GONE);
		mTvTime.setVisibility(View.INVISIBLE);
		mTvNext.setEnabled(false);
		String dateFormat = DateHelper.formatDate(currentDate, "yyyy-MM-dd");

		// Cancels the previous request so its late response is discarded.
		if (cancellationTokenSource != null) {
			cancellationTokenSource.cancel();
		}

		cancellationTokenSource = new CancellationTokenSource();
		// The callback captures this request's own token, so only a newer load or onDestroyView
		// can drop its response.
		final CancellationTokenSource source = cancellationTokenSource;

		// currentDate is passed through to the callback, so the response is shown for the day that
		// was requested.
		CloudApi.getAvailableTimesByDayChange(booking.getObjectId(), dateFormat,
			task -> source.isCancellationRequested() ? null : onSlotsLoaded(currentDate, task));
	}

	// for app.ui.booking.BookingActionCallback (another package)
	public AvailableTimeAdapter getTimeAdapter() {
		return timeAdapter;
	}

	public TextView getTvNext() {
		return mTvNext;
	}

	public TextView getTvTime() {
		return mTvTime;
	}
}
